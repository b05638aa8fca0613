// Stands in for Glide's DataFetcher as the copied model loader factories in ListenerAdapter name it.
package com.bumptech.glide.load.data;

public interface e_2 {
}
