/*
 * Sink into which an encoder writes named fields. Each add overload takes a FieldDescriptor and
 * one value type and returns a context, so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
   ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException;

   ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException;

   ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException;

   ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException;

   ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException;
}
