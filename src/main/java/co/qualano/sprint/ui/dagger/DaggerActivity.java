/*
 * Activity base that has Dagger's Android support inject its members, then returns the injected
 * DispatchingAndroidInjector from androidInjector so that child components can find their
 * injectors.
 */
package co.qualano.sprint.ui.dagger;

import android.os.Bundle;

import androidx.annotation.Nullable;

import co.qualano.sprint.ui.base.BaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class DaggerActivity extends BaseActivity implements HasAndroidInjector {
   DispatchingAndroidInjector androidInjector;

   @Override
   public AndroidInjector androidInjector() {
      return this.androidInjector;
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      // Injection runs before super.onCreate, so androidInjector is already set when
      // BaseActivity's onCreate code runs.
      AndroidInjection.inject(this);
      super.onCreate(savedInstanceState);
   }
}
