/*
 * Encodes a single object into a context that is passed as a plain Object.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoder {
   void encode(Object obj, Object valueEncoderContext) throws IOException;
}
