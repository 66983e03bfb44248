/*
 * Qualifier annotation, kept at run time, that marks the nullable Strava access token String.
 */
package co.qualano.sprint.dagger.strava;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StravaAccessToken {
}
