/*
 * Decoder contract: canHandle checks a source against Options, and decode turns it into a sized
 * resource.
 */
package app.image.option;

import java.io.IOException;

import resource.DecodedResource;

public interface Decoder {
    boolean canHandle(Object source, Options options) throws IOException;

    DecodedResource decode(Object source, int width, int height, Options options) throws IOException;
}
