/*
 * Runtime-retained annotation holding a bucket name and a region name, each empty unless set, used
 * to tag AwsModule's methods and parameters.
 */
package co.qualano.sprint.dagger.aws;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自定义注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AwsConfigs {
    String bucket() default "";

    String region() default "";
}
