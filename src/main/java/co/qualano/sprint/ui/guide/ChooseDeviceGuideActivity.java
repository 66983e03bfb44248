/*
 * First-run screen where the user picks a device type or skips. Both paths set the
 * first-time-choose-device flag in SharedManager to false and then finish. Choosing a device also
 * stores its type under the last-connected BLE device key. Back presses are ignored, so only these
 * two handler paths close the screen.
 */
package co.qualano.sprint.ui.guide;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityChooseDeviceBinding;
import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.ui.base.BaseActivity;

public class ChooseDeviceGuideActivity extends BaseActivity {
    /**
     * Result code 18, sent back to the caller through setResult. Inside this class it hides the
     * inherited Activity.RESULT_OK constant, whose value is -1.
     */
    public static int RESULT_OK = 18;

    ActivityChooseDeviceBinding binding;

    @Override
    public void onBackPressed() {
        //deny user back
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_device);
        initView();
        // The result is set as soon as the screen is created, so the caller receives 18 whether
        // the user chooses a device or skips.
        setResult(RESULT_OK);
    }

    private void initView() {
        binding.setHandler(new ChooseDeviceGuideActivity.ActionHandler() {
            @Override
            public void onDeviceChoose(int type) {
                // The int type from the layout is stored as given, with no range check.
                SharedManager.getInstance().setValue("ble_device_last_connected", type);
                SharedManager.getInstance().setValue("KEY_FIRST_TIME_CHOOSE_DEVICE", false);
                finish();
            }

            @Override
            public void onSkip() {
                SharedManager.getInstance().setValue("KEY_FIRST_TIME_CHOOSE_DEVICE", false);
                finish();
            }
        });

    }

    public static ChooseDeviceGuideActivity newInstance() {
        return new ChooseDeviceGuideActivity();
    }

    public interface ActionHandler {
        void onDeviceChoose(int type);

        void onSkip();
    }
}
