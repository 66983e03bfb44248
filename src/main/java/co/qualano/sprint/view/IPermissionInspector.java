/*
 * Contract for checking permissions and requesting those not yet granted. The request can carry a
 * message, given as a string resource or as text that may be null. It can also go through a
 * rationale flow, in which PermissionRationaleCallback receives a
 * PermissionRationaleConfirmCallback that offers onRequestRationaleConfirmed and the permissions
 * currently required.
 */
package co.qualano.sprint.view;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface IPermissionInspector {

    boolean checkAndRequestPermissions(String[] permissions, @StringRes int messageResId);

    boolean checkAndRequestPermissions(String[] permissions,
                                       @Nullable CharSequence message);

    boolean checkAndRequestPermissionsWithRationale(String[] permissions,
                                                    PermissionRationaleCallback rationaleCallback);

    interface PermissionRationaleCallback {
        void onRequestRationale(PermissionRationaleConfirmCallback rationaleConfirmCallback);

        void onUnShowRationale();
    }

    interface PermissionRationaleConfirmCallback {
        void onRequestRationaleConfirmed();

        String[] getCurrentRequiredPermissions();
    }
}
