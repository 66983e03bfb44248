/*
 * Declares two abstract mappings for the device search screen, each pairing an interface return
 * type with the concrete class taken as its parameter.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.presenter.sprint.SearchSprintPresenter;
import co.qualano.sprint.presenter.sprint.impl.SearchSprintPresenterImpl;
import co.qualano.sprint.ui.sprint.SearchDeviceUI;
import co.qualano.sprint.view.sprint.SearchSprintView;

abstract class SearchSprintUIModule {

    public abstract SearchSprintView provideSearchSprintView(SearchDeviceUI searchDeviceUI);

    public abstract SearchSprintPresenter provideSearchSprintPresenter(SearchSprintPresenterImpl impl);
}
