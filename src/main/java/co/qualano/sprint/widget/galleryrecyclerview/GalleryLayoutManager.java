/*
 * Pairs a LinearLayoutManager with a LinearSnapHelper. attach() wires the manager, the snap helper
 * and a scroll listener onto one RecyclerView. Selection callbacks get a null recycler view until
 * attach has run. Item transforms run after every layout pass and every scroll step. The selection
 * is recomputed only when scrolling goes idle, and once after the initial positioning. Until then,
 * curSelectedPosition holds the position passed to attach.
 */
package co.qualano.sprint.widget.galleryrecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gallery on a RecyclerView: one row (horizontal by default) whose items snap to the centre;
 * the centred item is the selected one ({@link #getCurSelectedPosition()}, reported to the
 * {@link OnItemSelectedListener} when a scroll settles), and an {@link ItemTransformer} may draw
 * each item by its distance from the centre (scale, alpha).
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    public interface ItemTransformer {
        /**
         * @param fraction the item's distance from the centre, in item widths (0 = centred,
         *                 negative = before it)
         */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * NO_POSITION until attach sets the requested start.
     */
    private int curSelectedPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager() {
        this(RecyclerView.HORIZONTAL);
    }

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /**
     * Sets this manager on the recycler view, with the item at {@code selectedPosition} centred.
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        curSelectedPosition = selectedPosition;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                transformChildren();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectCentredItem();
                }
            }
        });
        // Posted so that the scroll runs once the recycler view has its size.
        // scrollToPositionWithOffset with offset 0 puts the item at the start edge. The inner post
        // then waits for that layout, asks the snap helper how far the item is from the centre,
        // and scrolls by that distance so the item ends up centred.
        recyclerView.post(() -> {
            scrollToPositionWithOffset(selectedPosition, 0);
            recyclerView.post(() -> {
                View centred = findViewByPosition(selectedPosition);
                if (centred != null) {
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(this, centred);
                    if (distance != null) {
                        recyclerView.scrollBy(distance[0], distance[1]);
                    }
                }
                transformChildren();
                // The initial selection is reported to the listener even though the user has not
                // scrolled.
                selectCentredItem();
            });
        });
    }

    public void attach(RecyclerView recyclerView) {
        attach(recyclerView, 0);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public int getCurSelectedPosition() {
        return curSelectedPosition;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Keeps the transforms in step with layouts that happen without a scroll, such as an
        // adapter change.
        transformChildren();
    }

    private void selectCentredItem() {
        // The snap view is the child closest to the centre. It is null when there are no children.
        View centred = snapHelper.findSnapView(this);
        if (centred == null) {
            return;
        }
        int position = getPosition(centred);
        if (position != RecyclerView.NO_POSITION) {
            curSelectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, centred, position);
            }
        }
    }

    private void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == RecyclerView.HORIZONTAL;
        float centre = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Skips children that have not been measured, which would otherwise divide by zero.
            if (size == 0) {
                continue;
            }
            float childCentre = horizontal ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            // The fraction is measured in the child's own size. For example, a 1080-wide list has
            // its centre at 540. A 300-wide child from 690 to 990 has its centre at 840, which
            // gives (840 - 540) / 300 = 1.0.
            itemTransformer.transformItem(this, child, (childCentre - centre) / size);
        }
    }
}
