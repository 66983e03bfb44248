/*
 * Builds an email send intent through the fluent Email builder and launches it inside a system
 * chooser. A caller chains recipients, subject, body and one attachment onto an Email, then passes
 * it to senEmail with the chooser title.
 */
package co.qualano.sprint.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class PostMan {

    /**
     * Starts the chooser directly from the given context without adding FLAG_ACTIVITY_NEW_TASK, so
     * an Activity context is expected.
     */
    public  static  void senEmail(Context context,PostMan.Email email,String  title){

        Intent logFileIntent = Intent.createChooser(email.getIntent(), title);
        context.startActivity(logFileIntent);
    }

    public static class Email{
        private Intent intent;


        public Email() {
            this.intent = new Intent(Intent.ACTION_SEND);
            this.intent.setData(Uri.parse("mailto:"));
        }

        /**
         * Each call replaces the previous CC extra with a one-element array; blindCopyTo and
         * sendTo behave the same way for their lists.
         */
        public Email copyTo(String mail) {
            intent.putExtra(Intent.EXTRA_CC, new String[] {mail});
            return this;
        }

        public Email blindCopyTo(String mail) {
            intent.putExtra(Intent.EXTRA_BCC, new String[] {mail});
            return this;
        }

        public Email sendTo(String mail) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {mail});
            // The MIME type is set only here. Intent.setType also clears the mailto: data set in
            // the constructor.
            intent.setType("message/rfc822");
            return this;
        }

        public Email setBody(String body) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
            return this;
        }

        public Email setTitle(String title) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            return this;
        }

        public Email putFile(Context context,File file){
            // The authority must match a FileProvider declared by the app. getUriForFile throws
            // IllegalArgumentException for a file outside its configured paths. A second call
            // replaces the earlier attachment.
            String authority = "co.qualano.files";
            Uri fileUri = FileProvider.getUriForFile(context, authority, file);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            return this;

        }

        public Intent getIntent() {
            return intent;
        }



    }
}
