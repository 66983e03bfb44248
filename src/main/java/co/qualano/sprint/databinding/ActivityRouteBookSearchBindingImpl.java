/*
 * Concrete search-screen binding that resolves the views, attaches two click listeners and
 * forwards their clicks to the current action handler. The constructor maps the view tree, creates
 * one listener per clickable view with ids 1 and 2, then calls invalidateAll so the first binding
 * pass attaches them. Clicks reach _internalCallbackOnClick, which picks onNavBack or onSearch by
 * listener id and reads mActionHandler at that moment. Dirty bit 1 marks a new action handler and
 * bit 2 a full invalidate; only bit 2 causes listeners to be attached.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.generated.callback.OnClickListener;
import co.qualano.sprint.ui.routebooks.search.RouteBookSearchActivity;

public class ActivityRouteBookSearchBindingImpl extends ActivityRouteBookSearchBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2, the back image and the save text, are absent from this table; mapBindings
     * fills them from the views' own binding tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts with all bits set, but invalidateAll in the constructor replaces it with 2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    static {
        sViewsWithIds.put(R.id.ed_search, 3);
        sViewsWithIds.put(R.id.im_clear, 4);
        sViewsWithIds.put(R.id.swipeRefresh, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public ActivityRouteBookSearchBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityRouteBookSearchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The parent's parameter order differs from slot order: views[2] is the save button,
        // views[4] the clear icon, views[6] the list and views[5] the refresh layout.
        super(dataBindingComponent, view, 0, (TextView) views[2], (EditText) views[3], (ImageView) views[4], (RecyclerView) views[6], (SwipeRefreshLayout) views[5]);
        this.btnSave.setTag(null);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) views[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        // Each listener carries its id back to _internalCallbackOnClick: id 2 belongs to btnSave
        // and id 1 to the image in slot 1.
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Id 1 is the only variable this binding takes, and the same id is passed to
        // notifyPropertyChanged.
        if (1 != i) {
            return false;
        }
        setActionHandler((RouteBookSearchActivity.ViewActionHandler) obj);
        return true;
    }

    @Override
    public void setActionHandler(@Nullable RouteBookSearchActivity.ViewActionHandler viewActionHandler) {
        this.mActionHandler = viewActionHandler;
        synchronized (this) {
            // Sets bit 1 only; executeBindings ignores that bit, which is enough because the
            // listeners look up mActionHandler on each click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after construction the flags are 2, so this branch attaches both listeners; a
        // later setActionHandler leaves the flags at 1 and the branch is skipped.
        if ((dirtyFlags & 2) != 0) {
            this.btnSave.setOnClickListener(this.mCallback2);
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 goes to onNavBack and id 2 to onSearch; any other id falls through with no effect,
        // and a null handler drops the click.
        if (i != 1) {
            if (i == 2) {
                RouteBookSearchActivity.ViewActionHandler viewActionHandler = this.mActionHandler;
                if (viewActionHandler != null) {
                    viewActionHandler.onSearch();
                    return;
                }
                return;
            }
        } else {
            RouteBookSearchActivity.ViewActionHandler viewActionHandler = this.mActionHandler;
            if (viewActionHandler != null) {
                viewActionHandler.onNavBack();
            }
        }
    }
}
