// Stands in for Glide's engine Resource as the copied option classes (app.image.option) name it.
package resource;

/**
 * Declares no methods, unlike Glide's Resource, which has get, getSize, getResourceClass and
 * recycle.
 */
public interface DecodedResource {
}
