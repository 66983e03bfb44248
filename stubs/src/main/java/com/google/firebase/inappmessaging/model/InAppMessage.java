package com.google.firebase.inappmessaging.model;

import java.util.Map;

/**
 * Stand-in for firebase-inappmessaging's InAppMessage (see FirebaseInAppMessaging): the custom
 * key/value data of a campaign message.
 */
public class InAppMessage {

    private final Map<String, String> data;

    public InAppMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
