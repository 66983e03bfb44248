/*
 * Shows a sport item's value on a dashboard gauge, with two child digital views for cadence and
 * heart rate that appear or hide according to the item's BLE connection state. prepareView must
 * run before bind, update, onAnimate or setTextSize, because those use the gauge without a null
 * check. bind sends the value to the gauge, binds each child to its sub-item from a
 * SportAutoDashboardItem and then updates child visibility. update refreshes the gauge from the
 * held mSportData, forwards the notification to both children, and re-runs the visibility logic
 * when the argument is a BleConnectionState. onAnimate fades the board and children together and
 * scales the gauge text between minTextSize and textSize.
 */
package co.qualano.sprint.widget.record.sport;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import co.qualano.sprint.utils.DensityUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.model.sportitem.BleConnectionState;
import co.qualano.sprint.model.sportitem.ISportItem;
import co.qualano.sprint.model.sportitem.SportAutoDashboardItem;
import co.qualano.sprint.model.theme.ITheme;

import com.lorvodex.lib.widget.AutoDashboardView;

import app.font.TypefaceProvider;

import java.util.Observable;

public class AutoSportItemView extends AbsSportItemView {

    private AutoDashboardView autoDashboardView;
    private DigitalSportItemView heartRateItemView;
    private DigitalSportItemView cadenceItemView;

    private float textSize = 0.0F;
    private float minTextSize = 0.0F;
    public AutoSportItemView(Context context) {
        super(context);
    }

    public AutoSportItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null state counts as nothing connected. A disconnected child becomes INVISIBLE while the
     * other sensor is connected, so it keeps its slot, and GONE otherwise. For example, with
     * cadence connected and heart rate not, the heart-rate view becomes INVISIBLE. Visibility is
     * only set when a view is leaving or entering VISIBLE. Both children are used without null
     * checks, so prepareView must have run.
     */
    private void refreshBleData(BleConnectionState bleState) {
        boolean bleCadenceDeviceConnected = bleState != null && bleState.hasCadenceModeDeviceConnected();
        boolean bleHeartRateDeviceConnected = bleState != null && bleState.isHeartRateConnected();
        {
            int currVisibility = cadenceItemView.getVisibility();
            if (bleCadenceDeviceConnected) {
                if (currVisibility != VISIBLE) {
                    cadenceItemView.setVisibility(VISIBLE);
                }
            } else {
                if (currVisibility == VISIBLE) {
                    cadenceItemView.setVisibility(bleHeartRateDeviceConnected ? INVISIBLE : GONE);
                }
            }
        }
        {
            int currVisibility = heartRateItemView.getVisibility();
            if (bleHeartRateDeviceConnected) {
                if (currVisibility != VISIBLE) {
                    heartRateItemView.setVisibility(VISIBLE);
                }
            } else {
                if (currVisibility == VISIBLE) {
                    heartRateItemView.setVisibility(bleCadenceDeviceConnected ? INVISIBLE : GONE);
                }
            }
        }
    }

    @Override
    public void apply(ITheme theme) {
        super.apply(theme);

        if (cadenceItemView != null) {
            cadenceItemView.apply(theme);
        }
        if (heartRateItemView != null) {
            heartRateItemView.apply(theme);
        }
    }

    @Override
    public void setEditState(boolean editMode, boolean editSelected) {
        // do nothing
    }

    @Override
    public boolean bind(ISportItem sportItem) {
        boolean result = super.bind(sportItem);

        // The gauge value is set before the item type is checked, so every bound item drives the
        // gauge.
        autoDashboardView.setCurrentValue(Float.valueOf(sportItem.getValue()));

        if (sportItem instanceof SportAutoDashboardItem) {
            if (cadenceItemView != null) {
                // The results are OR-ed, so bind reports true if the parent or either child
                // reports true.
                result |= cadenceItemView.bind(((SportAutoDashboardItem) sportItem).getCadenceItem());
            }
            if (heartRateItemView != null) {
                result |= heartRateItemView.bind(((SportAutoDashboardItem) sportItem).getHeartRateItem());
            }
        }

        // Runs on every bind, including items that are not SportAutoDashboardItem.
        refreshBleData(sportItem.getBleState());
        return result;
    }

    @Override
    protected void onAnimate(float interpolated) {
        // Alpha is 3i - 2 clamped at 0, so it stays 0 until i reaches 2/3 and then climbs to 1 at
        // i = 1. For example, i = 0.8 gives 0.4.
        float alpha = 3f * interpolated - 2f;
        alpha =  alpha >= 0f ? alpha : 0f;
        autoDashboardView.setBoardAlpha(alpha);
        if (cadenceItemView != null) {
            cadenceItemView.setAlpha(alpha);
        }
        if (heartRateItemView != null) {
            heartRateItemView.setAlpha(alpha);
        }

        // Linear interpolation from minTextSize at i = 0 to textSize at i = 1. For example, with
        // 60 and 30, i = 0.5 gives 45.
        float textSize =  ((this.textSize) - minTextSize) * interpolated + minTextSize;
        autoDashboardView.setTextValueSize(textSize);
    }

    @Override
    public void prepareView() {
        autoDashboardView = findViewById(R.id.sport_item_auto_dashboard);
        Typeface fontTypeface = TypefaceProvider.getInstance().getTypeface(1);
        autoDashboardView.setTypeface(fontTypeface);

        cadenceItemView = findViewById(R.id.sport_item_cadence);
        heartRateItemView = findViewById(R.id.sport_item_heart_rate);

        cadenceItemView.prepareView();
        // Both children get a fixed 36dp text size, converted to pixels for the current screen
        // density.
        cadenceItemView.setTextSize(DensityUtil.dpToPx(getContext(), 36f));

        heartRateItemView.prepareView();
        heartRateItemView.setTextSize(DensityUtil.dpToPx(getContext(), 36f));
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    /**
     * Returns early when the size is unchanged. minTextSize is derived only when it is negative.
     * The fields start at 0, so this needs a negative value from setMinTextSize. The halving uses
     * integer division, so 45 gives 22.
     */
    public void setTextSize(int textSize) {
        if (this.textSize == textSize) {
            return;
        }

        this.textSize = (float) textSize;
        if (minTextSize < 0) {
            minTextSize = (float) (textSize/2);
        }

        autoDashboardView.setTextValueSize((float) textSize);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Reads the value held in mSportData rather than arg.
        autoDashboardView.setCurrentValue(Float.valueOf(mSportData.getValue()));

        if (cadenceItemView != null) {
            cadenceItemView.update(o, arg);
        }
        if (heartRateItemView != null) {
            heartRateItemView.update(o, arg);
        }

        // Only a BleConnectionState argument changes child visibility; other arguments leave it as
        // it is.
        if (arg instanceof BleConnectionState) {
            BleConnectionState bleState = (BleConnectionState) arg;
            refreshBleData(bleState);
        }
    }
}
