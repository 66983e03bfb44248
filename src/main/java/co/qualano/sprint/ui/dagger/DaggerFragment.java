/*
 * Fragment base that has Dagger's Android support inject its members in onAttach, and that returns
 * the injected DispatchingAndroidInjector from androidInjector for child fragments.
 */
package co.qualano.sprint.ui.dagger;

import android.content.Context;

import co.qualano.sprint.ui.base.BaseFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

public class DaggerFragment extends BaseFragment implements HasAndroidInjector {

    DispatchingAndroidInjector dispatchingAndroidInjector;

    @Override
    public AndroidInjector androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach means the field is set before BaseFragment's attach
        // logic runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
