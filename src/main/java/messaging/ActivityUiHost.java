package messaging;

import android.os.Bundle;

/**
 * A screen (activity or fragment) that takes the app-wide messages sent through
 * {@link message.MessageSender}. The fields are those of {@link android.os.Message}.
 */
public interface ActivityUiHost {

    /**
     * @return true when the message is consumed, so that it is handed to no other host
     */
    boolean onMessage(int what, int arg1, int arg2, Object obj, Bundle data);
}
