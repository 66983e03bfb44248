/*
 * Builds the application's Dagger object graph and injects Android screens, services and helper
 * objects from it. The constructor runs initialize, which creates the shared providers in
 * dependency order. Providers wrapped in DoubleCheck give out one instance per component, while
 * the inner subcomponents build fresh presenters and models on each injection. Screens are reached
 * through a DispatchingAndroidInjector, whose map ties each screen class to a provider of a
 * subcomponent factory; that factory's create(instance) wraps the instance, and the subcomponent's
 * inject sets its fields. inject(App), getAccountComponent and getSprintComponent are the other
 * entry points, and all of them draw on the same shared providers.
 */
package co.qualano.sprint.dagger;

import device.DeviceManager;
import device.DeviceProvider;

import co.qualano.sprint.App;
import co.qualano.sprint.App_MembersInjector;
import co.qualano.sprint.dagger.account.AccountComponent;
import co.qualano.sprint.dagger.account.AccountCoreModule_ProvideAccessTokenFactory;
import co.qualano.sprint.dagger.account.AccountCoreModule_ProvideAccountManagerFactory;
import co.qualano.sprint.dagger.account.AccountCoreModule_ProvideUserProfileFactory;
import co.qualano.sprint.dagger.account.AccountViewModule_PasswordRequestVerificationCodeUI;
import co.qualano.sprint.dagger.account.AccountViewModule_ProvideAccountPreferenceUI;
import co.qualano.sprint.dagger.account.AccountViewModule_ProvideAccountProfileUI;
import co.qualano.sprint.dagger.account.AccountViewModule_ProvideLoginUI;
import co.qualano.sprint.dagger.account.AccountViewModule_ProvideRegionPreferenceUI;
import co.qualano.sprint.dagger.account.AccountViewModule_ProvideRegistryUI;
import co.qualano.sprint.dagger.account.AccountViewModule_ProvideResetPasswordUI;
import co.qualano.sprint.dagger.account.AccountViewModule_ProvideSelectionRegionUI;
import co.qualano.sprint.dagger.account.AccountViewModule_ProvideUpdatePasswordUI;
import co.qualano.sprint.dagger.account.AccountViewModule_ProvideUserProfileFragment;
import co.qualano.sprint.dagger.account.UserProfileFragmentModule_ProviderTrainingPeaksAuthModelFactory;
import co.qualano.sprint.dagger.aws.AwsModule_ProvideAmazonS3ClientE1Factory;
import co.qualano.sprint.dagger.aws.AwsModule_ProvideCredentialsProviderEastFactory;
import co.qualano.sprint.dagger.aws.AwsModule_ProvideTransferUtilityPrivateE1Factory;
import co.qualano.sprint.dagger.aws.AwsModule_ProvideTransferUtilityPublicE1Factory;
import co.qualano.sprint.dagger.aws.AwsModule_ProviderBucketPrivateFactory;
import co.qualano.sprint.dagger.aws.AwsModule_ProviderBucketPublicFactory;
import co.qualano.sprint.dagger.device.DeviceModule;
import co.qualano.sprint.dagger.device.XOSSDeviceModule;
import co.qualano.sprint.dagger.device.XOSSDeviceModule_ProvideDeviceManagerFactory;
import co.qualano.sprint.dagger.device.XOSSDeviceModule_ProvideDeviceProviderFactory;
import co.qualano.sprint.dagger.history.HistoryModule_ProviderHistoryList;
import co.qualano.sprint.dagger.history.HistoryModule_ProviderMapFragment;
import co.qualano.sprint.dagger.history.HistoryModule_ProviderPowerFragment;
import co.qualano.sprint.dagger.history.HistoryModule_ProviderSummaryFragment;
import co.qualano.sprint.dagger.history.HistoryModule_ProviderWorkoutChart;
import co.qualano.sprint.dagger.history.HistoryModule_ProviderWorkoutDetail;
import co.qualano.sprint.dagger.history.HistoryModule_ProviderWorkoutDetailFragment;
import co.qualano.sprint.dagger.history.HistoryModule_ProviderWorkoutEdit;
import co.qualano.sprint.dagger.history.HistoryModule_ProviderWorkoutSyncService;
import co.qualano.sprint.dagger.routebook.RouteBookListMvpModule_ProvideRouteBookListFragment;
import co.qualano.sprint.dagger.routebook.RouteBookModule_ProvideRouteBookCreateActivity;
import co.qualano.sprint.dagger.routebook.RouteBookModule_ProvideRouteBookDetailActivity;
import co.qualano.sprint.dagger.routebook.RouteBookModule_ProvideRouteBookEditActivity;
import co.qualano.sprint.dagger.routebook.RouteBookModule_ProvideRouteBookListActivity;
import co.qualano.sprint.dagger.routebook.RouteBookModule_ProvideRouteBookPoiSearchActivity;
import co.qualano.sprint.dagger.sprint.SprintComponent;
import co.qualano.sprint.dagger.sprint.SprintHomeModule_ProvideSprintGHomePresenterFactory;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProvideSearchSprintUI;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProvideSprintFirmwareUpdateUI;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProvideSprintMapUI;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProvideSprintNavUI;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProvideSprintNavigationSyncUI;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProvideSprintPresonalSettingsUI;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProvideSprintSettingsHomeUI;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProvideSprintWatchfaceSettingsUI;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProvideXossGSettingsHomeUI;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProviderSprintBikeSettingsFragment;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProviderSprintHomeSettingsFragment;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProviderSprintPersonalSettingsFragment;
import co.qualano.sprint.dagger.sprint.SprintViewModule_ProviderSprintWatchfaceSettingsFragment;
import co.qualano.sprint.dagger.strava.StravaModule;
import co.qualano.sprint.dagger.trainingpeaks.TrainingPeaksModule_ProviderTrainingPeaksAuthModelFactory;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.AccountManager_MembersInjector;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.model.account.AccountModelImpl_Factory;
import co.qualano.sprint.model.account.RegionModel;
import co.qualano.sprint.model.account.RegionModelImpl_Factory;
import co.qualano.sprint.model.history.IWorkoutEditModel;
import co.qualano.sprint.model.history.impl.HistoryListModelImpl_Factory;
import co.qualano.sprint.model.history.impl.WorkoutChartModelImpl_Factory;
import co.qualano.sprint.model.history.impl.WorkoutEditModelImpl_Factory;
import co.qualano.sprint.model.history.impl.WorkoutModelImpl_Factory;
import co.qualano.sprint.model.history.impl.WorkoutSyncModelImpl_Factory;
import co.qualano.sprint.model.routebook.impl.RouteBookCreateModelImpl;
import co.qualano.sprint.model.routebook.impl.RouteBookDetailModelImpl;
import co.qualano.sprint.model.routebook.impl.RouteBookDetailModelImpl_Factory;
import co.qualano.sprint.model.routebook.impl.RouteBookDetailModelImpl_MembersInjector;
import co.qualano.sprint.model.routebook.impl.RouteBookEditModelImpl;
import co.qualano.sprint.model.routebook.impl.RouteBookEditModelImpl_Factory;
import co.qualano.sprint.model.routebook.impl.RouteBookEditModelImpl_MembersInjector;
import co.qualano.sprint.model.routebook.impl.RouteBookListModelImpl;
import co.qualano.sprint.model.routebook.impl.RouteBookListModelImpl_Factory;
import co.qualano.sprint.model.routebook.impl.RouteBookListModelImpl_MembersInjector;
import co.qualano.sprint.model.routebook.impl.RouteBookPoiSearchModelImpl;
import co.qualano.sprint.model.routebook.impl.RouteModelImpl_MembersInjector;
import co.qualano.sprint.model.sprint.impl.SprintDeviceNavigationModel;
import co.qualano.sprint.model.sprint.impl.SprintHomeModelImpl;
import co.qualano.sprint.model.sprint.impl.SprintLocalNavigationModel;
import co.qualano.sprint.model.sprint.impl.SprintLocalNavigationModel_Factory;
import co.qualano.sprint.model.sprint.impl.SprintNavFileModelImpl;
import co.qualano.sprint.model.sprint.impl.SprintNavFileModelImpl_Factory;
import co.qualano.sprint.model.sprint.impl.SprintServerFirmwareModel;
import co.qualano.sprint.model.sprint.impl.SprintServerFirmwareModel_Factory;
import co.qualano.sprint.model.sprint.impl.SprintServerFirmwareModel_MembersInjector;
import co.qualano.sprint.model.strava.StravaAuthenticationModel;
import co.qualano.sprint.model.strava.impl.StravaAuthtenticationModelImpl;
import co.qualano.sprint.model.strava.impl.StravaAuthtenticationModelImpl_Factory;
import co.qualano.sprint.model.strava.impl.StravaAuthtenticationModelImpl_MembersInjector;
import co.qualano.sprint.model.strava.impl.StravaUploadModelImpl;
import co.qualano.sprint.model.strava.impl.StravaUploadModelImpl_Factory;
import co.qualano.sprint.model.strava.impl.StravaUploadModelImpl_MembersInjector;
import co.qualano.sprint.model.trainingpeaks.XOSSTrainingPeaksModel;
import co.qualano.sprint.model.trainingpeaks.XOSSTrainingPeaksModel_MembersInjector;
import co.qualano.sprint.net.account.AccountClient;
import co.qualano.sprint.net.account.AccountClientImpl_Factory;
import co.qualano.sprint.net.history.WorkoutClientImpl_Factory;
import co.qualano.sprint.net.routebook.RouteBookClientImpl_Factory;
import co.qualano.sprint.net.sprint.SprintClient;
import co.qualano.sprint.net.sprint.SprintClientImpl_Factory;
import co.qualano.sprint.presenter.account.impl.AccountPreferencePresenterImpl;
import co.qualano.sprint.presenter.account.impl.AccountPreferencePresenterImpl_Factory;
import co.qualano.sprint.presenter.account.impl.AccountPreferencePresenterImpl_MembersInjector;
import co.qualano.sprint.presenter.account.impl.LoginPresenterImpl;
import co.qualano.sprint.presenter.account.impl.LoginPresenterImpl_Factory;
import co.qualano.sprint.presenter.account.impl.LoginPresenterImpl_MembersInjector;
import co.qualano.sprint.presenter.account.impl.RegistryPresenterImpl;
import co.qualano.sprint.presenter.account.impl.RegistryPresenterImpl_Factory;
import co.qualano.sprint.presenter.account.impl.RegistryPresenterImpl_MembersInjector;
import co.qualano.sprint.presenter.account.impl.RequestVerificationCodePresenterImpl;
import co.qualano.sprint.presenter.account.impl.RequestVerificationCodePresenterImpl_Factory;
import co.qualano.sprint.presenter.account.impl.RequestVerificationCodePresenterImpl_MembersInjector;
import co.qualano.sprint.presenter.account.impl.ResetPasswordPresenterImpl;
import co.qualano.sprint.presenter.account.impl.ResetPasswordPresenterImpl_Factory;
import co.qualano.sprint.presenter.account.impl.ResetPasswordPresenterImpl_MembersInjector;
import co.qualano.sprint.presenter.account.impl.SelectionRegionPresenterImpl;
import co.qualano.sprint.presenter.account.impl.SelectionRegionPresenterImpl_Factory;
import co.qualano.sprint.presenter.account.impl.SelectionRegionPresenterImpl_MembersInjector;
import co.qualano.sprint.presenter.account.impl.UpdatePasswordPresenterImpl;
import co.qualano.sprint.presenter.account.impl.UpdatePasswordPresenterImpl_Factory;
import co.qualano.sprint.presenter.account.impl.UpdatePasswordPresenterImpl_MembersInjector;
import co.qualano.sprint.presenter.history.IHistoryListPresenter;
import co.qualano.sprint.presenter.history.IWorkoutChartPresenter;
import co.qualano.sprint.presenter.history.IWorkoutDetailPresenter;
import co.qualano.sprint.presenter.history.IWorkoutEditPresenter;
import co.qualano.sprint.presenter.history.IWorkoutSyncPresenter;
import co.qualano.sprint.presenter.history.impl.HistoryListPresenterImpl_Factory;
import co.qualano.sprint.presenter.history.impl.WorkoutChartPresenterImpl_Factory;
import co.qualano.sprint.presenter.history.impl.WorkoutDetailPresenterImpl_Factory;
import co.qualano.sprint.presenter.history.impl.WorkoutEditPresenterImpl_Factory;
import co.qualano.sprint.presenter.history.impl.WorkoutSyncPresenterImpl_Factory;
import co.qualano.sprint.presenter.routebook.impl.RouteBookCreatePresenterImpl;
import co.qualano.sprint.presenter.routebook.impl.RouteBookDetailPresenterImpl;
import co.qualano.sprint.presenter.routebook.impl.RouteBookDetailPresenterImpl_Factory;
import co.qualano.sprint.presenter.routebook.impl.RouteBookEditPresenterImpl;
import co.qualano.sprint.presenter.routebook.impl.RouteBookListPresenterImpl;
import co.qualano.sprint.presenter.routebook.impl.RouteBookListPresenterImpl_Factory;
import co.qualano.sprint.presenter.routebook.impl.RouteBookPoiSearchPresenterImpl;
import co.qualano.sprint.presenter.sprint.SprintHomePresenter;
import co.qualano.sprint.presenter.sprint.impl.SearchSprintPresenterImpl;
import co.qualano.sprint.presenter.sprint.impl.SprintMapPresenterImpl;
import co.qualano.sprint.presenter.sprint.impl.SprintNavigationPresenterImpl;
import co.qualano.sprint.presenter.sprint.impl.SprintNavigationSyncPresenterImpl;
import co.qualano.sprint.presenter.sprint.impl.SprintNavigationSyncPresenterImpl_Factory;
import co.qualano.sprint.presenter.sprint.impl.SprintNavigationSyncPresenterImpl_MembersInjector;
import co.qualano.sprint.presenter.strava.impl.StravaLoginPresenterImpl;
import co.qualano.sprint.presenter.strava.impl.StravaLoginPresenterImpl_Factory;
import co.qualano.sprint.presenter.strava.impl.StravaLoginPresenterImpl_MembersInjector;
import co.qualano.sprint.presenter.traingingpeaks.impl.TrainingPeaksPresenterImpl;
import co.qualano.sprint.presenter.traingingpeaks.impl.TrainingPeaksPresenterImpl_Factory;
import co.qualano.sprint.presenter.traingingpeaks.impl.TrainingPeaksPresenterImpl_MembersInjector;
import co.qualano.sprint.service.sync.WorkoutSyncService;
import co.qualano.sprint.service.sync.WorkoutSyncService_MembersInjector;
import co.qualano.sprint.sync.SprintNavigationSyncManager;
import co.qualano.sprint.sync.SprintNavigationSyncManager_MembersInjector;
import co.qualano.sprint.sync.XossGHistorySyncManager;
import co.qualano.sprint.sync.XossGHistorySyncManager_MembersInjector;
import co.qualano.sprint.sync.XossSprintHistorySyncManager;
import co.qualano.sprint.sync.XossSprintHistorySyncManager_MembersInjector;
import co.qualano.sprint.ui.account.AccountEditTextPreferenceDialogUI;
import co.qualano.sprint.ui.account.AccountEditTextPreferenceDialogUI_MembersInjector;
import co.qualano.sprint.ui.account.AccountPreferenceUI;
import co.qualano.sprint.ui.account.AccountPreferenceUI_MembersInjector;
import co.qualano.sprint.ui.account.AccountProfileUI;
import co.qualano.sprint.ui.account.LoginUI;
import co.qualano.sprint.ui.account.LoginUI_MembersInjector;
import co.qualano.sprint.ui.account.RegionPreferenceUI;
import co.qualano.sprint.ui.account.RegionPreferenceUI_MembersInjector;
import co.qualano.sprint.ui.account.RegistryUI;
import co.qualano.sprint.ui.account.RegistryUI_MembersInjector;
import co.qualano.sprint.ui.account.ResetPasswordRequestVerificationCodeUI;
import co.qualano.sprint.ui.account.ResetPasswordRequestVerificationCodeUI_MembersInjector;
import co.qualano.sprint.ui.account.ResetPasswordUI;
import co.qualano.sprint.ui.account.ResetPasswordUI_MembersInjector;
import co.qualano.sprint.ui.account.SelectionRegionUI;
import co.qualano.sprint.ui.account.UpdatePasswordUI;
import co.qualano.sprint.ui.account.UpdatePasswordUI_MembersInjector;
import co.qualano.sprint.ui.account.UserProfileFragment;
import co.qualano.sprint.ui.account.UserProfileFragment_MembersInjector;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;
import co.qualano.sprint.ui.dagger.DaggerFragment_MembersInjector;
import co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI;
import co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI_MembersInjector;
import co.qualano.sprint.ui.devices.xoss.fg.XossDeviceSettingsHomeUI;
import co.qualano.sprint.ui.history.HistoryListFragment;
import co.qualano.sprint.ui.history.HistoryListFragment_MembersInjector;
import co.qualano.sprint.ui.history.WorkoutChartFragment;
import co.qualano.sprint.ui.history.WorkoutChartFragment_MembersInjector;
import co.qualano.sprint.ui.history.WorkoutDetailActivity;
import co.qualano.sprint.ui.history.WorkoutDetailActivity_MembersInjector;
import co.qualano.sprint.ui.history.WorkoutDetailFragment;
import co.qualano.sprint.ui.history.WorkoutDetailFragment_MembersInjector;
import co.qualano.sprint.ui.history.WorkoutEditActivity;
import co.qualano.sprint.ui.history.WorkoutEditActivity_MembersInjector;
import co.qualano.sprint.ui.history.WorkoutMapFragment;
import co.qualano.sprint.ui.history.WorkoutMapFragment_MembersInjector;
import co.qualano.sprint.ui.history.WorkoutPowerFragment;
import co.qualano.sprint.ui.history.WorkoutPowerFragment_MembersInjector;
import co.qualano.sprint.ui.history.WorkoutSummaryFragment;
import co.qualano.sprint.ui.history.WorkoutSummaryFragment_MembersInjector;
import co.qualano.sprint.ui.main.MainFragment;
import co.qualano.sprint.ui.main.MainFragment_MembersInjector;
import co.qualano.sprint.ui.main.MainUI;
import co.qualano.sprint.ui.routebook.RouteBookCreateUI;
import co.qualano.sprint.ui.routebook.RouteBookCreateUI_MembersInjector;
import co.qualano.sprint.ui.routebook.RouteBookDetailUI;
import co.qualano.sprint.ui.routebook.RouteBookDetailUI_MembersInjector;
import co.qualano.sprint.ui.routebook.RouteBookEditUI;
import co.qualano.sprint.ui.routebook.RouteBookEditUI_MembersInjector;
import co.qualano.sprint.ui.routebook.RouteBookListUI;
import co.qualano.sprint.ui.routebook.RouteBookPoiSearchUI;
import co.qualano.sprint.ui.routebook.RouteBookPoiSearchUI_MembersInjector;
import co.qualano.sprint.ui.routebook.fragment.RouteBookListFragment;
import co.qualano.sprint.ui.routebook.fragment.RouteBookListFragment_MembersInjector;
import co.qualano.sprint.ui.sprint.SearchDeviceUI;
import co.qualano.sprint.ui.sprint.SearchDeviceUI_MembersInjector;
import co.qualano.sprint.ui.sprint.SprintBikeSettingsFragment;
import co.qualano.sprint.ui.sprint.SprintFirmwareUpdateUI;
import co.qualano.sprint.ui.sprint.SprintHomeUI;
import co.qualano.sprint.ui.sprint.SprintHomeUI_MembersInjector;
import co.qualano.sprint.ui.sprint.SprintMapUI;
import co.qualano.sprint.ui.sprint.SprintMapUI_MembersInjector;
import co.qualano.sprint.ui.sprint.SprintNavUI;
import co.qualano.sprint.ui.sprint.SprintNavUI_MembersInjector;
import co.qualano.sprint.ui.sprint.SprintNavigationSyncUI;
import co.qualano.sprint.ui.sprint.SprintNavigationSyncUI_MembersInjector;
import co.qualano.sprint.ui.sprint.SprintPersonalSettingsFragment;
import co.qualano.sprint.ui.sprint.SprintPersonalSettingsUI;
import co.qualano.sprint.ui.sprint.SprintSettingsFragment;
import co.qualano.sprint.ui.sprint.SprintSettingsHomeUI;
import co.qualano.sprint.ui.sprint.SprintWatchfaceSettingsFragment;
import co.qualano.sprint.ui.sprint.SprintWatchfaceSettingsUI;
import co.qualano.sprint.ui.tool.LauncherUI;
import co.qualano.sprint.ui.tool.LauncherUI_MembersInjector;
import co.qualano.sprint.widget.preference.AccountProfileAvatarPreference;
import co.qualano.sprint.widget.preference.AccountProfileAvatarPreference_MembersInjector;
import co.qualano.sprint.widget.preference.AccountProfilePreference;
import co.qualano.sprint.widget.preference.AccountProfilePreference_MembersInjector;
import co.qualano.sprint.widget.preference.ProfileAvatarPreference;
import co.qualano.sprint.widget.preference.ProfileAvatarPreference_MembersInjector;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import trainingpeaks.TrainingPeaksAuthModel;

public final class DaggerXOSSApplicationComponent implements XOSSApplicationComponent {
   /**
    * The fields use the raw Provider type, so get() returns Object and each get() call below casts
    * the result to the type its consumer expects. A binding wired to the wrong provider would
    * surface as a ClassCastException at that call rather than when the graph is built. Every field
    * here is assigned once in initialize and afterwards only read.
    */
   private Provider accountClientImplProvider;
   private Provider accountModelImplProvider;
   private Provider accountPreferenceUISubcomponentFactoryProvider;
   private Provider accountProfileUISubcomponentFactoryProvider;
   private Provider historyListFragmentSubcomponentFactoryProvider;
   private Provider loginUISubcomponentFactoryProvider;
   private Provider mainUISubcomponentFactoryProvider;
   /**
    * This provider is not wrapped in DoubleCheck, so each get() reruns the module method against
    * the shared AccountManager instead of returning a stored value. A consumer built later sees
    * whatever token that method yields at that later moment.
    */
   private Provider provideAccessTokenProvider;
   private Provider provideAccountManagerProvider;
   private Provider provideAmazonS3ClientE1Provider;
   /**
    * This provider is unmemoized as well. Several subcomponents bypass it and call the AppModule
    * static provide method with appModule directly, so both routes reach the same module instance.
    */
   private Provider provideApplicationContextProvider;
   private Provider provideCredentialsProviderEastProvider;
   private Provider provideDeviceManagerProvider;
   private Provider provideDeviceProvider;
   /**
    * This is the memoized wrapper over regionModelImplProvider, and it is the one that consumers
    * receive. The region model is therefore shared within the component, whereas the inner
    * provider on its own would build a new RegionModelImpl on each get().
    */
   private Provider provideRegionModelProvider;
   private Provider provideTransferUtilityPrivateE1Provider;
   private Provider provideTransferUtilityPublicE1Provider;
   private Provider provideUserProfileProvider;
   private Provider provideWorkoutClientProvider;
   private Provider providerBucketPrivateProvider;
   private Provider providerBucketPublicProvider;
   private Provider regionModelImplProvider;
   private Provider regionPreferenceUISubcomponentFactoryProvider;
   private Provider registryUISubcomponentFactoryProvider;
   private Provider resetPasswordRequestVerificationCodeUISubcomponentFactoryProvider;
   private Provider resetPasswordUISubcomponentFactoryProvider;
   private Provider routeBookCreateUISubcomponentFactoryProvider;
   private Provider routeBookDetailUISubcomponentFactoryProvider;
   private Provider routeBookEditUISubcomponentFactoryProvider;
   private Provider routeBookListUISubcomponentFactoryProvider;
   private Provider routeBookPoiSearchUISubcomponentFactoryProvider;
   private Provider searchDeviceUISubcomponentFactoryProvider;
   private Provider selectionRegionUISubcomponentFactoryProvider;
   private Provider sprintBikeSettingsFragmentSubcomponentFactoryProvider;
   private Provider sprintClientImplProvider;
   private Provider sprintFirmwareUpdateUISubcomponentFactoryProvider;
   private Provider sprintHomeUISubcomponentFactoryProvider;
   private Provider sprintMapUISubcomponentFactoryProvider;
   private Provider sprintNavUISubcomponentFactoryProvider;
   private Provider sprintNavigationSyncUISubcomponentFactoryProvider;
   private Provider sprintPersonalSettingsFragmentSubcomponentFactoryProvider;
   private Provider sprintPersonalSettingsUISubcomponentFactoryProvider;
   private Provider sprintSettingsFragmentSubcomponentFactoryProvider;
   private Provider sprintSettingsHomeUISubcomponentFactoryProvider;
   private Provider sprintWatchfaceSettingsFragmentSubcomponentFactoryProvider;
   private Provider sprintWatchfaceSettingsUISubcomponentFactoryProvider;
   private Provider updatePasswordUISubcomponentFactoryProvider;
   private Provider userProfileFragmentSubcomponentFactoryProvider;
   private Provider workoutChartFragmentSubcomponentFactoryProvider;
   private Provider workoutClientImplProvider;
   private Provider workoutDetailActivitySubcomponentFactoryProvider;
   private Provider workoutDetailFragmentSubcomponentFactoryProvider;
   private Provider workoutEditActivitySubcomponentFactoryProvider;
   private Provider workoutMapFragmentSubcomponentFactoryProvider;
   private Provider workoutPowerFragmentSubcomponentFactoryProvider;
   private Provider workoutSummaryFragmentSubcomponentFactoryProvider;
   private Provider workoutSyncServiceSubcomponentFactoryProvider;
   private Provider xossDeviceHomeUISubcomponentFactoryProvider;
   private Provider xossDeviceSettingsHomeUISubcomponentFactoryProvider;
   /**
    * The module is kept so that subcomponents can resolve the application context by calling
    * AppModule_ProvideApplicationContextFactory.provideApplicationContext with it, without going
    * through provideApplicationContextProvider.
    */
   private final AppModule appModule;

   /**
    * The constructor is private, so instances come only from Builder.build. That method ensures
    * both modules are non-null before initialize reads them.
    */
   private DaggerXOSSApplicationComponent(AppModule appModule, XOSSDeviceModule xOSSDeviceModule) {
      this.appModule = appModule;
      initialize(appModule, xOSSDeviceModule);
   }

   /**
    * This is the entry for callers that supply their own AppModule or XOSSDeviceModule. Any module
    * left unset is replaced with a default inside build().
    */
   public static Builder builder() {
      return new Builder();
   }

   /**
    * This is equivalent to builder().build() with nothing set, so both modules come from their
    * no-argument constructors.
    */
   public static XOSSApplicationComponent create() {
      return new Builder().build();
   }

   /**
    * Each call builds a new DispatchingAndroidInjector from a freshly built class-keyed map and an
    * empty string-keyed map. The map holds the same provider fields each time, so only the wrapper
    * objects differ between calls. Under dagger.android, a class with no entry in the map cannot
    * be injected through this injector: inject throws IllegalArgumentException for it.
    */
   private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
   }

   /**
    * This runs once, from the constructor. Each factory's create call captures the provider
    * objects passed to it at that moment, so a provider must be assigned before any line that
    * hands it on. For example, moving provideUserProfileProvider above
    * provideAccountManagerProvider would give its factory a null provider, which would fail on
    * first use. The anonymous subcomponent-factory providers read nothing until get(), so their
    * position among the lines is free.
    */
   private void initialize(final AppModule appModuleParam,
         XOSSDeviceModule xOSSDeviceModuleParam) {
      // The device manager and device provider are memoized. injectApp and
      // SearchSprintPresenterImpl therefore receive the same DeviceProvider object for the
      // component's lifetime.
      this.provideDeviceManagerProvider = DoubleCheck.provider(XOSSDeviceModule_ProvideDeviceManagerFactory.create(xOSSDeviceModuleParam));
      this.provideDeviceProvider = DoubleCheck.provider(XOSSDeviceModule_ProvideDeviceProviderFactory.create(xOSSDeviceModuleParam));
      // Each of these anonymous providers returns a new factory on every get(), without
      // memoization. A factory holds nothing beyond its link to the enclosing component, so two
      // factories from one provider behave identically. The dispatcher calls get() only when it
      // must create a subcomponent for an instance of the class mapped to this provider.
      this.loginUISubcomponentFactoryProvider = new Provider<AccountViewModule_ProvideLoginUI.LoginUISubcomponent.Factory>() {
         @Override
         public AccountViewModule_ProvideLoginUI.LoginUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new LoginUISubcomponentFactory();
         }
      };

      this.registryUISubcomponentFactoryProvider = new Provider<AccountViewModule_ProvideRegistryUI.RegistryUISubcomponent.Factory>() {
         @Override
         public AccountViewModule_ProvideRegistryUI.RegistryUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new RegistryUISubcomponentFactory();
         }
      };

      this.resetPasswordUISubcomponentFactoryProvider = new Provider<AccountViewModule_ProvideResetPasswordUI.ResetPasswordUISubcomponent.Factory>() {
         @Override
         public AccountViewModule_ProvideResetPasswordUI.ResetPasswordUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new ResetPasswordUISubcomponentFactory();
         }
      };

      this.updatePasswordUISubcomponentFactoryProvider = new Provider<AccountViewModule_ProvideUpdatePasswordUI.UpdatePasswordUISubcomponent.Factory>() {
         @Override
         public AccountViewModule_ProvideUpdatePasswordUI.UpdatePasswordUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new UpdatePasswordUISubcomponentFactory();
         }
      };

      this.resetPasswordRequestVerificationCodeUISubcomponentFactoryProvider = new Provider<AccountViewModule_PasswordRequestVerificationCodeUI.ResetPasswordRequestVerificationCodeUISubcomponent.Factory>() {
         @Override
         public AccountViewModule_PasswordRequestVerificationCodeUI.ResetPasswordRequestVerificationCodeUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new ResetPasswordRequestVerificationCodeUISubcomponentFactory();
         }
      };

      this.regionPreferenceUISubcomponentFactoryProvider = new Provider<AccountViewModule_ProvideRegionPreferenceUI.RegionPreferenceUISubcomponent.Factory>() {
         @Override
         public AccountViewModule_ProvideRegionPreferenceUI.RegionPreferenceUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new RegionPreferenceUISubcomponentFactory();
         }
      };

      this.selectionRegionUISubcomponentFactoryProvider = new Provider<AccountViewModule_ProvideSelectionRegionUI.SelectionRegionUISubcomponent.Factory>() {
         @Override
         public AccountViewModule_ProvideSelectionRegionUI.SelectionRegionUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SelectionRegionUISubcomponentFactory();
         }
      };

      this.accountProfileUISubcomponentFactoryProvider = new Provider<AccountViewModule_ProvideAccountProfileUI.AccountProfileUISubcomponent.Factory>() {
         @Override
         public AccountViewModule_ProvideAccountProfileUI.AccountProfileUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new AccountProfileUISubcomponentFactory();
         }
      };

      this.accountPreferenceUISubcomponentFactoryProvider = new Provider<AccountViewModule_ProvideAccountPreferenceUI.AccountPreferenceUISubcomponent.Factory>() {
         @Override
         public AccountViewModule_ProvideAccountPreferenceUI.AccountPreferenceUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new AccountPreferenceUISubcomponentFactory();
         }
      };

      this.userProfileFragmentSubcomponentFactoryProvider = new Provider<AccountViewModule_ProvideUserProfileFragment.UserProfileFragmentSubcomponent.Factory>() {
         @Override
         public AccountViewModule_ProvideUserProfileFragment.UserProfileFragmentSubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new UserProfileFragmentSubcomponentFactory();
         }
      };

      this.searchDeviceUISubcomponentFactoryProvider = new Provider<SprintViewModule_ProvideSearchSprintUI.SearchDeviceUISubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProvideSearchSprintUI.SearchDeviceUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SearchDeviceUISubcomponentFactory();
         }
      };

      this.sprintSettingsHomeUISubcomponentFactoryProvider = new Provider<SprintViewModule_ProvideSprintSettingsHomeUI.SprintSettingsHomeUISubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProvideSprintSettingsHomeUI.SprintSettingsHomeUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SprintSettingsHomeUISubcomponentFactory();
         }
      };

      this.xossDeviceSettingsHomeUISubcomponentFactoryProvider = new Provider<SprintViewModule_ProvideXossGSettingsHomeUI.XossDeviceSettingsHomeUISubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProvideXossGSettingsHomeUI.XossDeviceSettingsHomeUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new XossDeviceSettingsHomeUISubcomponentFactory();
         }
      };

      this.sprintPersonalSettingsUISubcomponentFactoryProvider = new Provider<SprintViewModule_ProvideSprintPresonalSettingsUI.SprintPersonalSettingsUISubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProvideSprintPresonalSettingsUI.SprintPersonalSettingsUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SprintPersonalSettingsUISubcomponentFactory();
         }
      };

      this.sprintWatchfaceSettingsUISubcomponentFactoryProvider = new Provider<SprintViewModule_ProvideSprintWatchfaceSettingsUI.SprintWatchfaceSettingsUISubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProvideSprintWatchfaceSettingsUI.SprintWatchfaceSettingsUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SprintWatchfaceSettingsUISubcomponentFactory();
         }
      };

      this.sprintPersonalSettingsFragmentSubcomponentFactoryProvider = new Provider<SprintViewModule_ProviderSprintPersonalSettingsFragment.SprintPersonalSettingsFragmentSubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProviderSprintPersonalSettingsFragment.SprintPersonalSettingsFragmentSubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SprintPersonalSettingsFragmentSubcomponentFactory();
         }
      };

      this.sprintBikeSettingsFragmentSubcomponentFactoryProvider = new Provider<SprintViewModule_ProviderSprintBikeSettingsFragment.SprintBikeSettingsFragmentSubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProviderSprintBikeSettingsFragment.SprintBikeSettingsFragmentSubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SprintBikeSettingsFragmentSubcomponentFactory();
         }
      };

      this.sprintWatchfaceSettingsFragmentSubcomponentFactoryProvider = new Provider<SprintViewModule_ProviderSprintWatchfaceSettingsFragment.SprintWatchfaceSettingsFragmentSubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProviderSprintWatchfaceSettingsFragment.SprintWatchfaceSettingsFragmentSubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SprintWatchfaceSettingsFragmentSubcomponentFactory();
         }
      };

      this.sprintNavUISubcomponentFactoryProvider = new Provider<SprintViewModule_ProvideSprintNavUI.SprintNavUISubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProvideSprintNavUI.SprintNavUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SprintNavUISubcomponentFactory();
         }
      };

      this.sprintMapUISubcomponentFactoryProvider = new Provider<SprintViewModule_ProvideSprintMapUI.SprintMapUISubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProvideSprintMapUI.SprintMapUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SprintMapUISubcomponentFactory();
         }
      };

      this.sprintNavigationSyncUISubcomponentFactoryProvider = new Provider<SprintViewModule_ProvideSprintNavigationSyncUI.SprintNavigationSyncUISubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProvideSprintNavigationSyncUI.SprintNavigationSyncUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SprintNavigationSyncUISubcomponentFactory();
         }
      };

      this.sprintFirmwareUpdateUISubcomponentFactoryProvider = new Provider<SprintViewModule_ProvideSprintFirmwareUpdateUI.SprintFirmwareUpdateUISubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProvideSprintFirmwareUpdateUI.SprintFirmwareUpdateUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SprintFirmwareUpdateUISubcomponentFactory();
         }
      };

      this.sprintSettingsFragmentSubcomponentFactoryProvider = new Provider<SprintViewModule_ProviderSprintHomeSettingsFragment.SprintSettingsFragmentSubcomponent.Factory>() {
         @Override
         public SprintViewModule_ProviderSprintHomeSettingsFragment.SprintSettingsFragmentSubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SprintSettingsFragmentSubcomponentFactory();
         }
      };

      this.historyListFragmentSubcomponentFactoryProvider = new Provider<HistoryModule_ProviderHistoryList.HistoryListFragmentSubcomponent.Factory>() {
         @Override
         public HistoryModule_ProviderHistoryList.HistoryListFragmentSubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new HistoryListFragmentSubcomponentFactory();
         }
      };

      this.workoutDetailFragmentSubcomponentFactoryProvider = new Provider<HistoryModule_ProviderWorkoutDetailFragment.WorkoutDetailFragmentSubcomponent.Factory>() {
         @Override
         public HistoryModule_ProviderWorkoutDetailFragment.WorkoutDetailFragmentSubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new WorkoutDetailFragmentSubcomponentFactory();
         }
      };

      this.workoutDetailActivitySubcomponentFactoryProvider = new Provider<HistoryModule_ProviderWorkoutDetail.WorkoutDetailActivitySubcomponent.Factory>() {
         @Override
         public HistoryModule_ProviderWorkoutDetail.WorkoutDetailActivitySubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new WorkoutDetailActivitySubcomponentFactory();
         }
      };

      this.workoutChartFragmentSubcomponentFactoryProvider = new Provider<HistoryModule_ProviderWorkoutChart.WorkoutChartFragmentSubcomponent.Factory>() {
         @Override
         public HistoryModule_ProviderWorkoutChart.WorkoutChartFragmentSubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new WorkoutChartFragmentSubcomponentFactory();
         }
      };

      this.workoutSummaryFragmentSubcomponentFactoryProvider = new Provider<HistoryModule_ProviderSummaryFragment.WorkoutSummaryFragmentSubcomponent.Factory>() {
         @Override
         public HistoryModule_ProviderSummaryFragment.WorkoutSummaryFragmentSubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new WorkoutSummaryFragmentSubcomponentFactory();
         }
      };

      this.workoutPowerFragmentSubcomponentFactoryProvider = new Provider<HistoryModule_ProviderPowerFragment.WorkoutPowerFragmentSubcomponent.Factory>() {
         @Override
         public HistoryModule_ProviderPowerFragment.WorkoutPowerFragmentSubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new WorkoutPowerFragmentSubcomponentFactory();
         }
      };

      this.workoutMapFragmentSubcomponentFactoryProvider = new Provider<HistoryModule_ProviderMapFragment.WorkoutMapFragmentSubcomponent.Factory>() {
         @Override
         public HistoryModule_ProviderMapFragment.WorkoutMapFragmentSubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new WorkoutMapFragmentSubcomponentFactory();
         }
      };

      this.workoutEditActivitySubcomponentFactoryProvider = new Provider<HistoryModule_ProviderWorkoutEdit.WorkoutEditActivitySubcomponent.Factory>() {
         @Override
         public HistoryModule_ProviderWorkoutEdit.WorkoutEditActivitySubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new WorkoutEditActivitySubcomponentFactory();
         }
      };

      this.workoutSyncServiceSubcomponentFactoryProvider = new Provider<HistoryModule_ProviderWorkoutSyncService.WorkoutSyncServiceSubcomponent.Factory>() {
         @Override
         public HistoryModule_ProviderWorkoutSyncService.WorkoutSyncServiceSubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new WorkoutSyncServiceSubcomponentFactory();
         }
      };

      this.routeBookListUISubcomponentFactoryProvider = new Provider<RouteBookModule_ProvideRouteBookListActivity.RouteBookListUISubcomponent.Factory>() {
         @Override
         public RouteBookModule_ProvideRouteBookListActivity.RouteBookListUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new RouteBookListUISubcomponentFactory();
         }
      };

      this.routeBookCreateUISubcomponentFactoryProvider = new Provider<RouteBookModule_ProvideRouteBookCreateActivity.RouteBookCreateUISubcomponent.Factory>() {
         @Override
         public RouteBookModule_ProvideRouteBookCreateActivity.RouteBookCreateUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new RouteBookCreateUISubcomponentFactory();
         }
      };

      this.routeBookDetailUISubcomponentFactoryProvider = new Provider<RouteBookModule_ProvideRouteBookDetailActivity.RouteBookDetailUISubcomponent.Factory>() {
         @Override
         public RouteBookModule_ProvideRouteBookDetailActivity.RouteBookDetailUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new RouteBookDetailUISubcomponentFactory();
         }
      };

      this.routeBookEditUISubcomponentFactoryProvider = new Provider<RouteBookModule_ProvideRouteBookEditActivity.RouteBookEditUISubcomponent.Factory>() {
         @Override
         public RouteBookModule_ProvideRouteBookEditActivity.RouteBookEditUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new RouteBookEditUISubcomponentFactory();
         }
      };

      this.routeBookPoiSearchUISubcomponentFactoryProvider = new Provider<RouteBookModule_ProvideRouteBookPoiSearchActivity.RouteBookPoiSearchUISubcomponent.Factory>() {
         @Override
         public RouteBookModule_ProvideRouteBookPoiSearchActivity.RouteBookPoiSearchUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new RouteBookPoiSearchUISubcomponentFactory();
         }
      };

      // The last three factory providers use ActivityModule subcomponent types rather than the
      // account, sprint, history or route book modules. They are registered in the same map and
      // follow the same pattern as the rest.
      this.sprintHomeUISubcomponentFactoryProvider = new Provider<ActivityModule_ProvideSprintHomeUI.SprintHomeUISubcomponent.Factory>() {
         @Override
         public ActivityModule_ProvideSprintHomeUI.SprintHomeUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new SprintHomeUISubcomponentFactory();
         }
      };

      this.xossDeviceHomeUISubcomponentFactoryProvider = new Provider<ActivityModule_ProvideXossGHomeUI.XossDeviceHomeUISubcomponent.Factory>() {
         @Override
         public ActivityModule_ProvideXossGHomeUI.XossDeviceHomeUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new XossDeviceHomeUISubcomponentFactory();
         }
      };

      this.mainUISubcomponentFactoryProvider = new Provider<ActivityModule_ProvideMainUI.MainUISubcomponent.Factory>() {
         @Override
         public ActivityModule_ProvideMainUI.MainUISubcomponent.Factory get() {
            return DaggerXOSSApplicationComponent.this.new MainUISubcomponentFactory();
         }
      };

      // The AccountManager is memoized and built with no dependencies, which puts it at the root
      // of the account graph. The user profile, access token, account model and many screens all
      // read this one instance.
      this.provideAccountManagerProvider = DoubleCheck.provider(AccountCoreModule_ProvideAccountManagerFactory.create());
      // The UserProfile is memoized, so the first profile derived from the AccountManager is the
      // object that every later consumer of this provider receives for the component's lifetime.
      this.provideUserProfileProvider = DoubleCheck.provider(AccountCoreModule_ProvideUserProfileFactory.create(provideAccountManagerProvider));
      // The access token is left unmemoized on purpose in the sense of the code: each consumer's
      // get() asks the AccountManager-backed module method again, instead of reusing an earlier
      // string.
      this.provideAccessTokenProvider = AccountCoreModule_ProvideAccessTokenFactory.create(provideAccountManagerProvider);
      // The account client is memoized and takes the access-token provider. It is the single
      // AccountClient shared by login, region, the account model and the linked-account presenters
      // and models further down.
      this.accountClientImplProvider = DoubleCheck.provider(AccountClientImpl_Factory.create(provideAccessTokenProvider));
      // This provider is unmemoized, so each get() calls the AppModule method again. Credentials,
      // transfer utilities and the region model below all depend on it.
      this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(appModuleParam);
      // The public bucket, credentials, S3 client and public transfer utility form a chain. The
      // credentials need the application context, the S3 client needs the credentials, and the
      // transfer utility needs the context, the bucket and the client, so these four lines must
      // stay in this order.
      this.providerBucketPublicProvider = DoubleCheck.provider(AwsModule_ProviderBucketPublicFactory.create());
      this.provideCredentialsProviderEastProvider = DoubleCheck.provider(AwsModule_ProvideCredentialsProviderEastFactory.create(provideApplicationContextProvider));
      this.provideAmazonS3ClientE1Provider = DoubleCheck.provider(AwsModule_ProvideAmazonS3ClientE1Factory.create(provideCredentialsProviderEastProvider));
      this.provideTransferUtilityPublicE1Provider = DoubleCheck.provider(AwsModule_ProvideTransferUtilityPublicE1Factory.create(provideApplicationContextProvider, providerBucketPublicProvider, provideAmazonS3ClientE1Provider));
      // AccountModelImpl joins the account client, the AccountManager, the public-bucket transfer
      // utility and the S3 client. It is memoized, so all account presenters and the Lazy
      // reference held by AccountManager share one instance.
      this.accountModelImplProvider = DoubleCheck.provider(AccountModelImpl_Factory.create(accountClientImplProvider, provideAccountManagerProvider, provideTransferUtilityPublicE1Provider, provideAmazonS3ClientE1Provider));
      this.regionModelImplProvider = RegionModelImpl_Factory.create(provideApplicationContextProvider, accountClientImplProvider, accountClientImplProvider);
      this.provideRegionModelProvider = DoubleCheck.provider(regionModelImplProvider);
      // This unmemoized factory is wrapped on the next line. History models take
      // provideWorkoutClientProvider, so all of them share one WorkoutClientImpl.
      this.workoutClientImplProvider = WorkoutClientImpl_Factory.create(provideAccessTokenProvider);
      this.provideWorkoutClientProvider = DoubleCheck.provider(workoutClientImplProvider);
      // The private transfer utility reuses the S3 client built above and differs from the public
      // one only in its bucket. Route book editing and workout sync take this private path.
      this.providerBucketPrivateProvider = DoubleCheck.provider(AwsModule_ProviderBucketPrivateFactory.create());
      this.provideTransferUtilityPrivateE1Provider = DoubleCheck.provider(AwsModule_ProvideTransferUtilityPrivateE1Factory.create(provideApplicationContextProvider, providerBucketPrivateProvider, provideAmazonS3ClientE1Provider));
      // The sprint client is memoized and has no dependencies. Within this class, only
      // SprintServerFirmwareModel reads it.
      this.sprintClientImplProvider = DoubleCheck.provider(SprintClientImpl_Factory.create());
   }

   /**
    * This sets the two device singletons and a fresh dispatching injector on the App. No other
    * members are touched, and the same App object is returned.
    */
   private App injectApp(App app) {
      App_MembersInjector.injectDeviceManager(app, (DeviceManager) provideDeviceManagerProvider.get());
      App_MembersInjector.injectDeviceProvider(app, (DeviceProvider) provideDeviceProvider.get());
      // The App receives the top-level 40-entry injector. RouteBookListFragment is absent from
      // that map; it appears only in the map built inside RouteBookListUISubcomponentImpl.
      App_MembersInjector.injectAndroidInjector(app, dispatchingAndroidInjectorOfObject());
      return app;
   }

   // Injector factories keyed by the class each one injects
   private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The map has forty entries, matching the expected size. Guava's builder rejects duplicate
      // keys at build() with IllegalArgumentException, so registering a class twice would fail the
      // first time any injector is created. Because the values are providers, no subcomponent
      // factory is constructed until an instance of the keyed class is injected.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(40)
            .put(LoginUI.class, loginUISubcomponentFactoryProvider)
            .put(RegistryUI.class, registryUISubcomponentFactoryProvider)
            .put(ResetPasswordUI.class, resetPasswordUISubcomponentFactoryProvider)
            .put(UpdatePasswordUI.class, updatePasswordUISubcomponentFactoryProvider)
            .put(ResetPasswordRequestVerificationCodeUI.class, resetPasswordRequestVerificationCodeUISubcomponentFactoryProvider)
            .put(RegionPreferenceUI.class, regionPreferenceUISubcomponentFactoryProvider)
            .put(SelectionRegionUI.class, selectionRegionUISubcomponentFactoryProvider)
            .put(AccountProfileUI.class, accountProfileUISubcomponentFactoryProvider)
            .put(AccountPreferenceUI.class, accountPreferenceUISubcomponentFactoryProvider)
            .put(UserProfileFragment.class, userProfileFragmentSubcomponentFactoryProvider)
            .put(SearchDeviceUI.class, searchDeviceUISubcomponentFactoryProvider)
            .put(SprintSettingsHomeUI.class, sprintSettingsHomeUISubcomponentFactoryProvider)
            .put(XossDeviceSettingsHomeUI.class, xossDeviceSettingsHomeUISubcomponentFactoryProvider)
            .put(SprintPersonalSettingsUI.class, sprintPersonalSettingsUISubcomponentFactoryProvider)
            .put(SprintWatchfaceSettingsUI.class, sprintWatchfaceSettingsUISubcomponentFactoryProvider)
            .put(SprintPersonalSettingsFragment.class, sprintPersonalSettingsFragmentSubcomponentFactoryProvider)
            .put(SprintBikeSettingsFragment.class, sprintBikeSettingsFragmentSubcomponentFactoryProvider)
            .put(SprintWatchfaceSettingsFragment.class, sprintWatchfaceSettingsFragmentSubcomponentFactoryProvider)
            .put(SprintNavUI.class, sprintNavUISubcomponentFactoryProvider)
            .put(SprintMapUI.class, sprintMapUISubcomponentFactoryProvider)
            .put(SprintNavigationSyncUI.class, sprintNavigationSyncUISubcomponentFactoryProvider)
            .put(SprintFirmwareUpdateUI.class, sprintFirmwareUpdateUISubcomponentFactoryProvider)
            .put(SprintSettingsFragment.class, sprintSettingsFragmentSubcomponentFactoryProvider)
            .put(HistoryListFragment.class, historyListFragmentSubcomponentFactoryProvider)
            .put(WorkoutDetailFragment.class, workoutDetailFragmentSubcomponentFactoryProvider)
            .put(WorkoutDetailActivity.class, workoutDetailActivitySubcomponentFactoryProvider)
            .put(WorkoutChartFragment.class, workoutChartFragmentSubcomponentFactoryProvider)
            .put(WorkoutSummaryFragment.class, workoutSummaryFragmentSubcomponentFactoryProvider)
            .put(WorkoutPowerFragment.class, workoutPowerFragmentSubcomponentFactoryProvider)
            .put(WorkoutMapFragment.class, workoutMapFragmentSubcomponentFactoryProvider)
            .put(WorkoutEditActivity.class, workoutEditActivitySubcomponentFactoryProvider)
            .put(WorkoutSyncService.class, workoutSyncServiceSubcomponentFactoryProvider)
            .put(RouteBookListUI.class, routeBookListUISubcomponentFactoryProvider)
            .put(RouteBookCreateUI.class, routeBookCreateUISubcomponentFactoryProvider)
            .put(RouteBookDetailUI.class, routeBookDetailUISubcomponentFactoryProvider)
            .put(RouteBookEditUI.class, routeBookEditUISubcomponentFactoryProvider)
            .put(RouteBookPoiSearchUI.class, routeBookPoiSearchUISubcomponentFactoryProvider)
            .put(SprintHomeUI.class, sprintHomeUISubcomponentFactoryProvider)
            .put(XossDeviceHomeUI.class, xossDeviceHomeUISubcomponentFactoryProvider)
            .put(MainUI.class, mainUISubcomponentFactoryProvider)
            .build();
   }

   /**
    * Each call returns a new builder. The component it builds keeps no state and reads the outer
    * providers, so separate AccountComponent instances hand out the same singletons.
    */
   @Override
   public AccountComponent.Builder getAccountComponent() {
      return new AccountComponentBuilder();
   }

   /**
    * As with the account component, each call yields a new builder, and the SprintComponentImpl it
    * makes holds no fields. All shared objects come from this outer instance.
    */
   @Override
   public SprintComponent.Builder getSprintComponent() {
      return new SprintComponentBuilder();
   }

   /**
    * The App is injected through the private helper, which also builds its dispatching injector at
    * this point.
    */
   @Override
   public void inject(App app) {
      injectApp(app);
   }

   /**
    * Builder collects optional modules. Any module left unset is replaced with a new default
    * instance in build(), so build() works with none set.
    */
   public static final class Builder {
      private AppModule appModule;
      private XOSSDeviceModule xOSSDeviceModule;

      private Builder() {
      }

      /**
       * A null module is rejected immediately with NullPointerException from Preconditions,
       * instead of surfacing later inside build().
       */
      public Builder appModule(AppModule appModule) {
         this.appModule = (AppModule) Preconditions.checkNotNull(appModule);
         return this;
      }

      /**
       * Missing modules are filled in before construction. Calling build() twice returns two
       * independent components, each with its own memoized singletons, even though both may share
       * the same module objects.
       */
      public XOSSApplicationComponent build() {
         if (this.appModule == null) {
            this.appModule = new AppModule();
         }
         if (this.xOSSDeviceModule == null) {
            this.xOSSDeviceModule = new XOSSDeviceModule();
         }
         return new DaggerXOSSApplicationComponent(this.appModule, this.xOSSDeviceModule);
      }

      /**
       * The DeviceModule is only null-checked and nothing is stored. build() continues to use
       * xOSSDeviceModule or its default.
       */
      @Deprecated
      public Builder deviceModule(DeviceModule deviceModule) {
         Preconditions.checkNotNull(deviceModule);
         return this;
      }

      /**
       * This stores the device module whose factories initialize uses for the DeviceManager and
       * DeviceProvider singletons. A null module is rejected here.
       */
      public Builder xOSSDeviceModule(XOSSDeviceModule xOSSDeviceModule) {
         this.xOSSDeviceModule = Preconditions.checkNotNull(xOSSDeviceModule);
         return this;
      }
   }

   /**
    * builder() returns a new AccountComponentImpl on each call. The class is an inner class so
    * that it can read the outer component's providers and appModule.
    */
   private final class AccountComponentBuilder implements AccountComponent.Builder {
      @Override
      public AccountComponent builder() {
         return DaggerXOSSApplicationComponent.this.new AccountComponentImpl();
      }
   }

   /**
    * This class holds no fields: each helper builds fresh objects on demand and pulls singletons
    * from the outer component. Its inject overloads cover account-related helpers and screens that
    * are absent from the dispatching map, such as MainFragment, LauncherUI and the profile
    * preferences.
    */
   private final class AccountComponentImpl implements AccountComponent {
      private XOSSTrainingPeaksModel injectXOSSTrainingPeaksModel(XOSSTrainingPeaksModel instance) {
         // Only the component-wide AccountClient is set here. Every XOSSTrainingPeaksModel passed
         // in therefore talks through the same client as login and the account model.
         XOSSTrainingPeaksModel_MembersInjector.injectAccountClient(instance, (AccountClient) DaggerXOSSApplicationComponent.this.accountClientImplProvider.get());
         return instance;
      }

      /**
       * The manager gets a newly built StravaUploadModelImpl plus the shared AccountManager. Two
       * managers injected here never share an upload model, though they do share the manager.
       */
      private XossSprintHistorySyncManager injectXossSprintHistorySyncManager(XossSprintHistorySyncManager instance) {
         XossSprintHistorySyncManager_MembersInjector.injectStravaUploadModel(instance, stravaUploadModelImpl());
         XossSprintHistorySyncManager_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      /**
       * This builds a short-lived StravaAuthtenticationModelImpl solely to read a token through
       * StravaModule. The returned String is fixed at that moment, so an upload model keeps the
       * token that was current when it was injected.
       */
      private String stravaAccessTokenString() {
         return StravaModule.provideAccessToken(stravaAuthtenticationModelImpl());
      }

      /**
       * Each call creates a new instance, constructed with the application context taken straight
       * from the AppModule and then given the shared AccountClient.
       */
      private StravaAuthtenticationModelImpl stravaAuthtenticationModelImpl() {
         return injectStravaAuthtenticationModelImpl(StravaAuthtenticationModelImpl_Factory.newInstance(AppModule_ProvideApplicationContextFactory.provideApplicationContext(DaggerXOSSApplicationComponent.this.appModule)));
      }

      /**
       * The empty instance is created first, and only then does injectStravaUploadModelImpl fetch
       * a token through stravaAccessTokenString. One call yields one StravaUploadModelImpl, one
       * auxiliary StravaAuthtenticationModelImpl and one token string.
       */
      private StravaUploadModelImpl stravaUploadModelImpl() {
         return injectStravaUploadModelImpl(StravaUploadModelImpl_Factory.newInstance());
      }

      /**
       * This calls TrainingPeaksModule directly with the application context. Nothing is cached,
       * so each call returns whatever the module method creates.
       */
      @Override
      public TrainingPeaksAuthModel getTrainingPeaksModel() {
         return TrainingPeaksModule_ProviderTrainingPeaksAuthModelFactory.providerTrainingPeaksAuthModel(AppModule_ProvideApplicationContextFactory.provideApplicationContext(DaggerXOSSApplicationComponent.this.appModule));
      }

      /**
       * Each call returns a new, fully injected auth model rather than a shared one. Callers that
       * compare references will see distinct objects.
       */
      @Override
      public StravaAuthenticationModel getStravaAuthenticationModel() {
         return stravaAuthtenticationModelImpl();
      }

      @Override
      public void inject(AccountManager instance) {
         injectAccountManager(instance);
      }

      /**
       * This overload performs no injection. An instance passed here keeps its members exactly as
       * they were.
       */
      @Override
      public void inject(StravaAuthenticationModel instance) {
      }

      @Override
      public void inject(XOSSTrainingPeaksModel instance) {
         injectXOSSTrainingPeaksModel(instance);
      }

      @Override
      public void inject(XossSprintHistorySyncManager instance) {
         injectXossSprintHistorySyncManager(instance);
      }

      @Override
      public void inject(AccountEditTextPreferenceDialogUI instance) {
         injectAccountEditTextPreferenceDialogUI(instance);
      }

      @Override
      public void inject(MainFragment instance) {
         injectMainFragment(instance);
      }

      @Override
      public void inject(LauncherUI instance) {
         injectLauncherUI(instance);
      }

      @Override
      public void inject(ProfileAvatarPreference instance) {
         injectProfileAvatarPreference(instance);
      }

      @Override
      public void inject(AccountProfileAvatarPreference instance) {
         injectAccountProfileAvatarPreference(instance);
      }

      @Override
      public void inject(AccountProfilePreference instance) {
         injectAccountProfilePreference(instance);
      }

      /**
       * Both models are handed over as Lazy wrappers, so nothing is built during this call; the
       * first get() on each Lazy fetches the memoized model. AccountModelImpl itself takes
       * provideAccountManagerProvider, so resolving it eagerly here would call back into that
       * provider while the manager is being injected.
       */
      private AccountManager injectAccountManager(AccountManager instance) {
         // DoubleCheck.lazy wraps an already memoized provider. The Lazy and every other consumer
         // of accountModelImplProvider therefore end up with the same AccountModelImpl.
         AccountManager_MembersInjector.injectAccountModelRef(instance, DoubleCheck.lazy(DaggerXOSSApplicationComponent.this.accountModelImplProvider));
         AccountManager_MembersInjector.injectRegionModelLazy(instance, DoubleCheck.lazy(DaggerXOSSApplicationComponent.this.provideRegionModelProvider));
         return instance;
      }

      /**
       * The same auth-model wiring is repeated in SprintComponentImpl and
       * UserProfileFragmentSubcomponentImpl. A change to how this model is injected has to be made
       * in all three places.
       */
      private StravaAuthtenticationModelImpl injectStravaAuthtenticationModelImpl(StravaAuthtenticationModelImpl instance) {
         StravaAuthtenticationModelImpl_MembersInjector.injectAccountClient(instance, (AccountClient) DaggerXOSSApplicationComponent.this.accountClientImplProvider.get());
         return instance;
      }

      private StravaUploadModelImpl injectStravaUploadModelImpl(StravaUploadModelImpl instance) {
         StravaUploadModelImpl_MembersInjector.injectAccessToken(instance, stravaAccessTokenString());
         return instance;
      }

      private AccountEditTextPreferenceDialogUI injectAccountEditTextPreferenceDialogUI(AccountEditTextPreferenceDialogUI instance) {
         AccountEditTextPreferenceDialogUI_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      private MainFragment injectMainFragment(MainFragment instance) {
         MainFragment_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      private LauncherUI injectLauncherUI(LauncherUI instance) {
         LauncherUI_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      /**
       * Two setters receive the same memoized UserProfile. The AccountProfilePreference injector
       * fills the member this class inherits, and then ProfileAvatarPreference's own injector
       * fills its member. Both references point at one object, so a change made through either is
       * visible through the other.
       */
      private ProfileAvatarPreference injectProfileAvatarPreference(ProfileAvatarPreference instance) {
         AccountProfilePreference_MembersInjector.injectUserProfile(instance, (UserProfile) DaggerXOSSApplicationComponent.this.provideUserProfileProvider.get());
         ProfileAvatarPreference_MembersInjector.injectProfile(instance, (UserProfile) DaggerXOSSApplicationComponent.this.provideUserProfileProvider.get());
         return instance;
      }

      /**
       * The wiring matches the avatar preference above: the inherited member and the class's own
       * profile member both get the single memoized UserProfile.
       */
      private AccountProfileAvatarPreference injectAccountProfileAvatarPreference(AccountProfileAvatarPreference instance) {
         AccountProfilePreference_MembersInjector.injectUserProfile(instance, (UserProfile) DaggerXOSSApplicationComponent.this.provideUserProfileProvider.get());
         AccountProfileAvatarPreference_MembersInjector.injectProfile(instance, (UserProfile) DaggerXOSSApplicationComponent.this.provideUserProfileProvider.get());
         return instance;
      }

      private AccountProfilePreference injectAccountProfilePreference(AccountProfilePreference instance) {
         AccountProfilePreference_MembersInjector.injectUserProfile(instance, (UserProfile) DaggerXOSSApplicationComponent.this.provideUserProfileProvider.get());
         return instance;
      }
   }

   /**
    * Every SubcomponentFactory below follows this pattern. create null-checks the instance, so a
    * null fails here with NullPointerException, and then wraps it in a new subcomponent. No
    * factory caches its result, so each injection gets fresh presenters.
    */
   private final class AccountPreferenceUISubcomponentFactory implements AccountViewModule_ProvideAccountPreferenceUI.AccountPreferenceUISubcomponent.Factory {
      @Override
      public AccountViewModule_ProvideAccountPreferenceUI.AccountPreferenceUISubcomponent create(AccountPreferenceUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new AccountPreferenceUISubcomponentImpl(instance);
      }
   }

   /**
    * seedInstance is the screen being injected. It doubles as the view handed to the presenter,
    * which ties the presenter to this one screen object.
    */
   private final class AccountPreferenceUISubcomponentImpl implements AccountViewModule_ProvideAccountPreferenceUI.AccountPreferenceUISubcomponent {
      private final AccountPreferenceUI seedInstance;

      private AccountPreferenceUISubcomponentImpl(AccountPreferenceUI instance) {
         this.seedInstance = instance;
      }

      /**
       * This builds a new presenter on each call. injectAccountPreferenceUI calls it once, so each
       * injected screen gets exactly one presenter.
       */
      private AccountPreferencePresenterImpl accountPreferencePresenterImpl() {
         return injectAccountPreferencePresenterImpl(AccountPreferencePresenterImpl_Factory.newInstance());
      }

      private AccountPreferencePresenterImpl injectAccountPreferencePresenterImpl(AccountPreferencePresenterImpl instance) {
         AccountPreferencePresenterImpl_MembersInjector.injectAccountModel(instance, (AccountModel) DaggerXOSSApplicationComponent.this.accountModelImplProvider.get());
         AccountPreferencePresenterImpl_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         // The presenter's view is set to the same screen that the presenter is then injected
         // into, which creates a two-way reference between them.
         AccountPreferencePresenterImpl_MembersInjector.injectPreferenceView(instance, this.seedInstance);
         return instance;
      }

      private AccountPreferenceUI injectAccountPreferenceUI(AccountPreferenceUI instance) {
         AccountPreferenceUI_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         // The account model and AccountManager given to the presenter are the component-wide
         // singletons, and the screen receives the same AccountManager directly as well.
         AccountPreferenceUI_MembersInjector.injectAccountPreferencePresenter(instance, accountPreferencePresenterImpl());
         return instance;
      }

      @Override
      public void inject(AccountPreferenceUI instance) {
         injectAccountPreferenceUI(instance);
      }
   }

   private final class AccountProfileUISubcomponentFactory implements AccountViewModule_ProvideAccountProfileUI.AccountProfileUISubcomponent.Factory {
      @Override
      public AccountViewModule_ProvideAccountProfileUI.AccountProfileUISubcomponent create(AccountProfileUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new AccountProfileUISubcomponentImpl(instance);
      }
   }

   /**
    * This subcomponent keeps no seed instance, because the only member set on the screen is the
    * dispatching injector and that needs nothing from the instance.
    */
   private final class AccountProfileUISubcomponentImpl implements AccountViewModule_ProvideAccountProfileUI.AccountProfileUISubcomponent {
      private AccountProfileUISubcomponentImpl(AccountProfileUI instance) {
      }

      private AccountProfileUI injectAccountProfileUI(AccountProfileUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         return instance;
      }

      @Override
      public void inject(AccountProfileUI instance) {
         injectAccountProfileUI(instance);
      }
   }

   private final class HistoryListFragmentSubcomponentFactory implements HistoryModule_ProviderHistoryList.HistoryListFragmentSubcomponent.Factory {
      @Override
      public HistoryModule_ProviderHistoryList.HistoryListFragmentSubcomponent create(HistoryListFragment instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new HistoryListFragmentSubcomponentImpl(instance);
      }
   }

   /**
    * Unlike the account screens, the history subcomponents keep providers as fields built in
    * initialize. Their DoubleCheck wrappers make the view, model and presenter single within this
    * subcomponent. Because a new subcomponent is created per injection, that amounts to one
    * presenter per injected fragment.
    */
   private final class HistoryListFragmentSubcomponentImpl implements HistoryModule_ProviderHistoryList.HistoryListFragmentSubcomponent {
      private Provider fragmentProvider;
      private Provider historyListModelImplProvider;
      private Provider historyListPresenterImplProvider;
      private Provider providerHistoryListModelProvider;
      private Provider providerHistoryListPresenterProvider;
      private Provider providerHistoryListViewProvider;

      private HistoryListFragmentSubcomponentImpl(HistoryListFragment instance) {
         initialize(instance);
      }

      private HistoryListFragment injectHistoryListFragment(HistoryListFragment instance) {
         DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         // This get() triggers the chain set up in initialize: the view (the fragment itself), a
         // model over the shared workout client, and then the presenter. The presenter is cached
         // for any later get() on this subcomponent.
         HistoryListFragment_MembersInjector.injectHistoryListPresenter(instance, (IHistoryListPresenter) this.providerHistoryListPresenterProvider.get());
         return instance;
      }

      /**
       * The order matters: the view and model providers must exist before
       * HistoryListPresenterImpl_Factory.create captures them.
       */
      private void initialize(HistoryListFragment instance) {
         // InstanceFactory wraps the fragment as a provider so it can feed the presenter factory
         // like any other dependency. InstanceFactory rejects null, which the outer create() has
         // already excluded.
         this.fragmentProvider = InstanceFactory.create(instance);
         this.providerHistoryListViewProvider = DoubleCheck.provider(fragmentProvider);
         // The model is built from the outer component's memoized workout client. Every history
         // list therefore shares that client while getting its own model.
         this.historyListModelImplProvider = HistoryListModelImpl_Factory.create(DaggerXOSSApplicationComponent.this.provideWorkoutClientProvider);
         this.providerHistoryListModelProvider = DoubleCheck.provider(historyListModelImplProvider);
         this.historyListPresenterImplProvider = HistoryListPresenterImpl_Factory.create(providerHistoryListViewProvider, providerHistoryListModelProvider);
         // Presenter construction is deferred until injectHistoryListFragment calls get(). Only at
         // that point are the fragment view and the model resolved.
         this.providerHistoryListPresenterProvider = DoubleCheck.provider(historyListPresenterImplProvider);
      }

      @Override
      public void inject(HistoryListFragment instance) {
         injectHistoryListFragment(instance);
      }
   }

   private final class MainUISubcomponentFactory implements ActivityModule_ProvideMainUI.MainUISubcomponent.Factory {
      @Override
      public ActivityModule_ProvideMainUI.MainUISubcomponent create(MainUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new MainUISubcomponentImpl(instance);
      }
   }

   /**
    * The screen receives only the dispatching injector, which is why the instance passed to the
    * constructor is not stored.
    */
   private final class MainUISubcomponentImpl implements ActivityModule_ProvideMainUI.MainUISubcomponent {
      private MainUISubcomponentImpl(MainUI instance) {
      }

      private MainUI injectMainUI(MainUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         return instance;
      }

      @Override
      public void inject(MainUI instance) {
         injectMainUI(instance);
      }
   }

   private final class LoginUISubcomponentFactory implements AccountViewModule_ProvideLoginUI.LoginUISubcomponent.Factory {
      @Override
      public AccountViewModule_ProvideLoginUI.LoginUISubcomponent create(LoginUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new LoginUISubcomponentImpl(instance);
      }
   }

   /**
    * The presenter shares the component-wide AccountClient and AccountModel, and its view is this
    * screen. The screen also holds the AccountManager singleton.
    */
   private final class LoginUISubcomponentImpl implements AccountViewModule_ProvideLoginUI.LoginUISubcomponent {
      private final LoginUI seedInstance;

      private LoginUISubcomponentImpl(LoginUI instance) {
         this.seedInstance = instance;
      }

      /**
       * The AccountClient, view and AccountModel are set in that order, each taken from the outer
       * singletons or the seed instance.
       */
      private LoginPresenterImpl injectLoginPresenterImpl(LoginPresenterImpl instance) {
         LoginPresenterImpl_MembersInjector.injectAccountClient(instance, (AccountClient) DaggerXOSSApplicationComponent.this.accountClientImplProvider.get());
         LoginPresenterImpl_MembersInjector.injectLoginView(instance, this.seedInstance);
         LoginPresenterImpl_MembersInjector.injectAccountModel(instance, (AccountModel) DaggerXOSSApplicationComponent.this.accountModelImplProvider.get());
         return instance;
      }

      private LoginPresenterImpl loginPresenterImpl() {
         return injectLoginPresenterImpl(LoginPresenterImpl_Factory.newInstance());
      }

      private LoginUI injectLoginUI(LoginUI instance) {
         // Activity-type screens receive a dispatching injector through
         // DaggerActivity_MembersInjector before their own members. The injector object is new,
         // but it is backed by the shared providers.
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         LoginUI_MembersInjector.injectLoginPresenter(instance, loginPresenterImpl());
         LoginUI_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      @Override
      public void inject(LoginUI instance) {
         injectLoginUI(instance);
      }
   }

   private final class RegionPreferenceUISubcomponentFactory implements AccountViewModule_ProvideRegionPreferenceUI.RegionPreferenceUISubcomponent.Factory {
      @Override
      public AccountViewModule_ProvideRegionPreferenceUI.RegionPreferenceUISubcomponent create(RegionPreferenceUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new RegionPreferenceUISubcomponentImpl(instance);
      }
   }

   /**
    * This screen gets no dispatching injector, only a presenter. The presenter is
    * SelectionRegionPresenterImpl, with this preference screen as its region view.
    */
   private final class RegionPreferenceUISubcomponentImpl implements AccountViewModule_ProvideRegionPreferenceUI.RegionPreferenceUISubcomponent {
      private final RegionPreferenceUI seedInstance;

      private RegionPreferenceUISubcomponentImpl(RegionPreferenceUI instance) {
         this.seedInstance = instance;
      }

      /**
       * The presenter is built and injected inside this call, so each injection of the screen
       * yields exactly one new presenter.
       */
      private RegionPreferenceUI injectRegionPreferenceUI(RegionPreferenceUI instance) {
         RegionPreferenceUI_MembersInjector.injectPresenter(instance, selectionRegionPresenterImpl());
         return instance;
      }

      private SelectionRegionPresenterImpl injectSelectionRegionPresenterImpl(SelectionRegionPresenterImpl instance) {
         SelectionRegionPresenterImpl_MembersInjector.injectRegionView(instance, this.seedInstance);
         // The region model, account model and AccountManager are all component-wide singletons.
         // This presenter therefore works on the same objects as the other region and account
         // screens.
         SelectionRegionPresenterImpl_MembersInjector.injectRegionModel(instance, (RegionModel) DaggerXOSSApplicationComponent.this.provideRegionModelProvider.get());
         SelectionRegionPresenterImpl_MembersInjector.injectAccountModel(instance, (AccountModel) DaggerXOSSApplicationComponent.this.accountModelImplProvider.get());
         SelectionRegionPresenterImpl_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      private SelectionRegionPresenterImpl selectionRegionPresenterImpl() {
         return injectSelectionRegionPresenterImpl(SelectionRegionPresenterImpl_Factory.newInstance());
      }

      @Override
      public void inject(RegionPreferenceUI instance) {
         injectRegionPreferenceUI(instance);
      }
   }

   private final class RegistryUISubcomponentFactory implements AccountViewModule_ProvideRegistryUI.RegistryUISubcomponent.Factory {
      @Override
      public AccountViewModule_ProvideRegistryUI.RegistryUISubcomponent create(RegistryUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new RegistryUISubcomponentImpl(instance);
      }
   }

   /**
    * The registry presenter's view is this screen, and its account model is the shared
    * AccountModelImpl. The screen also gets the dispatching injector.
    */
   private final class RegistryUISubcomponentImpl implements AccountViewModule_ProvideRegistryUI.RegistryUISubcomponent {
      private final RegistryUI seedInstance;

      private RegistryUISubcomponentImpl(RegistryUI instance) {
         this.seedInstance = instance;
      }

      private RegistryPresenterImpl injectRegistryPresenterImpl(RegistryPresenterImpl instance) {
         RegistryPresenterImpl_MembersInjector.injectRegistryView(instance, this.seedInstance);
         RegistryPresenterImpl_MembersInjector.injectAccountModel(instance, (AccountModel) DaggerXOSSApplicationComponent.this.accountModelImplProvider.get());
         return instance;
      }

      private RegistryPresenterImpl registryPresenterImpl() {
         return injectRegistryPresenterImpl(RegistryPresenterImpl_Factory.newInstance());
      }

      private RegistryUI injectRegistryUI(RegistryUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         RegistryUI_MembersInjector.injectRegistryPresenter(instance, registryPresenterImpl());
         return instance;
      }

      @Override
      public void inject(RegistryUI instance) {
         injectRegistryUI(instance);
      }
   }

   private final class ResetPasswordRequestVerificationCodeUISubcomponentFactory implements AccountViewModule_PasswordRequestVerificationCodeUI.ResetPasswordRequestVerificationCodeUISubcomponent.Factory {
      @Override
      public AccountViewModule_PasswordRequestVerificationCodeUI.ResetPasswordRequestVerificationCodeUISubcomponent create(ResetPasswordRequestVerificationCodeUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new ResetPasswordRequestVerificationCodeUISubcomponentImpl(instance);
      }
   }

   /**
    * The presenter's view and the shared account model are set through members. The screen
    * additionally receives the AccountManager directly.
    */
   private final class ResetPasswordRequestVerificationCodeUISubcomponentImpl implements AccountViewModule_PasswordRequestVerificationCodeUI.ResetPasswordRequestVerificationCodeUISubcomponent {
      private final ResetPasswordRequestVerificationCodeUI seedInstance;

      private ResetPasswordRequestVerificationCodeUISubcomponentImpl(ResetPasswordRequestVerificationCodeUI instance) {
         this.seedInstance = instance;
      }

      private RequestVerificationCodePresenterImpl injectRequestVerificationCodePresenterImpl(RequestVerificationCodePresenterImpl instance) {
         RequestVerificationCodePresenterImpl_MembersInjector.injectView(instance, this.seedInstance);
         RequestVerificationCodePresenterImpl_MembersInjector.injectAccountModel(instance, (AccountModel) DaggerXOSSApplicationComponent.this.accountModelImplProvider.get());
         return instance;
      }

      private RequestVerificationCodePresenterImpl requestVerificationCodePresenterImpl() {
         return injectRequestVerificationCodePresenterImpl(RequestVerificationCodePresenterImpl_Factory.newInstance());
      }

      private ResetPasswordRequestVerificationCodeUI injectResetPasswordRequestVerificationCodeUI(ResetPasswordRequestVerificationCodeUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         ResetPasswordRequestVerificationCodeUI_MembersInjector.injectPresenter(instance, requestVerificationCodePresenterImpl());
         ResetPasswordRequestVerificationCodeUI_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      @Override
      public void inject(ResetPasswordRequestVerificationCodeUI instance) {
         injectResetPasswordRequestVerificationCodeUI(instance);
      }
   }

   private final class ResetPasswordUISubcomponentFactory implements AccountViewModule_ProvideResetPasswordUI.ResetPasswordUISubcomponent.Factory {
      @Override
      public AccountViewModule_ProvideResetPasswordUI.ResetPasswordUISubcomponent create(ResetPasswordUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new ResetPasswordUISubcomponentImpl(instance);
      }
   }

   /**
    * The wiring mirrors the verification-code screen: the presenter gets this screen and the
    * shared account model, and the screen gets the presenter, injector and AccountManager.
    */
   private final class ResetPasswordUISubcomponentImpl implements AccountViewModule_ProvideResetPasswordUI.ResetPasswordUISubcomponent {
      private final ResetPasswordUI seedInstance;

      private ResetPasswordUISubcomponentImpl(ResetPasswordUI instance) {
         this.seedInstance = instance;
      }

      private ResetPasswordPresenterImpl injectResetPasswordPresenterImpl(ResetPasswordPresenterImpl instance) {
         ResetPasswordPresenterImpl_MembersInjector.injectResetPasswordView(instance, this.seedInstance);
         ResetPasswordPresenterImpl_MembersInjector.injectAccountModel(instance, (AccountModel) DaggerXOSSApplicationComponent.this.accountModelImplProvider.get());
         return instance;
      }

      private ResetPasswordPresenterImpl resetPasswordPresenterImpl() {
         return injectResetPasswordPresenterImpl(ResetPasswordPresenterImpl_Factory.newInstance());
      }

      private ResetPasswordUI injectResetPasswordUI(ResetPasswordUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         ResetPasswordUI_MembersInjector.injectPresenter(instance, resetPasswordPresenterImpl());
         ResetPasswordUI_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      @Override
      public void inject(ResetPasswordUI instance) {
         injectResetPasswordUI(instance);
      }
   }

   private final class RouteBookCreateUISubcomponentFactory implements RouteBookModule_ProvideRouteBookCreateActivity.RouteBookCreateUISubcomponent.Factory {
      @Override
      public RouteBookModule_ProvideRouteBookCreateActivity.RouteBookCreateUISubcomponent create(RouteBookCreateUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new RouteBookCreateUISubcomponentImpl(instance);
      }
   }

   /**
    * The create presenter is built by its constructor with this screen and a plain new
    * RouteBookCreateModelImpl. That model receives no injection from this class.
    */
   private final class RouteBookCreateUISubcomponentImpl implements RouteBookModule_ProvideRouteBookCreateActivity.RouteBookCreateUISubcomponent {
      private final RouteBookCreateUI seedInstance;

      private RouteBookCreateUISubcomponentImpl(RouteBookCreateUI instance) {
         this.seedInstance = instance;
      }

      /**
       * This step is construction only. Unlike the detail and edit models, the create model gets
       * no clients from here.
       */
      private RouteBookCreatePresenterImpl routeBookCreatePresenterImpl() {
         return new RouteBookCreatePresenterImpl(this.seedInstance, new RouteBookCreateModelImpl());
      }

      private RouteBookCreateUI injectRouteBookCreateUI(RouteBookCreateUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         RouteBookCreateUI_MembersInjector.injectCreatePresenter(instance, routeBookCreatePresenterImpl());
         return instance;
      }

      @Override
      public void inject(RouteBookCreateUI instance) {
         injectRouteBookCreateUI(instance);
      }
   }

   private final class RouteBookDetailUISubcomponentFactory implements RouteBookModule_ProvideRouteBookDetailActivity.RouteBookDetailUISubcomponent.Factory {
      @Override
      public RouteBookModule_ProvideRouteBookDetailActivity.RouteBookDetailUISubcomponent create(RouteBookDetailUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new RouteBookDetailUISubcomponentImpl(instance);
      }
   }

   /**
    * The detail presenter is built by its factory with this screen and a new, injected
    * RouteBookDetailModelImpl.
    */
   private final class RouteBookDetailUISubcomponentImpl implements RouteBookModule_ProvideRouteBookDetailActivity.RouteBookDetailUISubcomponent {
      private final RouteBookDetailUI seedInstance;

      private RouteBookDetailUISubcomponentImpl(RouteBookDetailUI instance) {
         this.seedInstance = instance;
      }

      private RouteBookDetailModelImpl injectRouteBookDetailModelImpl(RouteBookDetailModelImpl instance) {
         // Two injectors set a route book client on the model: RouteModelImpl's for the member the
         // model inherits, and RouteBookDetailModelImpl's for its own member. Each
         // RouteBookClientImpl_Factory.newInstance() call makes a separate client, so the model
         // holds two distinct client objects alongside a ModelModule download client.
         RouteModelImpl_MembersInjector.injectRouteBookClient(instance, RouteBookClientImpl_Factory.newInstance());
         RouteModelImpl_MembersInjector.injectDownloadClient(instance, ModelModule_ProviderFileDownloadClientFactory.providerFileDownloadClient());
         RouteBookDetailModelImpl_MembersInjector.injectRouteBookClient(instance, RouteBookClientImpl_Factory.newInstance());
         return instance;
      }

      private RouteBookDetailModelImpl routeBookDetailModelImpl() {
         return injectRouteBookDetailModelImpl(RouteBookDetailModelImpl_Factory.newInstance());
      }

      private RouteBookDetailPresenterImpl routeBookDetailPresenterImpl() {
         return RouteBookDetailPresenterImpl_Factory.newInstance(this.seedInstance, routeBookDetailModelImpl());
      }

      private RouteBookDetailUI injectRouteBookDetailUI(RouteBookDetailUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         RouteBookDetailUI_MembersInjector.injectDetailPresenter(instance, routeBookDetailPresenterImpl());
         return instance;
      }

      @Override
      public void inject(RouteBookDetailUI instance) {
         injectRouteBookDetailUI(instance);
      }
   }

   private final class RouteBookEditUISubcomponentFactory implements RouteBookModule_ProvideRouteBookEditActivity.RouteBookEditUISubcomponent.Factory {
      @Override
      public RouteBookModule_ProvideRouteBookEditActivity.RouteBookEditUISubcomponent create(RouteBookEditUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new RouteBookEditUISubcomponentImpl(instance);
      }
   }

   /**
    * The edit presenter is constructed directly with this screen and a new edit model whose
    * members come partly from the outer singletons.
    */
   private final class RouteBookEditUISubcomponentImpl implements RouteBookModule_ProvideRouteBookEditActivity.RouteBookEditUISubcomponent {
      private final RouteBookEditUI seedInstance;

      private RouteBookEditUISubcomponentImpl(RouteBookEditUI instance) {
         this.seedInstance = instance;
      }

      private RouteBookEditModelImpl injectRouteBookEditModelImpl(RouteBookEditModelImpl instance) {
         // The edit model gets a new route book client but the component-wide S3 client and
         // private-bucket transfer utility. Uploads from here therefore use the same S3 setup as
         // workout sync.
         RouteBookEditModelImpl_MembersInjector.injectRouteBookClient(instance, RouteBookClientImpl_Factory.newInstance());
         RouteBookEditModelImpl_MembersInjector.injectAmazonS3Client(instance, (AmazonS3Client) DaggerXOSSApplicationComponent.this.provideAmazonS3ClientE1Provider.get());
         RouteBookEditModelImpl_MembersInjector.injectTransferUtility(instance, (TransferUtility) DaggerXOSSApplicationComponent.this.provideTransferUtilityPrivateE1Provider.get());
         return instance;
      }

      private RouteBookEditModelImpl routeBookEditModelImpl() {
         return injectRouteBookEditModelImpl(RouteBookEditModelImpl_Factory.newInstance());
      }

      private RouteBookEditPresenterImpl routeBookEditPresenterImpl() {
         return new RouteBookEditPresenterImpl(this.seedInstance, routeBookEditModelImpl());
      }

      private RouteBookEditUI injectRouteBookEditUI(RouteBookEditUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         RouteBookEditUI_MembersInjector.injectEditPresenter(instance, routeBookEditPresenterImpl());
         return instance;
      }

      @Override
      public void inject(RouteBookEditUI instance) {
         injectRouteBookEditUI(instance);
      }
   }

   private final class RouteBookListUISubcomponentFactory implements RouteBookModule_ProvideRouteBookListActivity.RouteBookListUISubcomponent.Factory {
      @Override
      public RouteBookModule_ProvideRouteBookListActivity.RouteBookListUISubcomponent create(RouteBookListUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new RouteBookListUISubcomponentImpl(instance);
      }
   }

   /**
    * This is the only subcomponent with a child. It registers RouteBookListFragment alongside the
    * forty top-level entries, so the fragment can be injected only through an injector built by
    * this class.
    */
   private final class RouteBookListUISubcomponentImpl implements RouteBookModule_ProvideRouteBookListActivity.RouteBookListUISubcomponent {
      /**
       * This is the provider of the child factory. Like the top-level ones, it builds a new
       * stateless factory on each get().
       */
      private Provider routeBookListFragmentSubcomponentFactoryProvider;

      private RouteBookListUISubcomponentImpl(RouteBookListUI instance) {
         initialize(instance);
      }

      private RouteBookListUI injectRouteBookListUI(RouteBookListUI instance) {
         // The unqualified call binds to this class's own dispatchingAndroidInjectorOfObject, not
         // the outer one. The activity therefore receives the 41-entry injector that knows
         // RouteBookListFragment; qualifying the call with DaggerXOSSApplicationComponent.this
         // would drop that entry.
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
         return instance;
      }

      /**
       * The instance parameter is unused. Only the child factory provider is set up, and the
       * anonymous class defers creating a factory until get().
       */
      private void initialize(final RouteBookListUI instance) {
         this.routeBookListFragmentSubcomponentFactoryProvider = new Provider<RouteBookListMvpModule_ProvideRouteBookListFragment.RouteBookListFragmentSubcomponent.Factory>() {
            @Override
            public RouteBookListMvpModule_ProvideRouteBookListFragment.RouteBookListFragmentSubcomponent.Factory get() {
               return new RouteBookListFragmentSubcomponentFactory();
            }
         };
      }

      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
         // This copies all forty outer entries and adds the fragment, giving 41 entries to match
         // the expected size. Reusing an outer key here would make Guava's builder throw
         // IllegalArgumentException at build().
         return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(41)
               .put(LoginUI.class, DaggerXOSSApplicationComponent.this.loginUISubcomponentFactoryProvider)
               .put(RegistryUI.class, DaggerXOSSApplicationComponent.this.registryUISubcomponentFactoryProvider)
               .put(ResetPasswordUI.class, DaggerXOSSApplicationComponent.this.resetPasswordUISubcomponentFactoryProvider)
               .put(UpdatePasswordUI.class, DaggerXOSSApplicationComponent.this.updatePasswordUISubcomponentFactoryProvider)
               .put(ResetPasswordRequestVerificationCodeUI.class, DaggerXOSSApplicationComponent.this.resetPasswordRequestVerificationCodeUISubcomponentFactoryProvider)
               .put(RegionPreferenceUI.class, DaggerXOSSApplicationComponent.this.regionPreferenceUISubcomponentFactoryProvider)
               .put(SelectionRegionUI.class, DaggerXOSSApplicationComponent.this.selectionRegionUISubcomponentFactoryProvider)
               .put(AccountProfileUI.class, DaggerXOSSApplicationComponent.this.accountProfileUISubcomponentFactoryProvider)
               .put(AccountPreferenceUI.class, DaggerXOSSApplicationComponent.this.accountPreferenceUISubcomponentFactoryProvider)
               .put(UserProfileFragment.class, DaggerXOSSApplicationComponent.this.userProfileFragmentSubcomponentFactoryProvider)
               .put(SearchDeviceUI.class, DaggerXOSSApplicationComponent.this.searchDeviceUISubcomponentFactoryProvider)
               .put(SprintSettingsHomeUI.class, DaggerXOSSApplicationComponent.this.sprintSettingsHomeUISubcomponentFactoryProvider)
               .put(XossDeviceSettingsHomeUI.class, DaggerXOSSApplicationComponent.this.xossDeviceSettingsHomeUISubcomponentFactoryProvider)
               .put(SprintPersonalSettingsUI.class, DaggerXOSSApplicationComponent.this.sprintPersonalSettingsUISubcomponentFactoryProvider)
               .put(SprintWatchfaceSettingsUI.class, DaggerXOSSApplicationComponent.this.sprintWatchfaceSettingsUISubcomponentFactoryProvider)
               .put(SprintPersonalSettingsFragment.class, DaggerXOSSApplicationComponent.this.sprintPersonalSettingsFragmentSubcomponentFactoryProvider)
               .put(SprintBikeSettingsFragment.class, DaggerXOSSApplicationComponent.this.sprintBikeSettingsFragmentSubcomponentFactoryProvider)
               .put(SprintWatchfaceSettingsFragment.class, DaggerXOSSApplicationComponent.this.sprintWatchfaceSettingsFragmentSubcomponentFactoryProvider)
               .put(SprintNavUI.class, DaggerXOSSApplicationComponent.this.sprintNavUISubcomponentFactoryProvider)
               .put(SprintMapUI.class, DaggerXOSSApplicationComponent.this.sprintMapUISubcomponentFactoryProvider)
               .put(SprintNavigationSyncUI.class, DaggerXOSSApplicationComponent.this.sprintNavigationSyncUISubcomponentFactoryProvider)
               .put(SprintFirmwareUpdateUI.class, DaggerXOSSApplicationComponent.this.sprintFirmwareUpdateUISubcomponentFactoryProvider)
               .put(SprintSettingsFragment.class, DaggerXOSSApplicationComponent.this.sprintSettingsFragmentSubcomponentFactoryProvider)
               .put(HistoryListFragment.class, DaggerXOSSApplicationComponent.this.historyListFragmentSubcomponentFactoryProvider)
               .put(WorkoutDetailFragment.class, DaggerXOSSApplicationComponent.this.workoutDetailFragmentSubcomponentFactoryProvider)
               .put(WorkoutDetailActivity.class, DaggerXOSSApplicationComponent.this.workoutDetailActivitySubcomponentFactoryProvider)
               .put(WorkoutChartFragment.class, DaggerXOSSApplicationComponent.this.workoutChartFragmentSubcomponentFactoryProvider)
               .put(WorkoutSummaryFragment.class, DaggerXOSSApplicationComponent.this.workoutSummaryFragmentSubcomponentFactoryProvider)
               .put(WorkoutPowerFragment.class, DaggerXOSSApplicationComponent.this.workoutPowerFragmentSubcomponentFactoryProvider)
               .put(WorkoutMapFragment.class, DaggerXOSSApplicationComponent.this.workoutMapFragmentSubcomponentFactoryProvider)
               .put(WorkoutEditActivity.class, DaggerXOSSApplicationComponent.this.workoutEditActivitySubcomponentFactoryProvider)
               .put(WorkoutSyncService.class, DaggerXOSSApplicationComponent.this.workoutSyncServiceSubcomponentFactoryProvider)
               .put(RouteBookListUI.class, DaggerXOSSApplicationComponent.this.routeBookListUISubcomponentFactoryProvider)
               .put(RouteBookCreateUI.class, DaggerXOSSApplicationComponent.this.routeBookCreateUISubcomponentFactoryProvider)
               .put(RouteBookDetailUI.class, DaggerXOSSApplicationComponent.this.routeBookDetailUISubcomponentFactoryProvider)
               .put(RouteBookEditUI.class, DaggerXOSSApplicationComponent.this.routeBookEditUISubcomponentFactoryProvider)
               .put(RouteBookPoiSearchUI.class, DaggerXOSSApplicationComponent.this.routeBookPoiSearchUISubcomponentFactoryProvider)
               .put(SprintHomeUI.class, DaggerXOSSApplicationComponent.this.sprintHomeUISubcomponentFactoryProvider)
               .put(XossDeviceHomeUI.class, DaggerXOSSApplicationComponent.this.xossDeviceHomeUISubcomponentFactoryProvider)
               .put(MainUI.class, DaggerXOSSApplicationComponent.this.mainUISubcomponentFactoryProvider)
               .put(RouteBookListFragment.class, routeBookListFragmentSubcomponentFactoryProvider)
               .build();
      }

      @Override
      public void inject(RouteBookListUI instance) {
         injectRouteBookListUI(instance);
      }

      /**
       * Like the outer version, this rebuilds the 41-entry map and a new injector on every call.
       */
      private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
         return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
      }

      /**
       * The fragment factory is an inner class of this activity subcomponent, so the subcomponents
       * it creates can reach this class's injector.
       */
      private final class RouteBookListFragmentSubcomponentFactory implements RouteBookListMvpModule_ProvideRouteBookListFragment.RouteBookListFragmentSubcomponent.Factory {
         @Override
         public RouteBookListMvpModule_ProvideRouteBookListFragment.RouteBookListFragmentSubcomponent create(RouteBookListFragment instance) {
            Preconditions.checkNotNull(instance);
            return RouteBookListUISubcomponentImpl.this.new RouteBookListFragmentSubcomponentImpl(instance);
         }
      }

      /**
       * The seed fragment becomes the list presenter's view. A new list model, with its own route
       * book client, is created per injection.
       */
      private final class RouteBookListFragmentSubcomponentImpl implements RouteBookListMvpModule_ProvideRouteBookListFragment.RouteBookListFragmentSubcomponent {
         private final RouteBookListFragment seedInstance;

         private RouteBookListFragmentSubcomponentImpl(RouteBookListFragment instance) {
            this.seedInstance = instance;
         }

         private RouteBookListFragment injectRouteBookListFragment(RouteBookListFragment instance) {
            // The fragment receives the activity-level 41-entry injector as well, so lookups made
            // through it see the fragment entry plus all outer entries.
            DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, RouteBookListUISubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
            RouteBookListFragment_MembersInjector.injectListPresenter(instance, routeBookListPresenterImpl());
            return instance;
         }

         private RouteBookListModelImpl injectRouteBookListModelImpl(RouteBookListModelImpl instance) {
            RouteBookListModelImpl_MembersInjector.injectRouteBookClient(instance, RouteBookClientImpl_Factory.newInstance());
            return instance;
         }

         private RouteBookListModelImpl routeBookListModelImpl() {
            return injectRouteBookListModelImpl(RouteBookListModelImpl_Factory.newInstance());
         }

         private RouteBookListPresenterImpl routeBookListPresenterImpl() {
            // The presenter is constructed with this fragment as its view and a new list model
            // holding its own new route book client.
            return RouteBookListPresenterImpl_Factory.newInstance(this.seedInstance, routeBookListModelImpl());
         }

         @Override
         public void inject(RouteBookListFragment instance) {
            injectRouteBookListFragment(instance);
         }
      }
   }

   private final class RouteBookPoiSearchUISubcomponentFactory implements RouteBookModule_ProvideRouteBookPoiSearchActivity.RouteBookPoiSearchUISubcomponent.Factory {
      @Override
      public RouteBookModule_ProvideRouteBookPoiSearchActivity.RouteBookPoiSearchUISubcomponent create(RouteBookPoiSearchUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new RouteBookPoiSearchUISubcomponentImpl(instance);
      }
   }

   /**
    * This mirrors the create screen: the presenter and model are built directly with new, and no
    * members are injected into either.
    */
   private final class RouteBookPoiSearchUISubcomponentImpl implements RouteBookModule_ProvideRouteBookPoiSearchActivity.RouteBookPoiSearchUISubcomponent {
      private final RouteBookPoiSearchUI seedInstance;

      private RouteBookPoiSearchUISubcomponentImpl(RouteBookPoiSearchUI instance) {
         this.seedInstance = instance;
      }

      private RouteBookPoiSearchPresenterImpl routeBookPoiSearchPresenterImpl() {
         return new RouteBookPoiSearchPresenterImpl(this.seedInstance, new RouteBookPoiSearchModelImpl());
      }

      private RouteBookPoiSearchUI injectRouteBookPoiSearchUI(RouteBookPoiSearchUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         RouteBookPoiSearchUI_MembersInjector.injectSearchPresenter(instance, routeBookPoiSearchPresenterImpl());
         return instance;
      }

      @Override
      public void inject(RouteBookPoiSearchUI instance) {
         injectRouteBookPoiSearchUI(instance);
      }
   }

   /**
    * create takes Object and casts it to SearchDeviceUI. The dispatcher reaches this factory
    * through the SearchDeviceUI.class key; an instance of another type would fail with
    * ClassCastException after the null check, and the same cast happens again in inject(Object).
    */
   private final class SearchDeviceUISubcomponentFactory implements SprintViewModule_ProvideSearchSprintUI.SearchDeviceUISubcomponent.Factory {
      @Override
      public SprintViewModule_ProvideSearchSprintUI.SearchDeviceUISubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SearchDeviceUISubcomponentImpl((SearchDeviceUI) instance);
      }
   }

   private final class SearchDeviceUISubcomponentImpl implements SprintViewModule_ProvideSearchSprintUI.SearchDeviceUISubcomponent {
      private final SearchDeviceUI seedInstance;

      private SearchDeviceUISubcomponentImpl(SearchDeviceUI instance) {
         this.seedInstance = instance;
      }

      private SearchSprintPresenterImpl searchSprintPresenterImpl() {
         // Each injection creates a presenter bound to the application context, the component-wide
         // DeviceProvider and this screen. The screen itself gets no dispatching injector.
         return new SearchSprintPresenterImpl(AppModule_ProvideApplicationContextFactory.provideApplicationContext(DaggerXOSSApplicationComponent.this.appModule), (DeviceProvider) DaggerXOSSApplicationComponent.this.provideDeviceProvider.get(), this.seedInstance);
      }

      private SearchDeviceUI injectSearchDeviceUI(SearchDeviceUI instance) {
         SearchDeviceUI_MembersInjector.injectPresenter(instance, searchSprintPresenterImpl());
         return instance;
      }

      @Override
      public void inject(Object instance) {
         injectSearchDeviceUI((SearchDeviceUI) instance);
      }
   }

   private final class SelectionRegionUISubcomponentFactory implements AccountViewModule_ProvideSelectionRegionUI.SelectionRegionUISubcomponent.Factory {
      @Override
      public AccountViewModule_ProvideSelectionRegionUI.SelectionRegionUISubcomponent create(SelectionRegionUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SelectionRegionUISubcomponentImpl(instance);
      }
   }

   /**
    * Only the dispatching injector is set. The constructor ignores the instance because no binding
    * needs it.
    */
   private final class SelectionRegionUISubcomponentImpl implements AccountViewModule_ProvideSelectionRegionUI.SelectionRegionUISubcomponent {
      private SelectionRegionUISubcomponentImpl(SelectionRegionUI instance) {
      }

      private SelectionRegionUI injectSelectionRegionUI(SelectionRegionUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         return instance;
      }

      @Override
      public void inject(SelectionRegionUI instance) {
         injectSelectionRegionUI(instance);
      }
   }

   /**
    * This factory null-checks and casts, then builds a subcomponent whose inject does nothing. The
    * map entry still lets this fragment request injection through the dispatcher without the
    * IllegalArgumentException that an unregistered class would cause.
    */
   private final class SprintBikeSettingsFragmentSubcomponentFactory implements SprintViewModule_ProviderSprintBikeSettingsFragment.SprintBikeSettingsFragmentSubcomponent.Factory {
      @Override
      public SprintViewModule_ProviderSprintBikeSettingsFragment.SprintBikeSettingsFragmentSubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SprintBikeSettingsFragmentSubcomponentImpl((SprintBikeSettingsFragment) instance);
      }
   }

   /**
    * The subcomponent holds nothing, and inject(Object) leaves the fragment's members as they are.
    */
   private final class SprintBikeSettingsFragmentSubcomponentImpl implements SprintViewModule_ProviderSprintBikeSettingsFragment.SprintBikeSettingsFragmentSubcomponent {
      private SprintBikeSettingsFragmentSubcomponentImpl(SprintBikeSettingsFragment instance) {
      }

      @Override
      public void inject(Object instance) {
      }
   }

   /**
    * As with AccountComponentBuilder, each builder() call produces a new, stateless
    * SprintComponentImpl.
    */
   private final class SprintComponentBuilder implements SprintComponent.Builder {
      @Override
      public SprintComponent builder() {
         return DaggerXOSSApplicationComponent.this.new SprintComponentImpl();
      }
   }

   /**
    * This class injects sync managers created outside the dispatching injector. Like
    * AccountComponentImpl it keeps no fields and repeats that class's upload-model and token
    * helpers, so changes to that wiring must be made in both.
    */
   private final class SprintComponentImpl implements SprintComponent {
      @Override
      public void inject(SprintNavigationSyncManager instance) {
         injectSprintNavigationSyncManager(instance);
      }

      @Override
      public void inject(XossGHistorySyncManager instance) {
         injectXossGHistorySyncManager(instance);
      }

      @Override
      public void inject(XossSprintHistorySyncManager instance) {
         injectXossSprintHistorySyncManager(instance);
      }

      private SprintNavFileModelImpl injectSprintNavFileModelImpl(SprintNavFileModelImpl instance) {
         RouteModelImpl_MembersInjector.injectRouteBookClient(instance, RouteBookClientImpl_Factory.newInstance());
         RouteModelImpl_MembersInjector.injectDownloadClient(instance, ModelModule_ProviderFileDownloadClientFactory.providerFileDownloadClient());
         return instance;
      }

      /**
       * The local and device navigation models each get their own SprintNavFileModelImpl, because
       * sprintNavFileModelImpl() builds a new one per call. One injection therefore creates two
       * file models, each injected separately with route book and download clients.
       */
      private SprintNavigationSyncManager injectSprintNavigationSyncManager(SprintNavigationSyncManager instance) {
         SprintNavigationSyncManager_MembersInjector.injectLocalModel(instance, sprintLocalNavigationModel());
         SprintNavigationSyncManager_MembersInjector.injectDeviceNavigationLushuModel(instance, sprintDeviceNavigationModel());
         return instance;
      }

      private StravaAuthtenticationModelImpl injectStravaAuthtenticationModelImpl(StravaAuthtenticationModelImpl instance) {
         StravaAuthtenticationModelImpl_MembersInjector.injectAccountClient(instance, (AccountClient) DaggerXOSSApplicationComponent.this.accountClientImplProvider.get());
         return instance;
      }

      private StravaUploadModelImpl injectStravaUploadModelImpl(StravaUploadModelImpl instance) {
         StravaUploadModelImpl_MembersInjector.injectAccessToken(instance, stravaAccessTokenString());
         return instance;
      }

      /**
       * XossGHistorySyncManager gets the same two members as XossSprintHistorySyncManager: a fresh
       * upload model carrying the current token, and the shared AccountManager.
       */
      private XossGHistorySyncManager injectXossGHistorySyncManager(XossGHistorySyncManager instance) {
         XossGHistorySyncManager_MembersInjector.injectStravaUploadModel(instance, stravaUploadModelImpl());
         XossGHistorySyncManager_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      /**
       * This matches the AccountComponentImpl version, so a manager injected through either
       * component ends up wired the same way.
       */
      private XossSprintHistorySyncManager injectXossSprintHistorySyncManager(XossSprintHistorySyncManager instance) {
         XossSprintHistorySyncManager_MembersInjector.injectStravaUploadModel(instance, stravaUploadModelImpl());
         XossSprintHistorySyncManager_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      /**
       * The device navigation model is constructed directly around a new file model rather than
       * through a factory class.
       */
      private SprintDeviceNavigationModel sprintDeviceNavigationModel() {
         return new SprintDeviceNavigationModel(sprintNavFileModelImpl());
      }

      private SprintLocalNavigationModel sprintLocalNavigationModel() {
         return SprintLocalNavigationModel_Factory.newInstance(sprintNavFileModelImpl());
      }

      /**
       * Each call makes a new file model with a new route book client and a download client from
       * ModelModule. A caller that needs two models gets two independent ones.
       */
      private SprintNavFileModelImpl sprintNavFileModelImpl() {
         return injectSprintNavFileModelImpl(SprintNavFileModelImpl_Factory.newInstance());
      }

      private String stravaAccessTokenString() {
         return StravaModule.provideAccessToken(stravaAuthtenticationModelImpl());
      }

      private StravaAuthtenticationModelImpl stravaAuthtenticationModelImpl() {
         return injectStravaAuthtenticationModelImpl(StravaAuthtenticationModelImpl_Factory.newInstance(AppModule_ProvideApplicationContextFactory.provideApplicationContext(DaggerXOSSApplicationComponent.this.appModule)));
      }

      private StravaUploadModelImpl stravaUploadModelImpl() {
         return injectStravaUploadModelImpl(StravaUploadModelImpl_Factory.newInstance());
      }
   }

   private final class SprintFirmwareUpdateUISubcomponentFactory implements SprintViewModule_ProvideSprintFirmwareUpdateUI.SprintFirmwareUpdateUISubcomponent.Factory {
      @Override
      public SprintViewModule_ProvideSprintFirmwareUpdateUI.SprintFirmwareUpdateUISubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SprintFirmwareUpdateUISubcomponentImpl((SprintFirmwareUpdateUI) instance);
      }
   }

   /**
    * Only the dispatching injector is set. The instance is cast from Object, as in the other
    * sprint factories.
    */
   private final class SprintFirmwareUpdateUISubcomponentImpl implements SprintViewModule_ProvideSprintFirmwareUpdateUI.SprintFirmwareUpdateUISubcomponent {
      private SprintFirmwareUpdateUISubcomponentImpl(SprintFirmwareUpdateUI instance) {
      }

      private SprintFirmwareUpdateUI injectSprintFirmwareUpdateUI(SprintFirmwareUpdateUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         return instance;
      }

      @Override
      public void inject(Object instance) {
         injectSprintFirmwareUpdateUI((SprintFirmwareUpdateUI) instance);
      }
   }

   private final class SprintHomeUISubcomponentFactory implements ActivityModule_ProvideSprintHomeUI.SprintHomeUISubcomponent.Factory {
      @Override
      public ActivityModule_ProvideSprintHomeUI.SprintHomeUISubcomponent create(SprintHomeUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SprintHomeUISubcomponentImpl(instance);
      }
   }

   /**
    * The home screen is fragment-typed. It receives its injector through
    * DaggerFragment_MembersInjector, then a presenter, and then the shared UserProfile and
    * AccountManager.
    */
   private final class SprintHomeUISubcomponentImpl implements ActivityModule_ProvideSprintHomeUI.SprintHomeUISubcomponent {
      private final SprintHomeUI seedInstance;

      private SprintHomeUISubcomponentImpl(SprintHomeUI instance) {
         this.seedInstance = instance;
      }

      private SprintHomeModelImpl sprintHomeModelImpl() {
         return new SprintHomeModelImpl(AppModule_ProvideApplicationContextFactory.provideApplicationContext(DaggerXOSSApplicationComponent.this.appModule));
      }

      private SprintServerFirmwareModel injectSprintServerFirmwareModel(SprintServerFirmwareModel instance) {
         SprintServerFirmwareModel_MembersInjector.injectSprintClient(instance, (SprintClient) DaggerXOSSApplicationComponent.this.sprintClientImplProvider.get());
         return instance;
      }

      private SprintServerFirmwareModel sprintServerFirmwareModel() {
         return injectSprintServerFirmwareModel(SprintServerFirmwareModel_Factory.newInstance());
      }

      private SprintHomePresenter sprintHomePresenter() {
         // The presenter comes from a module method that takes the screen, a new
         // SprintHomeModelImpl and a new SprintServerFirmwareModel. Only the firmware model's
         // SprintClient is shared with the rest of the component.
         return SprintHomeModule_ProvideSprintGHomePresenterFactory.provideSprintGHomePresenter(this.seedInstance, sprintHomeModelImpl(), sprintServerFirmwareModel());
      }

      private SprintHomeUI injectSprintHomeUI(SprintHomeUI instance) {
         DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         SprintHomeUI_MembersInjector.injectPresenter(instance, sprintHomePresenter());
         SprintHomeUI_MembersInjector.injectUserProfile(instance, (UserProfile) DaggerXOSSApplicationComponent.this.provideUserProfileProvider.get());
         SprintHomeUI_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      @Override
      public void inject(SprintHomeUI instance) {
         injectSprintHomeUI(instance);
      }
   }

   private final class SprintMapUISubcomponentFactory implements SprintViewModule_ProvideSprintMapUI.SprintMapUISubcomponent.Factory {
      @Override
      public SprintViewModule_ProvideSprintMapUI.SprintMapUISubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SprintMapUISubcomponentImpl((SprintMapUI) instance);
      }
   }

   /**
    * The map screen is fragment-typed and gets a presenter whose view is this screen.
    */
   private final class SprintMapUISubcomponentImpl implements SprintViewModule_ProvideSprintMapUI.SprintMapUISubcomponent {
      private final SprintMapUI seedInstance;

      private SprintMapUISubcomponentImpl(SprintMapUI instance) {
         this.seedInstance = instance;
      }

      /**
       * The map screen gets its own SprintHomeModelImpl, distinct from the one SprintHomeUI gets,
       * because this helper constructs a new model on each call.
       */
      private SprintHomeModelImpl sprintHomeModelImpl() {
         return new SprintHomeModelImpl(AppModule_ProvideApplicationContextFactory.provideApplicationContext(DaggerXOSSApplicationComponent.this.appModule));
      }

      private SprintMapPresenterImpl sprintMapPresenterImpl() {
         return new SprintMapPresenterImpl(sprintHomeModelImpl(), this.seedInstance);
      }

      private SprintMapUI injectSprintMapUI(SprintMapUI instance) {
         DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         SprintMapUI_MembersInjector.injectPresenter(instance, sprintMapPresenterImpl());
         return instance;
      }

      @Override
      public void inject(Object instance) {
         injectSprintMapUI((SprintMapUI) instance);
      }
   }

   private final class SprintNavUISubcomponentFactory implements SprintViewModule_ProvideSprintNavUI.SprintNavUISubcomponent.Factory {
      @Override
      public SprintViewModule_ProvideSprintNavUI.SprintNavUISubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SprintNavUISubcomponentImpl((SprintNavUI) instance);
      }
   }

   /**
    * The navigation screen is fragment-typed and receives its injector before its presenter.
    */
   private final class SprintNavUISubcomponentImpl implements SprintViewModule_ProvideSprintNavUI.SprintNavUISubcomponent {
      private final SprintNavUI seedInstance;

      private SprintNavUISubcomponentImpl(SprintNavUI instance) {
         this.seedInstance = instance;
      }

      private SprintNavFileModelImpl injectSprintNavFileModelImpl(SprintNavFileModelImpl instance) {
         RouteModelImpl_MembersInjector.injectRouteBookClient(instance, RouteBookClientImpl_Factory.newInstance());
         RouteModelImpl_MembersInjector.injectDownloadClient(instance, ModelModule_ProviderFileDownloadClientFactory.providerFileDownloadClient());
         return instance;
      }

      private SprintNavFileModelImpl sprintNavFileModelImpl() {
         return injectSprintNavFileModelImpl(SprintNavFileModelImpl_Factory.newInstance());
      }

      private SprintDeviceNavigationModel sprintDeviceNavigationModel() {
         return new SprintDeviceNavigationModel(sprintNavFileModelImpl());
      }

      /**
       * The chain is built inside-out: a new file model with injected clients is wrapped in a
       * device navigation model, which is passed to the presenter with this screen as its view.
       */
      private SprintNavigationPresenterImpl sprintNavigationPresenterImpl() {
         return new SprintNavigationPresenterImpl(this.seedInstance, sprintDeviceNavigationModel());
      }

      private SprintNavUI injectSprintNavUI(SprintNavUI instance) {
         DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         SprintNavUI_MembersInjector.injectPresenter(instance, sprintNavigationPresenterImpl());
         return instance;
      }

      @Override
      public void inject(Object instance) {
         injectSprintNavUI((SprintNavUI) instance);
      }
   }

   private final class SprintNavigationSyncUISubcomponentFactory implements SprintViewModule_ProvideSprintNavigationSyncUI.SprintNavigationSyncUISubcomponent.Factory {
      @Override
      public SprintViewModule_ProvideSprintNavigationSyncUI.SprintNavigationSyncUISubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SprintNavigationSyncUISubcomponentImpl((SprintNavigationSyncUI) instance);
      }
   }

   /**
    * The sync screen is activity-typed. It gets the dispatching injector and a presenter built
    * around this same screen.
    */
   private final class SprintNavigationSyncUISubcomponentImpl implements SprintViewModule_ProvideSprintNavigationSyncUI.SprintNavigationSyncUISubcomponent {
      private final SprintNavigationSyncUI seedInstance;

      private SprintNavigationSyncUISubcomponentImpl(SprintNavigationSyncUI instance) {
         this.seedInstance = instance;
      }

      private SprintNavFileModelImpl injectSprintNavFileModelImpl(SprintNavFileModelImpl instance) {
         RouteModelImpl_MembersInjector.injectRouteBookClient(instance, RouteBookClientImpl_Factory.newInstance());
         RouteModelImpl_MembersInjector.injectDownloadClient(instance, ModelModule_ProviderFileDownloadClientFactory.providerFileDownloadClient());
         return instance;
      }

      private SprintNavFileModelImpl sprintNavFileModelImpl() {
         return injectSprintNavFileModelImpl(SprintNavFileModelImpl_Factory.newInstance());
      }

      private SprintNavigationSyncPresenterImpl injectSprintNavigationSyncPresenterImpl(SprintNavigationSyncPresenterImpl instance) {
         SprintNavigationSyncPresenterImpl_MembersInjector.injectSprintNavModel(instance, sprintNavFileModelImpl());
         SprintNavigationSyncPresenterImpl_MembersInjector.injectView(instance, this.seedInstance);
         return instance;
      }

      private SprintNavigationSyncPresenterImpl sprintNavigationSyncPresenterImpl() {
         // The presenter receives the screen twice, first as a constructor argument from the
         // factory and then through injectView. Both references are the same seedInstance, and the
         // nav model is a new SprintNavFileModelImpl.
         return injectSprintNavigationSyncPresenterImpl(SprintNavigationSyncPresenterImpl_Factory.newInstance(this.seedInstance));
      }

      private SprintNavigationSyncUI injectSprintNavigationSyncUI(SprintNavigationSyncUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         SprintNavigationSyncUI_MembersInjector.injectPresenter(instance, sprintNavigationSyncPresenterImpl());
         return instance;
      }

      @Override
      public void inject(Object instance) {
         injectSprintNavigationSyncUI((SprintNavigationSyncUI) instance);
      }
   }

   private final class SprintPersonalSettingsFragmentSubcomponentFactory implements SprintViewModule_ProviderSprintPersonalSettingsFragment.SprintPersonalSettingsFragmentSubcomponent.Factory {
      @Override
      public SprintViewModule_ProviderSprintPersonalSettingsFragment.SprintPersonalSettingsFragmentSubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SprintPersonalSettingsFragmentSubcomponentImpl((SprintPersonalSettingsFragment) instance);
      }
   }

   /**
    * Nothing is stored or injected here. The subcomponent exists so the dispatcher can resolve
    * SprintPersonalSettingsFragment.
    */
   private final class SprintPersonalSettingsFragmentSubcomponentImpl implements SprintViewModule_ProviderSprintPersonalSettingsFragment.SprintPersonalSettingsFragmentSubcomponent {
      private SprintPersonalSettingsFragmentSubcomponentImpl(SprintPersonalSettingsFragment instance) {
      }

      @Override
      public void inject(Object instance) {
      }
   }

   private final class SprintPersonalSettingsUISubcomponentFactory implements SprintViewModule_ProvideSprintPresonalSettingsUI.SprintPersonalSettingsUISubcomponent.Factory {
      @Override
      public SprintViewModule_ProvideSprintPresonalSettingsUI.SprintPersonalSettingsUISubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SprintPersonalSettingsUISubcomponentImpl((SprintPersonalSettingsUI) instance);
      }
   }

   /**
    * This has the same empty shape as the personal settings fragment: create casts and
    * null-checks, and inject sets nothing on the screen.
    */
   private final class SprintPersonalSettingsUISubcomponentImpl implements SprintViewModule_ProvideSprintPresonalSettingsUI.SprintPersonalSettingsUISubcomponent {
      private SprintPersonalSettingsUISubcomponentImpl(SprintPersonalSettingsUI instance) {
      }

      @Override
      public void inject(Object instance) {
      }
   }

   private final class SprintSettingsFragmentSubcomponentFactory implements SprintViewModule_ProviderSprintHomeSettingsFragment.SprintSettingsFragmentSubcomponent.Factory {
      @Override
      public SprintViewModule_ProviderSprintHomeSettingsFragment.SprintSettingsFragmentSubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SprintSettingsFragmentSubcomponentImpl((SprintSettingsFragment) instance);
      }
   }

   /**
    * The settings fragment gets no members from this graph. Only the map entry and the cast in
    * create apply to it.
    */
   private final class SprintSettingsFragmentSubcomponentImpl implements SprintViewModule_ProviderSprintHomeSettingsFragment.SprintSettingsFragmentSubcomponent {
      private SprintSettingsFragmentSubcomponentImpl(SprintSettingsFragment instance) {
      }

      @Override
      public void inject(Object instance) {
      }
   }

   private final class SprintSettingsHomeUISubcomponentFactory implements SprintViewModule_ProvideSprintSettingsHomeUI.SprintSettingsHomeUISubcomponent.Factory {
      @Override
      public SprintViewModule_ProvideSprintSettingsHomeUI.SprintSettingsHomeUISubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SprintSettingsHomeUISubcomponentImpl((SprintSettingsHomeUI) instance);
      }
   }

   /**
    * The settings home screen is registered but receives nothing. A wrong-typed instance would
    * still fail at the cast in create.
    */
   private final class SprintSettingsHomeUISubcomponentImpl implements SprintViewModule_ProvideSprintSettingsHomeUI.SprintSettingsHomeUISubcomponent {
      private SprintSettingsHomeUISubcomponentImpl(SprintSettingsHomeUI instance) {
      }

      @Override
      public void inject(Object instance) {
      }
   }

   private final class SprintWatchfaceSettingsFragmentSubcomponentFactory implements SprintViewModule_ProviderSprintWatchfaceSettingsFragment.SprintWatchfaceSettingsFragmentSubcomponent.Factory {
      @Override
      public SprintViewModule_ProviderSprintWatchfaceSettingsFragment.SprintWatchfaceSettingsFragmentSubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SprintWatchfaceSettingsFragmentSubcomponentImpl((SprintWatchfaceSettingsFragment) instance);
      }
   }

   /**
    * The watchface settings fragment is handled the same way: an empty inject, reached only
    * through its map entry.
    */
   private final class SprintWatchfaceSettingsFragmentSubcomponentImpl implements SprintViewModule_ProviderSprintWatchfaceSettingsFragment.SprintWatchfaceSettingsFragmentSubcomponent {
      private SprintWatchfaceSettingsFragmentSubcomponentImpl(SprintWatchfaceSettingsFragment instance) {
      }

      @Override
      public void inject(Object instance) {
      }
   }

   private final class SprintWatchfaceSettingsUISubcomponentFactory implements SprintViewModule_ProvideSprintWatchfaceSettingsUI.SprintWatchfaceSettingsUISubcomponent.Factory {
      @Override
      public SprintViewModule_ProvideSprintWatchfaceSettingsUI.SprintWatchfaceSettingsUISubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new SprintWatchfaceSettingsUISubcomponentImpl((SprintWatchfaceSettingsUI) instance);
      }
   }

   /**
    * The watchface settings screen is also injected with nothing. The subcomponent keeps no seed
    * instance.
    */
   private final class SprintWatchfaceSettingsUISubcomponentImpl implements SprintViewModule_ProvideSprintWatchfaceSettingsUI.SprintWatchfaceSettingsUISubcomponent {
      private SprintWatchfaceSettingsUISubcomponentImpl(SprintWatchfaceSettingsUI instance) {
      }

      @Override
      public void inject(Object instance) {
      }
   }

   private final class UpdatePasswordUISubcomponentFactory implements AccountViewModule_ProvideUpdatePasswordUI.UpdatePasswordUISubcomponent.Factory {
      @Override
      public AccountViewModule_ProvideUpdatePasswordUI.UpdatePasswordUISubcomponent create(UpdatePasswordUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new UpdatePasswordUISubcomponentImpl(instance);
      }
   }

   /**
    * The password presenter is built fresh per injection, with this screen as its update-password
    * view.
    */
   private final class UpdatePasswordUISubcomponentImpl implements AccountViewModule_ProvideUpdatePasswordUI.UpdatePasswordUISubcomponent {
      private final UpdatePasswordUI seedInstance;

      private UpdatePasswordUISubcomponentImpl(UpdatePasswordUI instance) {
         this.seedInstance = instance;
      }

      private UpdatePasswordPresenterImpl injectUpdatePasswordPresenterImpl(UpdatePasswordPresenterImpl instance) {
         UpdatePasswordPresenterImpl_MembersInjector.injectUpdatePasswordView(instance, this.seedInstance);
         UpdatePasswordPresenterImpl_MembersInjector.injectAccountModel(instance, (AccountModel) DaggerXOSSApplicationComponent.this.accountModelImplProvider.get());
         // Besides the view and the shared account model, the presenter gets the memoized
         // UserProfile, the same object that the profile preferences and home screens hold.
         UpdatePasswordPresenterImpl_MembersInjector.injectUserProfile(instance, (UserProfile) DaggerXOSSApplicationComponent.this.provideUserProfileProvider.get());
         return instance;
      }

      private UpdatePasswordPresenterImpl updatePasswordPresenterImpl() {
         return injectUpdatePasswordPresenterImpl(UpdatePasswordPresenterImpl_Factory.newInstance());
      }

      private UpdatePasswordUI injectUpdatePasswordUI(UpdatePasswordUI instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         UpdatePasswordUI_MembersInjector.injectPresenter(instance, updatePasswordPresenterImpl());
         return instance;
      }

      @Override
      public void inject(UpdatePasswordUI instance) {
         injectUpdatePasswordUI(instance);
      }
   }

   private final class UserProfileFragmentSubcomponentFactory implements AccountViewModule_ProvideUserProfileFragment.UserProfileFragmentSubcomponent.Factory {
      @Override
      public AccountViewModule_ProvideUserProfileFragment.UserProfileFragmentSubcomponent create(UserProfileFragment instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new UserProfileFragmentSubcomponentImpl(instance);
      }
   }

   /**
    * This subcomponent wires the profile fragment with two linked-account presenters. Neither
    * presenter is shared with AccountComponentImpl, which builds its own auth models.
    */
   private final class UserProfileFragmentSubcomponentImpl implements AccountViewModule_ProvideUserProfileFragment.UserProfileFragmentSubcomponent {
      private final UserProfileFragment seedInstance;

      private UserProfileFragmentSubcomponentImpl(UserProfileFragment instance) {
         this.seedInstance = instance;
      }

      private StravaAuthtenticationModelImpl injectStravaAuthtenticationModelImpl(StravaAuthtenticationModelImpl instance) {
         StravaAuthtenticationModelImpl_MembersInjector.injectAccountClient(instance, (AccountClient) DaggerXOSSApplicationComponent.this.accountClientImplProvider.get());
         return instance;
      }

      private StravaAuthtenticationModelImpl stravaAuthtenticationModelImpl() {
         return injectStravaAuthtenticationModelImpl(StravaAuthtenticationModelImpl_Factory.newInstance(AppModule_ProvideApplicationContextFactory.provideApplicationContext(DaggerXOSSApplicationComponent.this.appModule)));
      }

      private StravaLoginPresenterImpl injectStravaLoginPresenterImpl(StravaLoginPresenterImpl instance) {
         StravaLoginPresenterImpl_MembersInjector.injectAuthenticationModel(instance, stravaAuthtenticationModelImpl());
         StravaLoginPresenterImpl_MembersInjector.injectView(instance, this.seedInstance);
         StravaLoginPresenterImpl_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      private StravaLoginPresenterImpl stravaLoginPresenterImpl() {
         // One auth model is built for the constructor, and a second one is built inside
         // injectStravaLoginPresenterImpl for injectAuthenticationModel. Each
         // stravaAuthtenticationModelImpl() call returns a new object, so the presenter ends up
         // with two distinct instances. The view is likewise passed twice, both times as
         // seedInstance.
         return injectStravaLoginPresenterImpl(StravaLoginPresenterImpl_Factory.newInstance(stravaAuthtenticationModelImpl(), this.seedInstance));
      }

      private TrainingPeaksAuthModel trainingPeaksModel() {
         // This uses UserProfileFragmentModule's provide method, not the TrainingPeaksModule one
         // that AccountComponentImpl.getTrainingPeaksModel calls. Both are invoked fresh with the
         // application context.
         return UserProfileFragmentModule_ProviderTrainingPeaksAuthModelFactory.providerTrainingPeaksAuthModel(AppModule_ProvideApplicationContextFactory.provideApplicationContext(DaggerXOSSApplicationComponent.this.appModule));
      }

      private TrainingPeaksPresenterImpl injectTrainingPeaksPresenterImpl(TrainingPeaksPresenterImpl instance) {
         TrainingPeaksPresenterImpl_MembersInjector.injectAccountClient(instance, (AccountClient) DaggerXOSSApplicationComponent.this.accountClientImplProvider.get());
         TrainingPeaksPresenterImpl_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      private TrainingPeaksPresenterImpl trainingPeaksPresenterImpl() {
         // The presenter is constructed with the auth model and this fragment, and is then given
         // the shared AccountClient and AccountManager.
         return injectTrainingPeaksPresenterImpl(TrainingPeaksPresenterImpl_Factory.newInstance(trainingPeaksModel(), this.seedInstance));
      }

      /**
       * Unlike the history fragments, no dispatching injector is set here; only the AccountManager
       * and the two presenters are assigned.
       */
      private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
         UserProfileFragment_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         UserProfileFragment_MembersInjector.injectStravaPresetner(instance, stravaLoginPresenterImpl());
         UserProfileFragment_MembersInjector.injectTrainingPeaksPresenter(instance, trainingPeaksPresenterImpl());
         return instance;
      }

      @Override
      public void inject(UserProfileFragment instance) {
         injectUserProfileFragment(instance);
      }
   }

   private final class WorkoutChartFragmentSubcomponentFactory implements HistoryModule_ProviderWorkoutChart.WorkoutChartFragmentSubcomponent.Factory {
      @Override
      public HistoryModule_ProviderWorkoutChart.WorkoutChartFragmentSubcomponent create(WorkoutChartFragment instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new WorkoutChartFragmentSubcomponentImpl(instance);
      }
   }

   /**
    * The chart view, model and presenter are memoized within this subcomponent. The model has no
    * dependencies, so each chart fragment gets an independent WorkoutChartModelImpl.
    */
   private final class WorkoutChartFragmentSubcomponentImpl implements HistoryModule_ProviderWorkoutChart.WorkoutChartFragmentSubcomponent {
      private Provider fragmentProvider;
      private Provider providerWorkoutChartModelProvider;
      private Provider providerWorkoutChartPresenterProvider;
      private Provider providerWorkoutChartViewProvider;
      private Provider workoutChartPresenterImplProvider;

      private WorkoutChartFragmentSubcomponentImpl(WorkoutChartFragment instance) {
         initialize(instance);
      }

      private WorkoutChartFragment injectWorkoutChartFragment(WorkoutChartFragment instance) {
         DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         WorkoutChartFragment_MembersInjector.injectChartPresenter(instance, (IWorkoutChartPresenter) this.providerWorkoutChartPresenterProvider.get());
         return instance;
      }

      private void initialize(WorkoutChartFragment instance) {
         this.fragmentProvider = InstanceFactory.create(instance);
         this.providerWorkoutChartViewProvider = DoubleCheck.provider(fragmentProvider);
         // The chart model is created without any outer singleton, which is why its factory takes
         // no arguments.
         this.providerWorkoutChartModelProvider = DoubleCheck.provider(WorkoutChartModelImpl_Factory.create());
         this.workoutChartPresenterImplProvider = WorkoutChartPresenterImpl_Factory.create(providerWorkoutChartViewProvider, providerWorkoutChartModelProvider);
         this.providerWorkoutChartPresenterProvider = DoubleCheck.provider(workoutChartPresenterImplProvider);
      }

      @Override
      public void inject(WorkoutChartFragment instance) {
         injectWorkoutChartFragment(instance);
      }
   }

   private final class WorkoutDetailActivitySubcomponentFactory implements HistoryModule_ProviderWorkoutDetail.WorkoutDetailActivitySubcomponent.Factory {
      @Override
      public HistoryModule_ProviderWorkoutDetail.WorkoutDetailActivitySubcomponent create(WorkoutDetailActivity instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new WorkoutDetailActivitySubcomponentImpl(instance);
      }
   }

   /**
    * The detail activity is wired with the view-model-presenter trio. The presenter is cached for
    * this subcomponent only.
    */
   private final class WorkoutDetailActivitySubcomponentImpl implements HistoryModule_ProviderWorkoutDetail.WorkoutDetailActivitySubcomponent {
      private Provider activityProvider;
      private Provider providerWorkoutDetailModelProvider;
      private Provider providerWorkoutDetailPresenterProvider;
      private Provider providerWorkoutDetailViewProvider;
      private Provider workoutDetailPresenterImplProvider;
      private Provider workoutModelImplProvider;

      private WorkoutDetailActivitySubcomponentImpl(WorkoutDetailActivity instance) {
         initialize(instance);
      }

      private WorkoutDetailActivity injectWorkoutDetailActivity(WorkoutDetailActivity instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         WorkoutDetailActivity_MembersInjector.injectDetailPresenter(instance, (IWorkoutDetailPresenter) this.providerWorkoutDetailPresenterProvider.get());
         return instance;
      }

      private void initialize(WorkoutDetailActivity instance) {
         this.activityProvider = InstanceFactory.create(instance);
         this.providerWorkoutDetailViewProvider = DoubleCheck.provider(activityProvider);
         // The detail model takes the shared workout client and a download client from
         // ModelModule's factory. That factory is not memoized here, but the model wrapper on the
         // next line is.
         this.workoutModelImplProvider = WorkoutModelImpl_Factory.create(DaggerXOSSApplicationComponent.this.provideWorkoutClientProvider, ModelModule_ProviderFileDownloadClientFactory.create());
         this.providerWorkoutDetailModelProvider = DoubleCheck.provider(workoutModelImplProvider);
         this.workoutDetailPresenterImplProvider = WorkoutDetailPresenterImpl_Factory.create(providerWorkoutDetailViewProvider, providerWorkoutDetailModelProvider);
         this.providerWorkoutDetailPresenterProvider = DoubleCheck.provider(workoutDetailPresenterImplProvider);
      }

      @Override
      public void inject(WorkoutDetailActivity instance) {
         injectWorkoutDetailActivity(instance);
      }
   }

   private final class WorkoutDetailFragmentSubcomponentFactory implements HistoryModule_ProviderWorkoutDetailFragment.WorkoutDetailFragmentSubcomponent.Factory {
      @Override
      public HistoryModule_ProviderWorkoutDetailFragment.WorkoutDetailFragmentSubcomponent create(WorkoutDetailFragment instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new WorkoutDetailFragmentSubcomponentImpl(instance);
      }
   }

   /**
    * The detail fragment needs only an edit model, backed by the shared workout client.
    */
   private final class WorkoutDetailFragmentSubcomponentImpl implements HistoryModule_ProviderWorkoutDetailFragment.WorkoutDetailFragmentSubcomponent {
      private Provider providerWorkoutEditModelForFragmentProvider;
      private Provider workoutEditModelImplProvider;

      private WorkoutDetailFragmentSubcomponentImpl(WorkoutDetailFragment instance) {
         initialize(instance);
      }

      private WorkoutDetailFragment injectWorkoutDetailFragment(WorkoutDetailFragment instance) {
         DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         WorkoutDetailFragment_MembersInjector.injectEditModel(instance, (IWorkoutEditModel) this.providerWorkoutEditModelForFragmentProvider.get());
         return instance;
      }

      /**
       * The fragment instance is not wrapped as a provider because no binding in this subcomponent
       * depends on it.
       */
      private void initialize(WorkoutDetailFragment instance) {
         this.workoutEditModelImplProvider = WorkoutEditModelImpl_Factory.create(DaggerXOSSApplicationComponent.this.provideWorkoutClientProvider);
         this.providerWorkoutEditModelForFragmentProvider = DoubleCheck.provider(workoutEditModelImplProvider);
      }

      @Override
      public void inject(WorkoutDetailFragment instance) {
         injectWorkoutDetailFragment(instance);
      }
   }

   private final class WorkoutEditActivitySubcomponentFactory implements HistoryModule_ProviderWorkoutEdit.WorkoutEditActivitySubcomponent.Factory {
      @Override
      public HistoryModule_ProviderWorkoutEdit.WorkoutEditActivitySubcomponent create(WorkoutEditActivity instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new WorkoutEditActivitySubcomponentImpl(instance);
      }
   }

   /**
    * The edit activity serves as both the view and the injection target, and its presenter is
    * memoized within this subcomponent.
    */
   private final class WorkoutEditActivitySubcomponentImpl implements HistoryModule_ProviderWorkoutEdit.WorkoutEditActivitySubcomponent {
      private Provider activityProvider;
      private Provider providerWorkoutEditModelProvider;
      private Provider providerWorkoutEditPresenterProvider;
      private Provider providerWorkoutEditViewProvider;
      private Provider workoutEditModelImplProvider;
      private Provider workoutEditPresenterImplProvider;

      private WorkoutEditActivitySubcomponentImpl(WorkoutEditActivity instance) {
         initialize(instance);
      }

      private WorkoutEditActivity injectWorkoutEditActivity(WorkoutEditActivity instance) {
         DaggerActivity_MembersInjector.injectAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         WorkoutEditActivity_MembersInjector.injectEditPresenter(instance, (IWorkoutEditPresenter) this.providerWorkoutEditPresenterProvider.get());
         return instance;
      }

      private void initialize(WorkoutEditActivity instance) {
         this.activityProvider = InstanceFactory.create(instance);
         this.providerWorkoutEditViewProvider = DoubleCheck.provider(activityProvider);
         this.workoutEditModelImplProvider = WorkoutEditModelImpl_Factory.create(DaggerXOSSApplicationComponent.this.provideWorkoutClientProvider);
         this.providerWorkoutEditModelProvider = DoubleCheck.provider(workoutEditModelImplProvider);
         // The view and model providers are each passed twice to the four-argument presenter
         // factory. Both providers are memoized, so every slot receives the same activity and the
         // same WorkoutEditModelImpl.
         this.workoutEditPresenterImplProvider = WorkoutEditPresenterImpl_Factory.create(providerWorkoutEditViewProvider, providerWorkoutEditModelProvider, providerWorkoutEditViewProvider, providerWorkoutEditModelProvider);
         this.providerWorkoutEditPresenterProvider = DoubleCheck.provider(workoutEditPresenterImplProvider);
      }

      @Override
      public void inject(WorkoutEditActivity instance) {
         injectWorkoutEditActivity(instance);
      }
   }

   private final class WorkoutMapFragmentSubcomponentFactory implements HistoryModule_ProviderMapFragment.WorkoutMapFragmentSubcomponent.Factory {
      @Override
      public HistoryModule_ProviderMapFragment.WorkoutMapFragmentSubcomponent create(WorkoutMapFragment instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new WorkoutMapFragmentSubcomponentImpl(instance);
      }
   }

   /**
    * This uses the same presenter type and wiring as WorkoutDetailActivitySubcomponentImpl, but in
    * its own subcomponent. The map fragment and the detail activity therefore hold separate
    * presenters and models.
    */
   private final class WorkoutMapFragmentSubcomponentImpl implements HistoryModule_ProviderMapFragment.WorkoutMapFragmentSubcomponent {
      private Provider fragmentProvider;
      private Provider providerWorkoutDetailModelProvider;
      private Provider providerWorkoutDetailPresenterProvider;
      private Provider providerWorkoutDetailViewProvider;
      private Provider workoutDetailPresenterImplProvider;
      private Provider workoutModelImplProvider;

      private WorkoutMapFragmentSubcomponentImpl(WorkoutMapFragment instance) {
         initialize(instance);
      }

      private WorkoutMapFragment injectWorkoutMapFragment(WorkoutMapFragment instance) {
         DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         WorkoutMapFragment_MembersInjector.injectDetailPresenter(instance, (IWorkoutDetailPresenter) this.providerWorkoutDetailPresenterProvider.get());
         return instance;
      }

      private void initialize(WorkoutMapFragment instance) {
         this.fragmentProvider = InstanceFactory.create(instance);
         this.providerWorkoutDetailViewProvider = DoubleCheck.provider(fragmentProvider);
         this.workoutModelImplProvider = WorkoutModelImpl_Factory.create(DaggerXOSSApplicationComponent.this.provideWorkoutClientProvider, ModelModule_ProviderFileDownloadClientFactory.create());
         this.providerWorkoutDetailModelProvider = DoubleCheck.provider(workoutModelImplProvider);
         this.workoutDetailPresenterImplProvider = WorkoutDetailPresenterImpl_Factory.create(providerWorkoutDetailViewProvider, providerWorkoutDetailModelProvider);
         this.providerWorkoutDetailPresenterProvider = DoubleCheck.provider(workoutDetailPresenterImplProvider);
      }

      @Override
      public void inject(WorkoutMapFragment instance) {
         injectWorkoutMapFragment(instance);
      }
   }

   private final class WorkoutPowerFragmentSubcomponentFactory implements HistoryModule_ProviderPowerFragment.WorkoutPowerFragmentSubcomponent.Factory {
      @Override
      public HistoryModule_ProviderPowerFragment.WorkoutPowerFragmentSubcomponent create(WorkoutPowerFragment instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new WorkoutPowerFragmentSubcomponentImpl(instance);
      }
   }

   /**
    * The power fragment gets a chart presenter whose model has no outer dependencies.
    */
   private final class WorkoutPowerFragmentSubcomponentImpl implements HistoryModule_ProviderPowerFragment.WorkoutPowerFragmentSubcomponent {
      private Provider fragmentProvider;
      private Provider providerWorkoutChartModelProvider;
      private Provider providerWorkoutChartPresenterProvider;
      private Provider providerWorkoutSummaryViewProvider;
      private Provider workoutChartPresenterImplProvider;

      private WorkoutPowerFragmentSubcomponentImpl(WorkoutPowerFragment instance) {
         initialize(instance);
      }

      private WorkoutPowerFragment injectWorkoutPowerFragment(WorkoutPowerFragment instance) {
         DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         WorkoutPowerFragment_MembersInjector.injectChartPresenter(instance, (IWorkoutChartPresenter) this.providerWorkoutChartPresenterProvider.get());
         return instance;
      }

      private void initialize(WorkoutPowerFragment instance) {
         this.fragmentProvider = InstanceFactory.create(instance);
         // providerWorkoutSummaryViewProvider holds this power fragment, and the fragment becomes
         // the chart presenter's view.
         this.providerWorkoutSummaryViewProvider = DoubleCheck.provider(fragmentProvider);
         this.providerWorkoutChartModelProvider = DoubleCheck.provider(WorkoutChartModelImpl_Factory.create());
         this.workoutChartPresenterImplProvider = WorkoutChartPresenterImpl_Factory.create(providerWorkoutSummaryViewProvider, providerWorkoutChartModelProvider);
         this.providerWorkoutChartPresenterProvider = DoubleCheck.provider(workoutChartPresenterImplProvider);
      }

      @Override
      public void inject(WorkoutPowerFragment instance) {
         injectWorkoutPowerFragment(instance);
      }
   }

   private final class WorkoutSummaryFragmentSubcomponentFactory implements HistoryModule_ProviderSummaryFragment.WorkoutSummaryFragmentSubcomponent.Factory {
      @Override
      public HistoryModule_ProviderSummaryFragment.WorkoutSummaryFragmentSubcomponent create(WorkoutSummaryFragment instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new WorkoutSummaryFragmentSubcomponentImpl(instance);
      }
   }

   /**
    * This is the same chart wiring as the power fragment, with the summary fragment as the view.
    * The summary and power fragments each get their own chart model and presenter.
    */
   private final class WorkoutSummaryFragmentSubcomponentImpl implements HistoryModule_ProviderSummaryFragment.WorkoutSummaryFragmentSubcomponent {
      private Provider fragmentProvider;
      private Provider providerWorkoutChartModelProvider;
      private Provider providerWorkoutChartPresenterProvider;
      private Provider providerWorkoutSummaryViewProvider;
      private Provider workoutChartPresenterImplProvider;

      private WorkoutSummaryFragmentSubcomponentImpl(WorkoutSummaryFragment instance) {
         initialize(instance);
      }

      private WorkoutSummaryFragment injectWorkoutSummaryFragment(WorkoutSummaryFragment instance) {
         DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         WorkoutSummaryFragment_MembersInjector.injectChartPresenter(instance, (IWorkoutChartPresenter) this.providerWorkoutChartPresenterProvider.get());
         return instance;
      }

      private void initialize(WorkoutSummaryFragment instance) {
         this.fragmentProvider = InstanceFactory.create(instance);
         this.providerWorkoutSummaryViewProvider = DoubleCheck.provider(fragmentProvider);
         this.providerWorkoutChartModelProvider = DoubleCheck.provider(WorkoutChartModelImpl_Factory.create());
         this.workoutChartPresenterImplProvider = WorkoutChartPresenterImpl_Factory.create(providerWorkoutSummaryViewProvider, providerWorkoutChartModelProvider);
         this.providerWorkoutChartPresenterProvider = DoubleCheck.provider(workoutChartPresenterImplProvider);
      }

      @Override
      public void inject(WorkoutSummaryFragment instance) {
         injectWorkoutSummaryFragment(instance);
      }
   }

   private final class WorkoutSyncServiceSubcomponentFactory implements HistoryModule_ProviderWorkoutSyncService.WorkoutSyncServiceSubcomponent.Factory {
      @Override
      public HistoryModule_ProviderWorkoutSyncService.WorkoutSyncServiceSubcomponent create(WorkoutSyncService instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new WorkoutSyncServiceSubcomponentImpl(instance);
      }
   }

   /**
    * The service is the view end of a sync presenter, and its model is built from three outer
    * singletons.
    */
   private final class WorkoutSyncServiceSubcomponentImpl implements HistoryModule_ProviderWorkoutSyncService.WorkoutSyncServiceSubcomponent {
      private Provider providerWorkoutSyncModelProvider;
      private Provider providerWorkoutSyncPresenterProvider;
      private Provider providerWorkoutSyncServiceProvider;
      private Provider serviceProvider;
      private Provider workoutSyncModelImplProvider;
      private Provider workoutSyncPresenterImplProvider;

      private WorkoutSyncServiceSubcomponentImpl(WorkoutSyncService instance) {
         initialize(instance);
      }

      private WorkoutSyncService injectWorkoutSyncService(WorkoutSyncService instance) {
         // The service receives only its sync presenter, with no dispatching injector.
         WorkoutSyncService_MembersInjector.injectSyncPresenter(instance, (IWorkoutSyncPresenter) this.providerWorkoutSyncPresenterProvider.get());
         return instance;
      }

      private void initialize(WorkoutSyncService instance) {
         this.serviceProvider = InstanceFactory.create(instance);
         this.providerWorkoutSyncServiceProvider = DoubleCheck.provider(serviceProvider);
         // The sync model combines the shared workout client, the S3 client and the private-bucket
         // transfer utility. Sync uploads therefore use the same S3 setup as route book edits.
         this.workoutSyncModelImplProvider = WorkoutSyncModelImpl_Factory.create(DaggerXOSSApplicationComponent.this.provideWorkoutClientProvider, DaggerXOSSApplicationComponent.this.provideAmazonS3ClientE1Provider, DaggerXOSSApplicationComponent.this.provideTransferUtilityPrivateE1Provider);
         this.providerWorkoutSyncModelProvider = DoubleCheck.provider(workoutSyncModelImplProvider);
         // The service and model providers are each passed twice to the four-argument presenter
         // factory. Memoization makes both slots the same service and the same model.
         this.workoutSyncPresenterImplProvider = WorkoutSyncPresenterImpl_Factory.create(providerWorkoutSyncServiceProvider, providerWorkoutSyncModelProvider, providerWorkoutSyncServiceProvider, providerWorkoutSyncModelProvider);
         this.providerWorkoutSyncPresenterProvider = DoubleCheck.provider(workoutSyncPresenterImplProvider);
      }

      @Override
      public void inject(WorkoutSyncService instance) {
         injectWorkoutSyncService(instance);
      }
   }

   private final class XossDeviceHomeUISubcomponentFactory implements ActivityModule_ProvideXossGHomeUI.XossDeviceHomeUISubcomponent.Factory {
      @Override
      public ActivityModule_ProvideXossGHomeUI.XossDeviceHomeUISubcomponent create(XossDeviceHomeUI instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new XossDeviceHomeUISubcomponentImpl(instance);
      }
   }

   /**
    * Like SprintHomeUI, this screen gets the fragment injector, the UserProfile and the
    * AccountManager, but no presenter.
    */
   private final class XossDeviceHomeUISubcomponentImpl implements ActivityModule_ProvideXossGHomeUI.XossDeviceHomeUISubcomponent {
      private XossDeviceHomeUISubcomponentImpl(XossDeviceHomeUI instance) {
      }

      private XossDeviceHomeUI injectXossDeviceHomeUI(XossDeviceHomeUI instance) {
         DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, DaggerXOSSApplicationComponent.this.dispatchingAndroidInjectorOfObject());
         XossDeviceHomeUI_MembersInjector.injectUserProfile(instance, (UserProfile) DaggerXOSSApplicationComponent.this.provideUserProfileProvider.get());
         XossDeviceHomeUI_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerXOSSApplicationComponent.this.provideAccountManagerProvider.get());
         return instance;
      }

      @Override
      public void inject(XossDeviceHomeUI instance) {
         injectXossDeviceHomeUI(instance);
      }
   }

   private final class XossDeviceSettingsHomeUISubcomponentFactory implements SprintViewModule_ProvideXossGSettingsHomeUI.XossDeviceSettingsHomeUISubcomponent.Factory {
      @Override
      public SprintViewModule_ProvideXossGSettingsHomeUI.XossDeviceSettingsHomeUISubcomponent create(Object instance) {
         Preconditions.checkNotNull(instance);
         return DaggerXOSSApplicationComponent.this.new XossDeviceSettingsHomeUISubcomponentImpl((XossDeviceSettingsHomeUI) instance);
      }
   }

   /**
    * inject(Object) sets nothing. The entry exists so that the dispatcher accepts this screen
    * rather than throwing for an unregistered class.
    */
   private final class XossDeviceSettingsHomeUISubcomponentImpl implements SprintViewModule_ProvideXossGSettingsHomeUI.XossDeviceSettingsHomeUISubcomponent {
      private XossDeviceSettingsHomeUISubcomponentImpl(XossDeviceSettingsHomeUI instance) {
      }

      @Override
      public void inject(Object instance) {
      }
   }
}
