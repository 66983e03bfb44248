/*
 * Extends RouteBookListAdapter so every route book row also shows a delete button. The button asks
 * a SprintNavigationPresenter to delete by that row's server id. The presenter is held only
 * through a WeakReference, so this adapter does not keep it reachable.
 */
package co.qualano.sprint.adapter.sprint;

import android.view.View;

import androidx.annotation.NonNull;

import co.qualano.sprint.databinding.AdapterRoutebookListItemBinding;
import co.qualano.sprint.presenter.sprint.SprintNavigationPresenter;
import co.qualano.sprint.ui.routebook.adapter.RouteBookListAdapter;

import java.lang.ref.WeakReference;

public class SprintNavListAdapter extends RouteBookListAdapter {


    WeakReference<SprintNavigationPresenter> presenterRef;

    @Override
    public void onBindViewHolder(@NonNull RouteBookListHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        long serverId = getRouteBook(position).getServerId();

        // The presenter is read once per bind and captured by the click listener. If it has
        // already been collected, the button still shows but a tap does nothing.
        SprintNavigationPresenter presenter = presenterRef != null ? presenterRef.get() : null;
        AdapterRoutebookListItemBinding binding = holder.getBinding();
        binding.routeListDelete.setVisibility(View.VISIBLE);
        binding.routeListDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.deleteByServerId(serverId);
                }
            }
        });
    }

    public SprintNavListAdapter(SprintNavigationPresenter presenter) {
        this.presenterRef = new WeakReference<>(presenter);
    }

}
