/*
 * getInstance hands back one object built at class load, with no FirebaseApp behind it, where the
 * library's getInstance needs the default FirebaseApp to be initialized.
 */
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for firebase-inappmessaging's FirebaseInAppMessaging (the library and its campaign
 * service are not served here). It keeps the listeners the app registers; with no campaign service
 * behind it, no message is ever shown, so they are never called.
 */
public class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private final List<FirebaseInAppMessagingImpressionListener> impressionListeners = new ArrayList<>();
    private final List<FirebaseInAppMessagingClickListener> clickListeners = new ArrayList<>();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void addImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.add(listener);
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }
}
