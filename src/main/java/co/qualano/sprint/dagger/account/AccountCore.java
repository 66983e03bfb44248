/*
 * Runtime-retained qualifier that marks the account-core bindings apart from unqualified bindings
 * of the same type.
 */
package co.qualano.sprint.dagger.account;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AccountCore {
}
