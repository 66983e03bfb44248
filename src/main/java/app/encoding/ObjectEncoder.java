/*
 * Encodes an object into a context that is passed as a plain Object and may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoder {
   void encode(Object obj, Object objectEncoderContext) throws IOException;
}
