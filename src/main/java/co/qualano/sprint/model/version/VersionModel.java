/*
 * Contract for fetching the version profile as an RxJava 1 Observable.
 */
package co.qualano.sprint.model.version;

import co.qualano.sprint.net.model.version.VersionProfile;

import rx.Observable;

public interface VersionModel {

    Observable<VersionProfile> requestVersionProfile();


}
