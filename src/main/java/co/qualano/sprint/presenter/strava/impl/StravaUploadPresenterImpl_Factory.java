/*
 * Creates StravaUploadPresenterImpl with its no-argument constructor, then sets uploadModel and
 * view through the members injector's static methods, asking each provider once per get().
 */
package co.qualano.sprint.presenter.strava.impl;

import co.qualano.sprint.model.strava.StravaUploadModel;
import co.qualano.sprint.view.strava.StravaUploadView;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StravaUploadPresenterImpl_Factory implements Factory<StravaUploadPresenterImpl> {
  private final Provider<StravaUploadModel> uploadModelProvider;

  private final Provider<StravaUploadView> viewProvider;

  public StravaUploadPresenterImpl_Factory(Provider<StravaUploadModel> uploadModelProvider,
      Provider<StravaUploadView> viewProvider) {
    this.uploadModelProvider = uploadModelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StravaUploadPresenterImpl get() {
    // The constructor takes no arguments, so model and view stay null until the next two lines
    // run.
    StravaUploadPresenterImpl instance = newInstance();
    StravaUploadPresenterImpl_MembersInjector.injectUploadModel(instance, uploadModelProvider.get());
    StravaUploadPresenterImpl_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  // Only stores the providers; no presenter is built until get() is called.
  public static StravaUploadPresenterImpl_Factory create(
      Provider<StravaUploadModel> uploadModelProvider, Provider<StravaUploadView> viewProvider) {
    return new StravaUploadPresenterImpl_Factory(uploadModelProvider, viewProvider);
  }

  public static StravaUploadPresenterImpl newInstance() {
    return new StravaUploadPresenterImpl();
  }
}
