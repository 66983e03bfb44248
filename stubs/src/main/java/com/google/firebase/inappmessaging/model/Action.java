package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for firebase-inappmessaging's Action (see FirebaseInAppMessaging): where a tapped
 * message leads.
 */
public class Action {

    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
