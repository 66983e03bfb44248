/*
 * Lets the user pick one of two panels, then opens the firmware update intro screen with a model
 * string chosen by that pick. Device address, name and type arrive as intent extras in onCreate
 * and are forwarded unchanged. The two check flags live on the data binding and are reset to false
 * on each resume. The panels act as mutually exclusive toggles, and a RESULT_OK from the update
 * screen is passed back to this screen's caller before it finishes.
 */
package co.qualano.sprint.ui.devices.xoss.fg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityXossGChooseBinding;
import co.qualano.sprint.ui.base.BaseActivity;
import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity;

/**
 * 弃用
 */
@Deprecated
public class XossGChooseActivity extends BaseActivity {

    ActivityXossGChooseBinding binding;

    private String address;
    private String name;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_xoss_g_choose);
        address = getIntent().getStringExtra("EXTRA_DEVICE_ADDRESS");
        name = getIntent().getStringExtra("EXTRA_DEVICE_NAME");
        // When the caller sends no type extra, 16 is used and forwarded as is.
        type = getIntent().getIntExtra("EXTRA_DEVICE_TYPE", 16);
        initView(binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because both flags are cleared here, coming back from the update screen without success
        // shows neither panel selected.
        binding.setCheckG(false);
        binding.setCheckGPlus(false);
    }

    private void initView(ActivityXossGChooseBinding binding) {
        setupActionBar(true);
        setTitle("");
        binding.llGPannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning G on clears G Plus so at most one flag is true; turning G off leaves G
                // Plus as it was.
                binding.setCheckG(!binding.getCheckG());
                if(binding.getCheckG()){
                    binding.setCheckGPlus(false);
                }
            }
        });
        binding.llGPlusPannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.setCheckGPlus(!binding.getCheckGPlus());
                if(binding.getCheckGPlus()){
                    binding.setCheckG(false);
                }
            }
        });
        binding.tvGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a checked G sends "N4"; a checked G Plus and no selection at all both send
                // "N3".
                if(binding.getCheckG()){
                    gotoUpdateGFirmware("N4");
                }
                else {
                    gotoUpdateGFirmware("N3");
                }
            }
        });
    }

    private void gotoUpdateGFirmware(String model) {
        // If either extra was missing from the starting intent, tapping continue does nothing.
        if (address != null && name != null) {
            Intent intent = new Intent(XossGChooseActivity.this, UpdateDeviceIntroActivity.class);
            intent.putExtra("EXTRA_DEVICE_ADDRESS", address);
            intent.putExtra("EXTRA_DEVICE_NAME", name);
            intent.putExtra("EXTRA_DEVICE_TYPE", type);
            intent.putExtra("EXTRA_DEVICE_MODEL",model);
            intent.putExtra("extra_is_offline_mode",true);
            // The request code 2 is not checked in onActivityResult, so any OK result from a
            // started activity closes this screen.
            startActivityForResult(intent, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancel, keeps this screen open for another choice.
        if(resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Maps the layout attribute "select" to the view's selected state, so the check flags drive
     * each panel's highlight.
     */
    @BindingAdapter(value = {"select"})
    public static void setCheck(View view, boolean check) {
        view.setSelected(check);
    }
}
