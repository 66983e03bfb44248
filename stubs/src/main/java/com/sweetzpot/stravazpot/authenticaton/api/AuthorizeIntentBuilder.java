package com.sweetzpot.stravazpot.authenticaton.api;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * the intent of the in-app authorize screen, carrying what the authorize page is asked for.
 */
public class AuthorizeIntentBuilder {

    public static final String EXTRA_CLIENT_ID = "client_id";
    public static final String EXTRA_SCOPE = "scope";
    public static final String EXTRA_APPROVAL_PROMPT = "approval_prompt";
    public static final String EXTRA_STATE = "state";

    private final Context context;
    private final Intent intent = new Intent();

    private AuthorizeIntentBuilder(Context context) {
        this.context = context;
    }

    public static AuthorizeIntentBuilder builder(Context context) {
        return new AuthorizeIntentBuilder(context);
    }

    public AuthorizeIntentBuilder clientId(int clientId) {
        intent.putExtra(EXTRA_CLIENT_ID, clientId);
        return this;
    }

    public AuthorizeIntentBuilder scope(AccessScope scope) {
        intent.putExtra(EXTRA_SCOPE, scope.toString());
        return this;
    }

    public AuthorizeIntentBuilder approvalPrompt(ApprovalPrompt prompt) {
        intent.putExtra(EXTRA_APPROVAL_PROMPT, prompt.toString());
        return this;
    }

    public AuthorizeIntentBuilder state(String state) {
        intent.putExtra(EXTRA_STATE, state);
        return this;
    }

    public Intent build() {
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
