// Stands in for Glide's ModelLoader (ListenerAdapter's copied model loader factories).
package model;

/**
 * Declares no methods, unlike Glide's ModelLoader, which has buildLoadData and handles.
 */
public interface ModelLoader {
}
