/*
 * Extends the digital sport item with an icon view and a clickable unit label, as used for the
 * heart-rate, power and cadence sub-views. The unit click listener is kept in a field so it can be
 * set before or after prepareView finds the unit label. showAddIcon toggles a trailing drawable on
 * the unit label, and isShown keeps repeated calls from redoing the same change. bind and update
 * both turn that drawable off before handing over to the base class.
 */
package co.qualano.sprint.widget.record.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import co.qualano.sprint.utils.DensityUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.model.sportitem.ISportItem;

import java.util.Observable;

public class SmartDigitalSportItemView extends DigitalSportItemView {

    /**
     * True while the trailing drawable is on the unit label. It starts false, so turning the icon
     * off before prepareView returns early without touching unitTextView.
     */
    private boolean isShown = false;

    public SmartDigitalSportItemView(Context context) {
        super(context);
    }

    public SmartDigitalSportItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartDigitalSportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View.OnClickListener onClickListener;
    private ImageView ivIcon;

    public ImageView getIvIcon() {
        return ivIcon;
    }

    @Override
    public boolean bind(ISportItem data) {
        if (data != null) {
            boolean editMode = data.getSportContext().isEditMode();
        }
        showAddIcon(false);
        return super.bind(data);
    }

    @Override
    public void prepareView() {
        super.prepareView();
        ivIcon = findViewById(R.id.sport_item_digital_icon);
        // Applies the listener stored by an earlier setUnitOnClickListener call, or null if none
        // was set.
        unitTextView.setOnClickListener(onClickListener);
    }

    /**
     * Stores the listener and sets it at once only when unitTextView already exists; otherwise
     * prepareView applies it.
     */
    public void setUnitOnClickListener(@Nullable OnClickListener listener) {
        onClickListener = listener;
        if (unitTextView != null) {
            unitTextView.setOnClickListener(listener);
        }
    }

    private void showAddIcon(boolean show) {
        if (show) {
            if (isShown) return;
            isShown = true;
            unitTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sport_item_clickable, 0);
            unitTextView.setCompoundDrawablePadding(DensityUtil.dpToPx(getContext(), 3F));
        } else {
            if (!isShown) return;
            isShown = false;
            unitTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            unitTextView.setCompoundDrawablePadding(0);
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        boolean sporting = mSportData != null && mSportData.isSporting();
        boolean editMode = mSportData != null && mSportData.getSportContext().isEditMode();
        showAddIcon(false);
        super.update(observable, arg);
    }

}
