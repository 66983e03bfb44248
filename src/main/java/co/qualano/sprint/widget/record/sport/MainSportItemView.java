/*
 * Shows a main digital sport reading with a bottom group of heart-rate, power and cadence
 * sub-views that appear only while the matching BLE sensor is connected. bind, apply and update
 * each handle this view and then pass the same item, theme or data on to the three sub-views.
 * refreshBleData is where sub-view visibility is set from a BleConnectionState. bind, onAnimate
 * and setEditState call it, and bind also registers it on the sport context so later connection
 * changes run it again. prepareView must run before setOnClickListener and setEditState, which use
 * mainGroup directly.
 */
package co.qualano.sprint.widget.record.sport;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;


import co.qualano.sprint.R;
import co.qualano.sprint.model.sportitem.BleConnectionState;
import co.qualano.sprint.model.sportitem.ISportItem;
import co.qualano.sprint.model.sportitem.SportMainDigitalItem;
import co.qualano.sprint.model.theme.ITheme;
import co.qualano.sprint.utils.DensityUtil;

import java.util.Observable;

import ble.data.RecordData;
import com.evrolio.lib_record.utils.RecordConstants;

public class MainSportItemView extends DigitalSportItemView {

    private ViewGroup mainGroup;
    private ViewGroup bottomGroup;

    private SmartDigitalSportItemView heartRateItemView;
    private SmartDigitalSportItemView powerItemView;
    private SmartDigitalSportItemView cadenceItemView;

    private View.OnClickListener listenerDelegate;
    private ISportDeviceClickListener deviceClickListener;

    public MainSportItemView(Context context) {
        this(context, null);
    }

    public MainSportItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainSportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean bind(@Nullable ISportItem item) {
        // Starts from the base class result and ORs in each sub-view's bind result, so true from
        // any of them makes the whole bind return true.
        boolean result = super.bind(item);

        if (item instanceof SportMainDigitalItem) {
            if (heartRateItemView != null) {
                result |= heartRateItemView.bind(((SportMainDigitalItem) item).getHeartRateItem());
            }

            if (powerItemView != null) {
                result |= powerItemView.bind(((SportMainDigitalItem) item).getPowerItem());
            }

            if (cadenceItemView != null) {
                result |= cadenceItemView.bind(((SportMainDigitalItem) item).getCadenceItem());
            }

            // The listener ignores the state it is given and rereads item.getBleState(), so
            // sub-view visibility follows the bound item whenever its connection state changes.
            item.getSportContext().setBleConnectionStateChangeListener(bleConnectionState -> {
                refreshBleData(item.getBleState());
            });
        }
        // Runs for every item type. A null item is treated as having no BLE state, which hides
        // the sensor views.
        refreshBleData(item != null ? item.getBleState() : null);
        return result;
    }

    @Override
    protected void onAnimate(float progress) {
        super.onAnimate(progress);

        // The bottom group fades in during the last third of the animation
        float alpha = progress * 3 - 2;
        // Maps progress to alpha, so the group stays at 0 until two thirds: 0.5 gives -0.5,
        // clamped to 0; 0.9 gives 0.7; 1 gives 1. Writing the check as !(alpha >= 0) also turns
        // NaN into 0.
        if (!(alpha >= 0)) {
            alpha = 0;
        }
        if (bottomGroup != null) {
            bottomGroup.setAlpha(alpha);
        }

        // At zero alpha the group is hidden outright; otherwise refreshBleData decides what is
        // visible, so a group with no connected sensor stays GONE even while it fades in.
        if (alpha == 0) {
            if (bottomGroup != null) {
                bottomGroup.setVisibility(GONE);
            }
        } else {
            refreshBleData(mSportData.getBleState());
        }
    }

    @Override
    public void prepareView() {
        // The value, digit and unit views are looked up inside mainGroup, while the title is
        // looked up in the whole view.
        mainGroup = findViewById(R.id.sport_item_group);
        bottomGroup = findViewById(R.id.sport_item_group_left);

        digitalGroup = mainGroup.findViewById(R.id.sport_item_group_digital);
        digitalTextView = mainGroup.findViewById(R.id.sport_item_digital);
        unitTextView = mainGroup.findViewById(R.id.sport_item_digital_unit);
        titleTextView = findViewById(R.id.sport_item_digital_title);

        heartRateItemView = findViewById(R.id.sport_item_heart_rate);
        powerItemView = findViewById(R.id.sport_item_power);
        cadenceItemView = findViewById(R.id.sport_item_cadence);

        // Wiring happens here only when setDeviceClickListener ran first.
        // SmartDigitalSportItemView.setUnitOnClickListener stores the listener, and the child's
        // prepareView, run by initItemView below, attaches it to the unit label. A later
        // setDeviceClickListener call rewires both.
        if (deviceClickListener != null) {
            cadenceItemView.setUnitOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deviceClickListener != null) {
                        deviceClickListener.onCadenceClick();
                    }
                }
            });
            heartRateItemView.setUnitOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deviceClickListener != null) {
                        deviceClickListener.onHeartRateClick();
                    }
                }
            });
        }

        // All three sub-views get the same 30 dp text size, converted to pixels.
        int digitalTextSize = DensityUtil.dpToPx(getContext(), 30F);
        initItemView(
                digitalTextSize,
                cadenceItemView,
                powerItemView,
                heartRateItemView
        );
    }

    /**
     * Each sub-view runs its own prepareView before its text size is set, so its views are looked
     * up before the size is applied.
     */
    private void initItemView(int size, DigitalSportItemView... itemViews) {
        for (DigitalSportItemView view : itemViews) {
            view.prepareView();
            view.setTextSize(size);
        }
    }

    @Override
    public void apply(ITheme theme) {
        super.apply(theme);
        if (heartRateItemView != null) {
            heartRateItemView.apply(theme);
            // Connection flags here come from the sport context, not from BleConnectionState as in
            // refreshBleData; with no bound data they are false.
            boolean isHRConnected = mSportData != null && mSportData.getSportContext().hasHeartRate();
            applyColor(heartRateItemView, theme, "sport_heart_rate_font_color",
                    isHRConnected, "drawable_dashboard_sport_item_heart_rate");
        }
        if (powerItemView != null) {
            powerItemView.apply(theme);
            boolean isPowerConnected = mSportData != null && mSportData.getSportContext().hasPower();
            applyColor(
                    powerItemView, theme, "sport_power_font_color",
                    isPowerConnected, "drawable_dashboard_sport_item_power");

        }
        if (cadenceItemView != null) {
            cadenceItemView.apply(theme);
            boolean isCadenceConnected = mSportData != null && mSportData.getSportContext().hasCadence();
            applyColor(cadenceItemView, theme, "sport_cadence_font_color",
                    isCadenceConnected, "drawable_dashboard_sport_item_cadence");

        }
        // For theme type 2 the main value is recolored with a fixed color after super.apply has
        // set its theme color.
        if (theme.getType() == 2) {
            digitalTextView.setTextColor(getResources().getColor(R.color.color_009dc6));
        }
    }

    /**
     * The text takes the theme color for colorAttr with grey 333333 passed as the fallback, or
     * that grey when there is no theme. The icon is replaced only when the theme yields a
     * drawable, so without a theme the current icon stays.
     */
    private void applyColor(SmartDigitalSportItemView itemView,
                            ITheme theme, String colorAttr, boolean isConnected, String drawable) {
        int defColor = ResourcesCompat
                .getColor(getResources(), R.color.grey_333333, getContext().getTheme());
        int color = theme != null ? theme.getColor(colorAttr, defColor) : defColor;
        Drawable icon = theme != null ? theme.getDrawable(drawable) : null;
        if (itemView.digitalTextView != null) {
            itemView.digitalTextView.setTextColor(color);
        }
        if (itemView.getIvIcon() != null && icon != null) {
            itemView.getIvIcon().setImageDrawable(icon);
        }
    }

    /**
     * A null state counts as nothing connected. Example: with only heart rate connected,
     * bottomGroup and the heart-rate view become visible and power and cadence are set to GONE.
     */
    private void refreshBleData(BleConnectionState stateHolder) {
        boolean powerConnected = stateHolder != null && stateHolder.hasPowerConnected();
        boolean cadenceConnected = stateHolder != null && stateHolder.hasCadenceModeDeviceConnected();
        boolean heartRateConnected = stateHolder != null && stateHolder.isHeartRateConnected();

        int themeType = mTheme == null ? 1 : mTheme.getType();
        boolean sporting = mSportData != null && mSportData.isSporting();
        boolean editMode = mSportData != null && mSportData.getSportContext().isEditMode();

        boolean sizeChanged = false;
        // Results are OR-ed so requestLayout below runs once, and only if some visibility actually
        // changed.
        sizeChanged |= showView(bottomGroup, powerConnected || cadenceConnected || heartRateConnected, View.GONE);
        sizeChanged |= showView(heartRateItemView, heartRateConnected, View.GONE);
        sizeChanged |= showView(powerItemView, powerConnected, View.GONE);
        sizeChanged |= showView(cadenceItemView, cadenceConnected, View.GONE);

        // Colors and icons are reapplied with the current theme on every refresh, even when no
        // visibility changed.
        applyColor(powerItemView, mTheme, "sport_power_font_color",
                powerConnected, "drawable_dashboard_sport_item_power");
        applyColor(cadenceItemView, mTheme, "sport_cadence_font_color",
                cadenceConnected, "drawable_dashboard_sport_item_cadence");
        applyColor(heartRateItemView, mTheme, "sport_heart_rate_font_color",
                heartRateConnected, "drawable_dashboard_sport_item_heart_rate");

        if (sizeChanged) {
            requestLayout();
        }
    }

    /**
     * Returns true only when it changed the visibility, leaving a view already in the wanted state
     * untouched; view must be non-null.
     */
    private boolean showView(View view, boolean needView, int visibilityWhenGone) {
        if (needView) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                return true;
            }
        } else {
            if (view.getVisibility() != visibilityWhenGone) {
                view.setVisibility(visibilityWhenGone);
                return true;
            }
        }

        return false;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // The wrapper reports clicks on mainGroup with this view as the source and reads
        // listenerDelegate at click time. mainGroup must already be set by prepareView.
        listenerDelegate = listener;
        if (listenerDelegate == null) {
            mainGroup.setOnClickListener(null);
        } else {
            mainGroup.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerDelegate != null) {
                        listenerDelegate.onClick(MainSportItemView.this);
                    }
                }
            });
        }
    }

    /**
     * The click handlers read the field at click time, so a new listener takes effect at once and
     * null clears both unit listeners. If the sub-views are not found yet, prepareView wires them
     * later from this field.
     */
    public void setDeviceClickListener(ISportDeviceClickListener deviceListener) {
        this.deviceClickListener = deviceListener;

        if (cadenceItemView != null) {
            cadenceItemView.setUnitOnClickListener(deviceListener == null ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deviceClickListener != null) {
                        deviceClickListener.onCadenceClick();
                    }
                }
            });
        }

        if (heartRateItemView != null) {
            heartRateItemView.setUnitOnClickListener(deviceListener == null ? null :
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (deviceClickListener != null) {
                                deviceClickListener.onHeartRateClick();
                            }
                        }
                    });
        }
    }

    @Override
    public void setEditState(boolean showCursor, boolean isEditing) {
        // The edit background shows only when both flags are true. mTheme and mSportData must be
        // set before this call.
        mainGroup.setBackground(
                showCursor && isEditing ?
                        mTheme.getDrawable("dashboard_sport_item_edit_bg") : null);
        refreshBleData(mSportData.getBleState());
    }


    /**
     * Tracks whether the title currently has the speed icon and color, so the title is restyled
     * only when the speed source switches to or from BLE, not on every update.
     */
    private boolean titleColoredMode = true;

    @Override
    public void update(Observable observable, Object arg) {
        super.update(observable, arg);
        if (arg instanceof RecordData) {
            RecordData data = (RecordData) arg;
            if (data.getSpeedSource() == RecordConstants.SpeedSource.SPEED_SOURCE_BLE) {
                if (!titleColoredMode) {
                    titleColoredMode = true;
                    titleTextView.setCompoundDrawablesWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(getResources(), R.drawable.ic_smart_speed, null),
                            null, null, null);
                    titleTextView.setTextColor(
                            ResourcesCompat.getColor(getResources(), R.color.theme_classic_speed, null));
                    titleTextView.setCompoundDrawablePadding(DensityUtil.dp2px(6F));
                }
            } else if (titleColoredMode) {
                titleColoredMode = false;
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Outside BLE speed the icon and padding are removed and the title takes the
                // theme's unit color, or grey 400 when there is no theme.
                int defColor = ResourcesCompat
                        .getColor(getResources(), R.color.md_grey_400, getContext().getTheme());
                int color = mTheme != null ? mTheme.getColor("sport_font_unit_color") : defColor;
                titleTextView.setTextColor(color);
                titleTextView.setCompoundDrawablePadding(0);
            }
        }

        // Every update is also forwarded to the three sub-views, whatever the argument type.
        if (heartRateItemView != null) {
            heartRateItemView.update(observable, arg);
        }

        if (powerItemView != null) {
            powerItemView.update(observable, arg);
        }

        if (cadenceItemView != null) {
            cadenceItemView.update(observable, arg);
        }
    }
}
