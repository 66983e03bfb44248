/*
 * Shows POI search results in a RecyclerView, one data-bound row per RouteBookPoiSearch. The
 * adapter keeps its own list, which setRouteBookPoiList refills before rebinding every row. Each
 * row's binding gets its item and, if one has been set, a shared
 * RouteBookPoiSearchListBindingHandle. onCreateViewHolder stores the inflated binding in MyHolder
 * so that onBindViewHolder can reach it later.
 */
package co.qualano.sprint.ui.routebook.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.AdapterRoutebookPoiSearchItemBinding;
import co.qualano.sprint.databinding.routebook.RouteBookPoiSearch;
import co.qualano.sprint.databinding.routebook.RouteBookPoiSearchListBindingHandle;

import java.util.ArrayList;
import java.util.List;

public class GooglePoiSearchAdapter extends RecyclerView.Adapter<GooglePoiSearchAdapter.MyHolder> {
    private RouteBookPoiSearchListBindingHandle poiSearchListBindingHandle;
    /**
     * Owned by the adapter and never null; callers' lists are copied in with addAll, so later
     * edits to a caller's list only appear after another setRouteBookPoiList call.
     */
    private List<RouteBookPoiSearch> routeBookPoiList = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // A position past the end binds nothing, so the row keeps whatever it showed before.
        if (routeBookPoiList.size() <= position) {
            return;
        }
        RouteBookPoiSearch poiSearch = routeBookPoiList.get(position);
        holder.getPoiSearchItemBinding().setPoiSearch(poiSearch);
        // With no handle set, a recycled row's binding keeps any handle it was given earlier.
        if (poiSearchListBindingHandle != null) {
            holder.getPoiSearchItemBinding().setHandle(poiSearchListBindingHandle);
        }
        // Applies the new variables now rather than on the next frame, so a reused row does not
        // briefly show the previous item.
        holder.getPoiSearchItemBinding().executePendingBindings();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        AdapterRoutebookPoiSearchItemBinding poiSearchItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_routebook_poi_search_item, parent, false);
        View root = poiSearchItemBinding.getRoot();
        MyHolder myHolder = new MyHolder(root);
        // The binding is attached right after construction; getPoiSearchItemBinding returns null
        // until this runs.
        myHolder.setPoiSearchItemBinding(poiSearchItemBinding);
        return myHolder;
    }

    @Override
    public int getItemCount() {
        return routeBookPoiList.size();
    }

    public void setPoiSearchListBindingHandle(RouteBookPoiSearchListBindingHandle poiSearchListBindingHandle) {
        this.poiSearchListBindingHandle = poiSearchListBindingHandle;
    }

    public void setRouteBookPoiList(List<RouteBookPoiSearch> routeBookPoiList) {
        // A null list is ignored and the current rows stay; pass an empty list to clear them.
        if (routeBookPoiList == null) {
            return;
        }
        if (this.routeBookPoiList.size() > 0) {
            this.routeBookPoiList.clear();
        }
        this.routeBookPoiList.addAll(routeBookPoiList);
        // Full rebind with no item animations, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private AdapterRoutebookPoiSearchItemBinding poiSearchItemBinding;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
        }

        public AdapterRoutebookPoiSearchItemBinding getPoiSearchItemBinding() {
            return poiSearchItemBinding;
        }

        public void setPoiSearchItemBinding(AdapterRoutebookPoiSearchItemBinding poiSearchItemBinding) {
            this.poiSearchItemBinding = poiSearchItemBinding;
        }
    }
}
