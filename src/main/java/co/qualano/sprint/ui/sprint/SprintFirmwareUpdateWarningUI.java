/*
 * Shows one warning or status page before a firmware upgrade, chosen from four boolean intent
 * extras. onCreate reads the flags, and initViews checks them in the order app version, battery,
 * firmware, up to date, filling in the title, subtitle, icon and button label from the first flag
 * that is set. If no flag is set, the activity closes at once. The button calls handleAction,
 * which checks the flags in its own order to open the store listing, close the page, or forward to
 * XossGChooseActivity.
 */
package co.qualano.sprint.ui.sprint;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.base.BaseActivity;
import co.qualano.sprint.ui.devices.xoss.fg.XossGChooseActivity;

public class SprintFirmwareUpdateWarningUI extends BaseActivity {

    /**
     * Each key is read as a boolean that defaults to false; more than one may be set, and the
     * checks decide which one wins.
     */
    public static final String EXTRA_APP_VERSION_IS_TOO_LOWER = "extra_app_version_is_too_lower";
    public static final String EXTRA_FIRMWARE_VERSION_IS_TOO_LOWER = "extra_firmware_version_is_too_lower";
    public static final String EXTRA_BATTER_IS_TOO_LOWER = "extra_batter_is_too_lower";
    public static final String EXTRA_UP_TO_DATE = "extra_up_to_date";

    private boolean isAppVersionWarring;
    private boolean isFirmwareWarring;
    private boolean isBatteryWarring;
    private boolean isUpToDate;

    /**
     * The app-version case opens the store page and leaves this page open. The battery and
     * up-to-date cases just close it. The firmware case opens the chooser with the same extras and
     * closes this page, so back does not return here.
     */
    private void handleAction() {
        if (isAppVersionWarring) {
            goToMarket(this, getPackageName());
        } else if (isBatteryWarring || isUpToDate) {
            finish();
        } else if (isFirmwareWarring) {
            Intent intent = new Intent(this, XossGChooseActivity.class);
            // putExtras(getIntent()) copies every extra, warning flags included, into the chooser
            // intent.
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        }
    }

    private void initViews() {
        setupActionBar(true);
        setTitle(R.string.device_sprint_upgrade_version_title);

        int titleRes;
        int subtitleRes;
        int iconRes;
        int btnLabel;
        if (isAppVersionWarring) {
            titleRes = R.string.device_sprint_upgrade_version_app_version_too_lower;
            subtitleRes = R.string.device_sprint_upgrade_version_app_version_too_lower_desc;
            iconRes = R.drawable.ic_sprint_upgrade_warning;
            btnLabel = R.string.device_sprint_upgrade_version_app_version_too_lower_btn_text;
        } else if (isBatteryWarring) {
            titleRes = R.string.device_sprint_upgrade_version_battery_too_lower;
            subtitleRes = R.string.device_sprint_upgrade_version_battery_too_lower_desc;
            iconRes = R.drawable.ic_sprint_upgrade_warning;
            btnLabel = R.string.confirm;
        } else if (isFirmwareWarring) {
            titleRes = R.string.device_sprint_upgrade_version_firmware_version_too_lower;
            subtitleRes = R.string.device_sprint_upgrade_version_firmware_version_too_lower_desc;
            iconRes = R.drawable.ic_sprint_upgrade_warning;
            btnLabel = R.string.device_sprint_upgrade_version_firmware_version_too_lower_btn_text;
        } else if (isUpToDate) {
            titleRes = R.string.device_sprint_upgrade_version_firmware_version_up_to_date;
            subtitleRes = R.string.device_sprint_upgrade_version_firmware_version_up_to_date_desc;
            iconRes = R.drawable.ic_sprint_upgrade_success;
            btnLabel = R.string.device_sprint_upgrade_version_firmware_version_up_to_date_btn_text;
        } else {
            finish();
            return;
        }
        final TextView tvTitle = findViewById(R.id.tv_title);
        final TextView tvSubtitle = findViewById(R.id.tv_subtitle);
        final TextView btnAction = findViewById(R.id.btn_action);
        final ImageView ivIcon = findViewById(R.id.iv_icon);
        tvTitle.setText(titleRes);
        ivIcon.setImageResource(iconRes);
        tvSubtitle.setText(subtitleRes);
        btnAction.setText(btnLabel);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAction();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sprint_firmware_update_warning);

        Intent intent = getIntent();
        isAppVersionWarring = intent.getBooleanExtra(EXTRA_APP_VERSION_IS_TOO_LOWER, false);
        isFirmwareWarring = intent.getBooleanExtra(EXTRA_FIRMWARE_VERSION_IS_TOO_LOWER, false);
        isBatteryWarring = intent.getBooleanExtra(EXTRA_BATTER_IS_TOO_LOWER, false);
        isUpToDate = intent.getBooleanExtra(EXTRA_UP_TO_DATE, false);

        initViews();
    }

    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
