package co.qualano.sprint.dagger.account;

import javax.inject.Qualifier;

/**
 * AccessToken 当前用户的 token
 */
@Qualifier
public @interface AccessToken {
}
