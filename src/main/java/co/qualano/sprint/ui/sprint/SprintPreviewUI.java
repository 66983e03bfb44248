/*
 * Previews how many data items a grid layout shows, letting the user step between layouts of 3 up
 * to as many items as were passed in. Each change reports the chosen count back as the activity
 * result and rebuilds the grid, labelling each cell from the passed item indices.
 */
package co.qualano.sprint.ui.sprint;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivitySprintPreviewBinding;
import co.qualano.sprint.databinding.sprint.SprintPreviewActionHandler;
import co.qualano.sprint.ui.base.BaseActivity;

import im.evrolio.lib.devices.sprint.entity.Watchface;

public class SprintPreviewUI extends BaseActivity {
    /**
     * The caller sends item indices under the first key and receives the chosen item count under
     * the second.
     */
    public static final String EXTRA_ITEM_INDICES = "extra_item_indices";
    public static final String EXTRA_ITEM_COUNT = "extra_item_count";

    private int[] itemIndices;
    private int layoutStyle;
    /**
     * itemMin and itemMax bound layoutStyle, the number of items currently shown.
     */
    private int itemMin;
    private int itemMax;

    ActivitySprintPreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(EXTRA_ITEM_INDICES)) {
            itemIndices = bundle.getIntArray(EXTRA_ITEM_INDICES);
        }

        // Without indices there is nothing to preview, so the activity closes at once.
        if (itemIndices == null) {
            finish();
            return;
        }

        itemMin = 3;
        // Starts at the largest layout, one cell for each passed index.
        itemMax = layoutStyle = itemIndices.length;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sprint_preview);
        initViews();
    }

    private void initViews() {
        setupActionBar(true);
        setTitle(R.string.device_sprint_preview_title);

        binding.setActionHandler(new SprintPreviewActionHandler() {
            @Override
            public void decrement() {
                // Steps down but not below 3; with 6 indices, repeated presses give 5, 4, 3, then
                // stay at 3.
                layoutStyle = Math.max(itemMin, --layoutStyle);
                updateLayoutStyle();
            }

            @Override
            public void increment() {
                layoutStyle = Math.min(itemMax, ++layoutStyle);
                updateLayoutStyle();
            }
        });
        updateLayoutStyle();
    }

    private void updateLayoutStyle() {
        // The result is replaced on every change, so whenever the activity closes the caller gets
        // the latest count.
        Intent data = new Intent();
        data.putExtra(SprintPreviewUI.EXTRA_ITEM_COUNT, layoutStyle);
        setResult(RESULT_OK, data);

        binding.setLayoutStyle(String.valueOf(layoutStyle));

        // The grid layout is looked up by name, so a count of 4 loads
        // layout_sprint_preview_grids_4.
        String layoutResourceName = "layout_sprint_preview_grids_" + layoutStyle;
        int layoutResId = getResources().getIdentifier(layoutResourceName, "layout", getPackageName());

        binding.ctGridLayoutContainer.removeAllViews();
        ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(layoutResId, binding.ctGridLayoutContainer, false);

        // Each child of the grid must be a TextView. Cell n is labelled with the title of
        // itemIndices[n], which needs at least as many indices as the grid has cells.
        for (int index = 0, count = view.getChildCount(); index < count; ++index) {
            TextView tv = (TextView) view.getChildAt(index);
            tv.setText(Watchface.titleOfIndex(itemIndices[index]));
        }
        binding.ctGridLayoutContainer.addView(view);
    }
}
