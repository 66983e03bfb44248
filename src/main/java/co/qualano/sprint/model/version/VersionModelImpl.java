/*
 * Wraps the blocking VersionClient call in a cold Observable, so the request runs once per
 * subscription, on whatever scheduler the subscriber chooses.
 */
package co.qualano.sprint.model.version;

import co.qualano.sprint.net.model.version.VersionProfile;
import co.qualano.sprint.net.version.VersionClient;
import co.qualano.sprint.net.version.VersionClientImpl;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class VersionModelImpl implements VersionModel {
    VersionClient versionClient = new VersionClientImpl();

    @Override
    public Observable<VersionProfile> requestVersionProfile() {
        return Observable.create(new Observable.OnSubscribe<VersionProfile>() {
            @Override
            public void call(Subscriber<? super VersionProfile> subscriber) {
                // Emits one profile and then completes, or routes an IOException to onError. Other
                // exception types are not caught here.
                try {
                    VersionProfile profile = versionClient.requestVersionProfile();
                    subscriber.onNext(profile);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}
