/*
 * Adds spacing around the items of a RecyclerView driven by a LinearLayoutManager, putting an
 * extra trailing gap after the last item in either orientation.
 */
package co.qualano.sprint.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SensorListSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public SensorListSpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int orientation = linearLayoutManager.getOrientation();
        int position = parent.getChildAdapterPosition(view);
        // Holds the last adapter position, not a count: with 5 items it is 4, so only position 4
        // gets the trailing gap.
        int itemCount = linearLayoutManager.getItemCount() - 1;
        // Vertical: each item gets topBottom above and leftRight on both sides, and the last also
        // gets topBottom below. In horizontal mode the trailing gap goes on the right instead.
        if (orientation == RecyclerView.VERTICAL) {
            if (position == itemCount) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {
            if (position == itemCount) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
