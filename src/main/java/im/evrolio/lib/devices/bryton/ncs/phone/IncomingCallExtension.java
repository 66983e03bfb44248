/*
 * Turns phone call state changes into notifications for the connected device. onInitialize
 * registers this extension with the MessageManager singleton, but only on a non-sync
 * initialization. The call-state listener looks the extension up there. notifyCall then builds one
 * of two notifications: while the phone rings, an added one with the contact name, number and
 * timestamp; otherwise, a removed one that reuses the text stored on the ring. lookupContactName
 * queries the contacts provider for the number's display name.
 */
package im.evrolio.lib.devices.bryton.ncs.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import im.evrolio.lib.devices.bryton.ncs.NotificationExtension;
import im.evrolio.lib.devices.bryton.ncs.constant.CategoryID;
import im.evrolio.lib.devices.bryton.ncs.constant.EventFlags;
import im.evrolio.lib.devices.bryton.ncs.constant.EventID;

import java.text.DateFormat;
import java.util.Date;

import notebuild.NotificationBuilder;
import notify.MessageManager;

public class IncomingCallExtension extends NotificationExtension {

    private void log(String message) {
        Log.i("IncomingCallExtension", message);
    }

    @Override
    protected void onInitialize(boolean bSync) {
        log("onInitialize");
        super.onInitialize(bSync);
        // A sync initialization leaves the MessageManager extension as it was, so call events are
        // forwarded here only after a non-sync one.
        if (!bSync) {
            log("setExtension to MessageManager");
            MessageManager.getInstance().setExtension(this);
        }
    }

    @Override
    protected void onStatusChanged(int nStatus) {
    }

    // text of the last incoming call, reused when the call ends
    private String lastText;

    public void notifyCall(String incomingNumber, boolean isCalling) {
        String text;
        NotificationBuilder msgBuilder = new NotificationBuilder();
        NotificationBuilder callBuilder;
        if (isCalling) {
            // With no matching contact, caller is empty and the text starts with a space before
            // the number.
            String caller = lookupContactName(this, incomingNumber);
            text = caller + " " + incomingNumber;
            // Kept so the later removal event can repeat it: the caller line, a newline, then the
            // current date and time in the default locale format.
            lastText = text + "\n" + DateFormat.getDateTimeInstance().format(new Date());
            callBuilder = msgBuilder.setTitle("incoming call").setEventId(EventID.NOTIFICATION_ADDED).setMessage(lastText).putAttribute("E0", caller).putAttribute("E1", incomingNumber);
        } else {
            // Every non-ringing state lands here and reuses lastText from the most recent ringing
            // call, since this state carries no caller details.
            callBuilder = msgBuilder.setTitle("incoming call").setEventId(EventID.NOTIFICATION_REMOVED).setMessage(lastText).putAttribute("E2", "");
        }
        callBuilder.setCategory(CategoryID.INCOMING_CALL)
                .setFlags(EventFlags.IMPORTANT);
        sendNotification(msgBuilder);
    }

    /**
     * 根据号码查找联系人姓名
     */
    public String lookupContactName(Context context, String incomingNumber) {
        String name = "";
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(incomingNumber));
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        try {
            // Only the first matching contact row is used; with no row the empty string set above
            // is returned.
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return name;
    }
}
