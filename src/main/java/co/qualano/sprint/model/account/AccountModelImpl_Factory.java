/*
 * Supplies AccountModelImpl instances to dagger: each get() makes a fresh object with the no-arg
 * constructor, then assigns its four fields from the providers. No instance is cached, so every
 * call yields a new model with freshly fetched dependencies.
 */
package co.qualano.sprint.model.account;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.account.AccountClient;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModelImpl_Factory implements Factory<AccountModelImpl> {
  /**
   * Each provider is asked for one value per get() call.
   */
  private final Provider<AccountClient> accountClientProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<TransferUtility> transferUtilityProvider;

  private final Provider<AmazonS3Client> amazonS3ClientProvider;

  public AccountModelImpl_Factory(
      Provider<AccountClient> accountClientProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<AmazonS3Client> amazonS3ClientProvider) {
    this.accountClientProvider = accountClientProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.transferUtilityProvider = transferUtilityProvider;
    this.amazonS3ClientProvider = amazonS3ClientProvider;
  }

  @Override
  public AccountModelImpl get() {
    // The two-argument constructor is not used; the object exists first and its fields are
    // assigned afterwards through the members injector.
    AccountModelImpl instance = newInstance();
    AccountModelImpl_MembersInjector.injectAccountClient(instance, accountClientProvider.get());
    AccountModelImpl_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    AccountModelImpl_MembersInjector.injectTransferUtility(instance, transferUtilityProvider.get());
    AccountModelImpl_MembersInjector.injectAmazonS3Client(instance, amazonS3ClientProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; no dependency is fetched until get() is called.
   */
  public static AccountModelImpl_Factory create(
      Provider<AccountClient> accountClientProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<AmazonS3Client> amazonS3ClientProvider) {
    return new AccountModelImpl_Factory(
        accountClientProvider,
        accountManagerProvider,
        transferUtilityProvider,
        amazonS3ClientProvider);
  }

  /**
   * Returns a model with all fields null; it needs member injection before use.
   */
  public static AccountModelImpl newInstance() {
    return new AccountModelImpl();
  }
}
