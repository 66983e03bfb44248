/*
 * Bottom dialog for choosing a watch-face data field with two linked pickers: a category picker
 * and an item picker listing only that category's items. A category change rebuilds the item list
 * through updateItemPicker. That rebuild also records the item ids in displayedIndcies so getValue
 * can map the picker position back to an id. The item picker is filled only after select or a
 * category change, and only the cancel button gets a listener here.
 */
package co.qualano.sprint.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.qualano.sprint.R;

import im.evrolio.lib.devices.sprint.entity.Watchface;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于表盘中格子中项目的选择器
 */
public class SprintWatchfaceDataFieldSelector extends Dialog {

    private NumberPicker categoryPicker;
    private NumberPicker itemPicker;
    /**
     * Item ids of the rows currently in itemPicker, in the same order as the displayed titles.
     */
    private final List<Integer> displayedIndcies = new ArrayList<>(); // 按底层定义的顺序

    public SprintWatchfaceDataFieldSelector(@NonNull Context context) {
        super(context, R.style.SprintItemSelector);
        initViews();
    }

    private void initViews() {
        // 当前dialog的属性
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the dialog at the bottom of the screen, full width, with height fitting its
        // content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 设置当前布局视图
        setContentView(R.layout.dialog_sprint_watchface_item_selector);

        Context context = getContext();
        categoryPicker = findViewById(R.id.np_watchface_item_category);
        itemPicker = findViewById(R.id.np_watchface_item_little_category);

        String[] categories = context.getResources().getStringArray(R.array.sprint_watchface_category_title);
        // Values run from 1 to the category count, so a picker value equals a category type;
        // select relies on this by passing the item type straight to setValue.
        categoryPicker.setMinValue(1);
        categoryPicker.setMaxValue(categories.length);
        categoryPicker.setDisplayedValues(categories);
        categoryPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateItemPicker(newVal, -1);
            }
        });

        TextView tvCancel = findViewById(R.id.tv_sprint_watchface_cancel);
        TextView tvConfirm = findViewById(R.id.tv_sprint_watchface_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void updateItemPicker(@Watchface.WatchfaceItemType int category, int select) {
        String[] items = getContext().getResources().getStringArray(R.array.sprint_watchface_item_title);
        List<String> displayedItems = new ArrayList<>();
        displayedIndcies.clear();

        // Ids are 1-based array positions: index 0 is id 1, index 4 is id 5; only ids whose type
        // matches the category are kept.
        int id = 1;
        for (int index = 0; index < items.length; index++) {
            if (Watchface.getItemType(id) == category) {
                displayedItems.add(items[index]);
                displayedIndcies.add(id);
            }
            id++;
        }

        String[] displayedArray = displayedItems.toArray(new String[displayedItems.size()]);
        // The displayed values are cleared before the range changes, so the old array is never
        // paired with the new range.
        itemPicker.setDisplayedValues(null);
        itemPicker.setMinValue(0);
        // For 3 matching items the range becomes 0..2, one value per displayed row.
        itemPicker.setMaxValue(displayedItems.size() - 1);
        itemPicker.setDisplayedValues(displayedArray);

        // A select of -1, as passed on category changes, leaves the picker's position as it is; an
        // id not in this category is ignored too.
        if (select != -1) {
            int idx = displayedIndcies.indexOf(select);
            if (idx != -1) {
                itemPicker.setValue(idx);
            }
        }
    }

    /**
     * Returns the chosen item id, or -1 when no list has been built or the position is beyond it.
     */
    public int getValue() {
        if (displayedIndcies == null || displayedIndcies.isEmpty()) {
            return -1;
        }
        int idx = itemPicker.getValue();
        if (idx < displayedIndcies.size()) {
            return displayedIndcies.get(idx);
        }
        return -1;
    }

    public SprintWatchfaceDataFieldSelector select(int itemId) {
        @Watchface.WatchfaceItemType
        int type = Watchface.getItemType(itemId);
        // Moves the category picker programmatically, which does not fire its change listener, so
        // the item list is rebuilt explicitly with the id preselected.
        categoryPicker.setValue(type);
        updateItemPicker(type, itemId);

        return this;
    }
}
