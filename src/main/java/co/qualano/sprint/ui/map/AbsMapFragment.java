/*
 * Keeps the ready listener and the compass margin that the engine map fragments read. A caller
 * sets the listener before adding the fragment, as RouteBookDetailUI does, so the ready callback
 * has somewhere to go.
 */
package co.qualano.sprint.ui.map;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that shows a map of one engine and hands its {@link IMapAdapter} to the
 * {@link OnMapReadyListener} once the map is ready.
 */
public abstract class AbsMapFragment extends Fragment {

    protected OnMapReadyListener onMapReadyListener;

    /**
     * Space in pixels kept at the top of the map for the compass and the location button.
     */
    protected int compassMargin;

    public void setOnMapReadyListener(OnMapReadyListener onMapReadyListener) {
        this.onMapReadyListener = onMapReadyListener;
    }

    /**
     * Null until the map is ready.
     */
    @Nullable
    public abstract IMapAdapter getMapAdapter();
}
