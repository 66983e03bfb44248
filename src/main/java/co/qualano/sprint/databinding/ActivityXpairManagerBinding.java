/*
 * Declares the binding for activity_xpair_manager. It gives direct fields for the fragment
 * container, the toolbar and the toolbar's title text. Its static factories either inflate the
 * layout or bind an existing view. The overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated variants, which pass the layout id to inflateInternal
 * or bind. The subclass supplies the views through the protected constructor.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.qualano.sprint.R;

/**
 * Binding for the X-pair screen; the navigation host runs the pairing graph.
 */
public abstract class ActivityXpairManagerBinding extends ViewDataBinding {
  /**
   * This container hosts the screen's fragments; the field only holds the view reference.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters follow field name order (navHostFragment, toolbar, toolbarTitle), not the slots
   * these views occupy in the bindings array. A subclass must therefore match them by type and
   * meaning.
   */
  protected ActivityXpairManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment,
      Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityXpairManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating under a parent with attachToRoot false uses the parent only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXpairManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXpairManagerBinding>inflateInternal(inflater, R.layout.activity_xpair_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXpairManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXpairManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means layout parameters declared on the layout's root element are not
    // resolved against any container.
    return ViewDataBinding.<ActivityXpairManagerBinding>inflateInternal(inflater, R.layout.activity_xpair_manager, null, false, component);
  }

  public static ActivityXpairManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXpairManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the cast to succeed.
    return (ActivityXpairManagerBinding)bind(component, view, R.layout.activity_xpair_manager);
  }
}
