package co.qualano.sprint.dagger.account;

import javax.inject.Qualifier;

/**
 * s3 Model 的实例
 */
@Qualifier
public @interface AccountAwsS3 {
}
