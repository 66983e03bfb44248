/*
 * Displays a sport item's value as text, with an optional title and unit, theme colours, an
 * edit-mode background and animated text sizing. prepareView looks up the child views, and apply
 * and bind use them afterwards. bind fills in title and unit only when the base bind returns true,
 * but it always refreshes the value text. update refreshes the value while the view is shown, and
 * re-resolves the unit from the RecordData argument for items with a dynamic unit. textSize and
 * minTextSize are shared by setTextSize, onAnimate, onAttachedToWindow and the saved instance
 * state.
 */
package co.qualano.sprint.widget.record.sport;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import co.qualano.sprint.R;
import co.qualano.sprint.model.sportitem.ISportItem;
import co.qualano.sprint.model.theme.ITheme;
import co.qualano.sprint.utils.ui.ViewerUtils;

import java.util.Observable;

import ble.data.RecordData;

import logging.Logger;

public class DigitalSportItemView extends AbsSportItemView {

    private static final String TAG = "DigitalSportItemView";

    TextView digitalTextView;
    TextView unitTextView;
    TextView titleTextView;
    ViewGroup digitalGroup;

    /**
     * A value of 0 means no size has been set yet. onAttachedToWindow then adopts the TextView's
     * own current size.
     */
    private float textSize = 0.0F;
    /**
     * Lower bound of the animated size. A negative value asks for it to be derived as half of
     * textSize.
     */
    private float minTextSize = 0.0F;
    /**
     * Starts at Integer.MIN_VALUE and is carried through saved instance state.
     */
    private int marginTop = Integer.MIN_VALUE;
    private int marginBottom = Integer.MIN_VALUE;

    public DigitalSportItemView(Context context) {
        this(context, null);
    }

    public DigitalSportItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalSportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null title hides the title view. A non-null title shows it again, so rebinding to an
     * item with a title makes it visible.
     */
    private void initTitle(ISportItem sportItem) {
        if (titleTextView != null) {
            String title = getTitle(sportItem);
            if (title != null) {
                titleTextView.setText(title);
                titleTextView.setVisibility(VISIBLE);
            } else {
                titleTextView.setVisibility(GONE);
            }
        }
    }

    /**
     * A missing unit clears the text instead of hiding the view, so the view keeps its place in
     * the layout.
     */
    private void initUnit(ISportItem sportItem) {
        if (unitTextView != null) {
            String unit = getUnit(sportItem);
            if (unit != null) {
                unitTextView.setText(unit);
            } else {
                unitTextView.setText("");
            }
        }
    }

    /**
     * Same as initUnit, except the unit resource is chosen by getResItemWithData from the live
     * record data.
     */
    private void initUnitWithData(ISportItem sportItem, RecordData data) {
        if (unitTextView != null) {
            String unit = getUnit(sportItem, data);
            if (unit != null) {
                unitTextView.setText(unit);
            } else {
                unitTextView.setText("");
            }
        }
    }

    /**
     * A tagId of 0 means the item has no title, and the returned null hides the title view. For
     * type 26 the estimate tag is appended after a middle dot, giving "tag·estimate".
     */
    protected String getTitle(ISportItem sportItem) {
        if (sportItem != null) {
            ResItem resItem = getResItem(sportItem.getType());
            if (resItem.tagId == 0) {
                return null;
            }

            StringBuilder stringBuilder = new StringBuilder(getContext().getString(resItem.tagId));
            if (sportItem.getType() == 26) {
                stringBuilder.append("\u00b7").append(getContext().getString(R.string.sport_tag_estimate));
            }

            return stringBuilder.toString();
        }

        return null;
    }

    /**
     * A unitId of 0 means the item has no unit, and null is returned.
     */
    protected String getUnit(ISportItem sportItem) {
        if (sportItem != null) {
            ResItem resItem = getResItem(sportItem.getType());

            return resItem.unitId != 0 ? getContext().getString(resItem.unitId) : null;
        }

        return null;
    }
    protected String getUnit(ISportItem sportItem, RecordData recordData) {
        if (sportItem != null) {
            ResItem resItem = getResItemWithData(sportItem.getType(), recordData);

            return resItem.unitId != 0 ? getContext().getString(resItem.unitId) : null;
        }

        return null;
    }

    @Override
    public void apply(ITheme theme) {
        super.apply(theme);

        // Resource colours are the defaults. Under a theme, the value colour falls back to the
        // default, but the unit and title colour come only from the theme.
        int digitalColor = ResourcesCompat.getColor(getResources(), R.color.grey_333333, getContext().getTheme());
        int unitColor = ResourcesCompat.getColor(getResources(), R.color.md_grey_400, getContext().getTheme());
        if (theme != null) {
            digitalColor = theme.getColor("sport_font_color", digitalColor);
            unitColor = theme.getColor("sport_font_unit_color");
        }

        digitalTextView.setTextColor(digitalColor);
        unitTextView.setTextColor(unitColor);
        if (titleTextView != null) {
            titleTextView.setTextColor(unitColor);
        }
    }

    @Override
    public void setEditState(boolean editMode, boolean editSelected) {
        // The ternary evaluates mTheme only when editMode and editSelected are both true, so
        // mTheme must be set in that case.
        setBackground((editMode && editSelected) ? mTheme.getDrawable("dashboard_sport_item_edit_bg") : null);
    }


    @Override
    public boolean bind(ISportItem sportItem) {
        boolean result = super.bind(sportItem);
        // Title and unit are re-initialised only when the base bind returns true. The value text
        // is refreshed on every call.
        if (result) {
            initTitle(sportItem);
            initUnit(sportItem);
        }
        digitalTextView.setText(mSportData.getValue());

        return result;
    }

    @Override
    protected void onAnimate(float interpolated) {
        // Same linear interpolation as the dashboard view. For example, with 40 and 20, i = 0.25
        // gives 25 pixels.
        float textSize = ((this.textSize) - minTextSize) * interpolated + minTextSize;
        digitalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        adjustMargin(textSize);
    }

    private void adjustMargin(float textSize) {
    }

    @Override
    public void prepareView() {
        digitalGroup = findViewById(R.id.sport_item_group_digital);
        digitalTextView = findViewById(R.id.sport_item_digital);
        unitTextView = findViewById(R.id.sport_item_digital_unit);
        titleTextView = findViewById(R.id.sport_item_digital_title);
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    /**
     * Halving uses integer division here, so 45 gives 22. requestLayout is skipped when
     * ViewerUtils.isInLayout reports that a layout pass is already in progress.
     */
    public void setTextSize(int textSize) {
        if (this.textSize == textSize) {
            return;
        }

        this.textSize = (float) textSize;
        if (minTextSize < 0) {
            minTextSize = (float) (textSize/2);
        }

        digitalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);

        adjustMargin(textSize);

        if (!ViewerUtils.isInLayout(this)) {
            requestLayout();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs only when prepareView has found all three text views.
        if (digitalTextView != null && unitTextView != null && titleTextView != null) {
            // A stored size is reapplied, rounded to whole pixels. Otherwise the TextView's
            // current pixel size is adopted. Here the minimum is halved with float division, so 45
            // gives 22.5.
            if (textSize > 0) {
                digitalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(textSize));
            }  else {
                textSize =  digitalTextView.getTextSize();
                if (minTextSize < 0) {
                    minTextSize = textSize/2;
                }
            }

            adjustMargin(textSize);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // All four size and margin fields are saved, so the sizing survives recreation.
        return new SavedState(superState, textSize, minTextSize, marginTop, marginBottom);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from this class's onSaveInstanceState.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(state);

        this.textSize = ss.textSize;
        this.minTextSize = ss.minTextSize;
        marginTop = ss.marginTop;
        marginBottom = ss.marginBottom;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Updates are dropped while the view is not shown, so the text catches up on the next
        // update or bind.
        if (isShown()) {
            // Arguments other than null or RecordData are ignored, such as a BleConnectionState.
            if (arg != null && !(arg instanceof RecordData)) {
                return;
            }

            digitalTextView.setText(mSportData.getValue());
            digitalTextView.invalidate();
            if (mSportData.getType() == 5) {
                Logger.debug("sport item update", "" + digitalTextView.getText());
            }

            if (mSportData.getType() == 38) {
                Logger.debug("sport item update", "" + digitalTextView.getText());
            }

            // A dynamic unit is re-resolved only when the observable is the item itself. arg may
            // still be null here.
            if (o instanceof ISportItem) {
                ISportItem ss = (ISportItem) o;
                if (ss.isDynamicUnit()) {
                    initUnitWithData(ss, (RecordData) arg);
                }
            }
        }
    }

    private static class SavedState extends BaseSavedState {
        private float textSize = 0.0F;
        private float minTextSize = 0.0F;
        private int marginTop;
        private int marginBottom;

        private SavedState(Parcelable superState, float textSize, float minTextSize, int marginTop, int marginBottom) {
            super(superState);

            this.textSize = textSize;
            this.minTextSize = minTextSize;
            this.marginTop = marginTop;
            this.marginBottom = marginBottom;
        }

        /**
         * Fields are read in the same order writeToParcel writes them, and the two must stay in
         * step.
         */
        private SavedState(Parcel in) {
            super(in);

            textSize = in.readFloat();
            minTextSize = in.readFloat();
            marginTop = in.readInt();
            marginBottom = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeFloat(textSize);
            dest.writeFloat(minTextSize);
            dest.writeInt(marginTop);
            dest.writeInt(marginBottom);
        }

        /**
         * The framework uses this Parcelable creator to rebuild SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public DigitalSportItemView.SavedState createFromParcel(Parcel source) {
                return new DigitalSportItemView.SavedState(source);
            }

            @Override
            public DigitalSportItemView.SavedState[] newArray(int size) {
                return new DigitalSportItemView.SavedState[size];
            }
        };


    }
}
