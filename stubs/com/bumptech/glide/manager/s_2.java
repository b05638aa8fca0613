// Stands in for the Glide-side holder whose lock TaskDispatcher's o0 callback takes.
package com.bumptech.glide.manager;

public class s_2 {
    public final Object x = new Object();
}
