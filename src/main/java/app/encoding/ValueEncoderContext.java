package app.encoding;

import java.io.IOException;

/**
 * Each add appends a value and returns the context for chaining.
 */
public interface ValueEncoderContext {
   ValueEncoderContext add(String str) throws IOException;

   ValueEncoderContext add(boolean z) throws IOException;
}
