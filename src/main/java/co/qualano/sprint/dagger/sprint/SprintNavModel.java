/*
 * Runtime-retained annotation for methods, parameters and fields that carries a string tag, which
 * is empty by default.
 */
package co.qualano.sprint.dagger.sprint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SprintNavModel {

    String value() default "";
}
