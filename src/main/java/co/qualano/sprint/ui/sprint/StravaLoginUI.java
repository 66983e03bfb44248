/*
 * Runs the OAuth authorize flow in a WebView built in code: the query comes from the caller's
 * extras, and every navigation is checked against the redirect prefix. A match ends the screen,
 * with RESULT_OK and the code if the redirect carried one.
 */
package co.qualano.sprint.ui.sprint;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sweetzpot.stravazpot.authenticaton.api.AuthorizeIntentBuilder;

/**
 * The in-app Strava authorize page. Loads the mobile authorize page for the extras of
 * {@link AuthorizeIntentBuilder} and, when the page redirects to {@link #REDIRECT_URI}, ends with
 * RESULT_OK and the code under {@link #RESULT_CODE}, which the login presenter reads.
 */
public class StravaLoginUI extends Activity {

    public static final String RESULT_CODE = "StravaLoginActivity.RESULT_CODE";
    private static final String AUTHORIZE_URL = "https://www.strava.com/oauth/mobile/authorize";
    private static final String REDIRECT_URI = "exampleapp://response.vendor.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null || !url.startsWith(REDIRECT_URI)) {
                    // Any other address is left to the WebView, so the login pages can load and
                    // move between each other as usual.
                    return false;
                }
                String code = Uri.parse(url).getQueryParameter("code");
                // A redirect without a code still closes the page, and the result then stays the
                // default RESULT_CANCELED.
                if (code != null) {
                    setResult(RESULT_OK, new Intent().putExtra(RESULT_CODE, code));
                }
                finish();
                return true;
            }
        });
        Intent intent = getIntent();
        // The redirect_uri sent here is the same prefix that shouldOverrideUrlLoading checks, so
        // the code comes back through it. A missing client id extra is sent as "0".
        webView.loadUrl(Uri.parse(AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("client_id", String.valueOf(intent.getIntExtra(AuthorizeIntentBuilder.EXTRA_CLIENT_ID, 0)))
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("approval_prompt", intent.getStringExtra(AuthorizeIntentBuilder.EXTRA_APPROVAL_PROMPT))
                .appendQueryParameter("scope", intent.getStringExtra(AuthorizeIntentBuilder.EXTRA_SCOPE))
                .appendQueryParameter("state", intent.getStringExtra(AuthorizeIntentBuilder.EXTRA_STATE))
                .build().toString());
    }
}
