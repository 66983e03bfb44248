/*
 * Holds an observable flag that tells a route-book list layout whether it has nothing to show;
 * setEmpty stores the flag and raises a change notification so the bound view redraws.
 */
package co.qualano.sprint.databinding.routebook;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class RouteBookListBindingBean extends BaseObservable {
    private boolean isEmpty;

    public RouteBookListBindingBean( boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    @Bindable
    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
        notifyPropertyChanged(59);
    }
}
