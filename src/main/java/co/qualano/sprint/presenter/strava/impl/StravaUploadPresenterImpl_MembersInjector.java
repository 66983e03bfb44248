/*
 * Fills StravaUploadPresenterImpl's package-private uploadModel and view fields from providers,
 * either for an existing instance through injectMembers or field by field through the static
 * methods the factory calls.
 */
package co.qualano.sprint.presenter.strava.impl;

import co.qualano.sprint.model.strava.StravaUploadModel;
import co.qualano.sprint.view.strava.StravaUploadView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StravaUploadPresenterImpl_MembersInjector implements MembersInjector<StravaUploadPresenterImpl> {
  private final Provider<StravaUploadModel> uploadModelProvider;

  private final Provider<StravaUploadView> viewProvider;

  public StravaUploadPresenterImpl_MembersInjector(Provider<StravaUploadModel> uploadModelProvider,
      Provider<StravaUploadView> viewProvider) {
    this.uploadModelProvider = uploadModelProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<StravaUploadPresenterImpl> create(
      Provider<StravaUploadModel> uploadModelProvider, Provider<StravaUploadView> viewProvider) {
    return new StravaUploadPresenterImpl_MembersInjector(uploadModelProvider, viewProvider);
  }

  @Override
  public void injectMembers(StravaUploadPresenterImpl instance) {
    // Each call takes a fresh value from each provider and overwrites both fields, including a
    // model that release() had set to null.
    injectUploadModel(instance, uploadModelProvider.get());
    injectView(instance, viewProvider.get());
  }

  // Assigns without a null check; with a null model every later upload or status check fails
  // inside its IO-thread map and reaches the view as -1.
  public static void injectUploadModel(StravaUploadPresenterImpl instance,
      StravaUploadModel uploadModel) {
    instance.uploadModel = uploadModel;
  }

  public static void injectView(StravaUploadPresenterImpl instance, StravaUploadView view) {
    instance.view = view;
  }
}
