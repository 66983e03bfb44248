/*
 * Shows the user's route books as data-bound cards. onBindViewHolder binds each RouteBook and the
 * shared handle, writes the title directly and loads the avatar and map image through GlideUtil
 * with default drawables. Each holder listens for layout changes and sets the map image and
 * background to a height derived from the data container's width. setRouteBookList replaces the
 * adapter's own list and rebinds every row.
 */
package co.qualano.sprint.ui.routebook.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;
import co.qualano.sprint.common.entity.IXUser;
import co.qualano.sprint.databinding.AdapterRoutebookListItemBinding;
import co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.utils.ui.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class RouteBookListAdapter extends RecyclerView.Adapter<RouteBookListAdapter.RouteBookListHolder> {
    /**
     * Created empty here and only refilled by setRouteBookList, so it stays non-null despite the
     * null checks below.
     */
    private List<RouteBook> routeBookList = new ArrayList<>();
    private RouteBookListBindingHandle bookListBindingHandle;

    @Override
    public void onBindViewHolder(RouteBookListHolder holder, int position) {
        if (routeBookList.size() <= position) {
            return;
        }
        // The guard above keeps position in range, so getRouteBook does not return null here.
        RouteBook routeBook = getRouteBook(position);
        holder.getBinding().setRoute(routeBook);
        if (bookListBindingHandle != null) {
            holder.getBinding().setHandle(bookListBindingHandle);
        }
        holder.getBinding().executePendingBindings();
        // Set after executePendingBindings, so this text is what the title view shows even if the
        // layout also binds it.
        holder.getBinding().routeListTitle.setText(routeBook.getTitle());
        IXUser user = routeBook.getUser();
        // The avatar is only loaded when the route book has a user.
        if (user != null) {
            GlideUtil.showImageCircle(user.getAvatar(), holder.getBinding().userAvatar, R.drawable.avatar_default);
        }
        GlideUtil.showImage(routeBook.getImageUrl(), holder.getBinding().routeListMapImg, R.drawable.summary_default_map);
    }

    @NonNull
    @Override
    public RouteBookListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterRoutebookListItemBinding routebookListItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_routebook_list_item, parent, false);
        return new RouteBookListHolder(routebookListItemBinding);
    }


    @Override
    public int getItemCount() {
        return routeBookList == null ? 0 : routeBookList.size();
    }

    public RouteBook getRouteBook(int position) {
        // Returns null instead of throwing for any position outside the list, e.g. position 3 or
        // -1 with three items.
        return routeBookList != null && position >= 0 && position < routeBookList.size() ? routeBookList.get(position) : null;
    }

    public void setBookListBindingHandle(RouteBookListBindingHandle bookListBindingHandle) {
        this.bookListBindingHandle = bookListBindingHandle;
    }

    public void setRouteBookList(List<RouteBook> routeBookList) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        if (routeBookList == null) {
            return;
        }
        if (this.routeBookList.size() > 0) {
            this.routeBookList.clear();
        }
        this.routeBookList.addAll(routeBookList);
        // Every row is rebound because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public class RouteBookListHolder extends RecyclerView.ViewHolder {

        private AdapterRoutebookListItemBinding binding;

        /**
         * Private, so only this adapter's onCreateViewHolder creates holders, and the binding is
         * set before the listener can run.
         */
        private RouteBookListHolder(AdapterRoutebookListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Runs after each layout of the row, so the map height follows any change in the
            // container width.
            itemView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    AdapterRoutebookListItemBinding itemBinding = getBinding();

                    // map image and background keep a 375:145 ratio to the container width
                    int mapHeight = itemBinding.dataContainer.getWidth() * 145 / 375;

                    ViewGroup.LayoutParams params = itemBinding.routeListMapImg.getLayoutParams();
                    params.height = mapHeight;
                    // setLayoutParams requests a new layout, so it is skipped while the view is
                    // being laid out. The params object has already been changed, though, so the
                    // new height still applies on the next pass.
                    if (!ViewCompat.isInLayout(itemBinding.routeListMapImg)) {
                        itemBinding.routeListMapImg.setLayoutParams(params);
                    }

                    ViewGroup.LayoutParams paramsBg = itemBinding.routeBookBg.getLayoutParams();
                    paramsBg.height = mapHeight;
                    if (!ViewCompat.isInLayout(itemBinding.routeBookBg)) {
                        itemBinding.routeBookBg.setLayoutParams(paramsBg);
                    }
                }
            });
        }

        public AdapterRoutebookListItemBinding getBinding() {
            return binding;
        }
    }
}
