/*
 * Copies four dependencies from Dagger providers into the fields of an AccountModelImpl after it
 * has been built. The providers are kept from construction. Each call to injectMembers takes one
 * fresh value from each provider through get() and passes it to a static setter, which writes the
 * field directly, so those fields must be reachable from this package. The static setters can also
 * be called on their own to set a single field.
 */
package co.qualano.sprint.model.account;

import co.qualano.sprint.dagger.aws.AwsConfigs;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.account.AccountClient;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountModelImpl_MembersInjector implements MembersInjector<AccountModelImpl> {
  private final Provider<AccountClient> accountClientProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<TransferUtility> transferUtilityProvider;

  private final Provider<AmazonS3Client> amazonS3ClientProvider;

  public AccountModelImpl_MembersInjector(
      Provider<AccountClient> accountClientProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<AmazonS3Client> amazonS3ClientProvider) {
    this.accountClientProvider = accountClientProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.transferUtilityProvider = transferUtilityProvider;
    this.amazonS3ClientProvider = amazonS3ClientProvider;
  }

  public static MembersInjector<AccountModelImpl> create(
      Provider<AccountClient> accountClientProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<AmazonS3Client> amazonS3ClientProvider) {
    return new AccountModelImpl_MembersInjector(accountClientProvider, accountManagerProvider, transferUtilityProvider, amazonS3ClientProvider);
  }

  /**
   * Fills the fields in a fixed order: account client, account manager, transfer utility, then S3
   * client. If a provider's get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(AccountModelImpl instance) {
    injectAccountClient(instance, accountClientProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectTransferUtility(instance, transferUtilityProvider.get());
    injectAmazonS3Client(instance, amazonS3ClientProvider.get());
  }

  public static void injectAccountClient(AccountModelImpl instance, AccountClient accountClient) {
    instance.accountClient = accountClient;
  }

  public static void injectAccountManager(AccountModelImpl instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * The AwsConfigs annotation on this setter gives only a region, while the one on the transfer
   * utility setter below also names a bucket.
   */
  @AwsConfigs (region = "us-east-1")
  public static void injectAmazonS3Client(AccountModelImpl instance, AmazonS3Client amazonS3Client) {
    instance.amazonS3Client = amazonS3Client;
  }

  @AwsConfigs (
      bucket = "example-public-bucket",
      region = "us-east-1"
  )
  public static void injectTransferUtility(AccountModelImpl instance,
      TransferUtility transferUtility) {
    instance.transferUtility = transferUtility;
  }
}
