/*
 * Immutable pairing of a field name with annotations keyed by their annotation type, used as the
 * field key in ObjectEncoderContext.add. A descriptor is built either with no properties or
 * through Builder. The Builder collects annotations and then copies them into an unmodifiable map.
 * equals and hashCode both cover the name and the whole property map.
 */
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
   private final String name;
   private final Map properties;

   public static Builder of(String name) {
      return new Builder(name);
   }

   public static FieldDescriptor withoutProperties(String name) {
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   private FieldDescriptor(String name, Map properties) {
      this.name = name;
      this.properties = properties;
   }

   public String getName() {
      return this.name;
   }

   /**
    * Returns the annotation added under that type, or null if there is none.
    */
   public Annotation getProperty(Class annotationType) {
      return (Annotation) this.properties.get(annotationType);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof FieldDescriptor)) {
         return false;
      }
      FieldDescriptor that = (FieldDescriptor) obj;
      // The name is dereferenced, so a null name throws a NullPointerException here and in
      // hashCode.
      if (!this.name.equals(that.name) || !this.properties.equals(that.properties)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      return (this.name.hashCode() * 31) + this.properties.hashCode();
   }

   @Override
   public String toString() {
      // Prints only the annotation values, not their type keys.
      return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
   }

   public static final class Builder {
      private final String name;
      private Map properties = null;

      Builder(String name) {
         this.name = name;
      }

      /**
       * The map is created on the first call. Adding a second annotation of the same type replaces
       * the first.
       */
      public Builder addProperty(Annotation annotation) {
         if (this.properties == null) {
            this.properties = new HashMap();
         }
         this.properties.put(annotation.annotationType(), annotation);
         return this;
      }

      public FieldDescriptor build() {
         // The map is copied, so later addProperty calls on this builder do not change descriptors
         // already built.
         return new FieldDescriptor(this.name, this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.properties)));
      }
   }
}
