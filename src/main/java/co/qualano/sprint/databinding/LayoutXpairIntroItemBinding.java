/*
 * Gives typed access to a row that holds an index TextView and a content TextView, with no bound
 * variables. The constructor stores the two views handed in by the subclass. The static inflate
 * and bind methods create or wrap a view from layout_xpair_intro_item and return that subclass.
 * Nothing in the binding writes to tvIndex or tvContent, so callers set their text directly.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for one numbered tip row.
 */
public abstract class LayoutXpairIntroItemBinding extends ViewDataBinding {
  /**
   * Child with id tv_content, found by id rather than by position.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Child with id tv_index, set once in the constructor and never replaced.
   */
  @NonNull
  public final TextView tvIndex;

  /**
   * The view parameters follow the alphabetical order of the field names, not the order of the
   * layout; the subclass matches array slots to them.
   */
  protected LayoutXpairIntroItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static LayoutXpairIntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. If attachToRoot is true the new row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutXpairIntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutXpairIntroItemBinding>inflateInternal(inflater, R.layout.layout_xpair_intro_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutXpairIntroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutXpairIntroItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Called without a parent, for example when the caller adds the row to a container itself.
    return ViewDataBinding.<LayoutXpairIntroItemBinding>inflateInternal(inflater, R.layout.layout_xpair_intro_item, null, false, component);
  }

  public static LayoutXpairIntroItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutXpairIntroItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class.
    return (LayoutXpairIntroItemBinding)bind(component, view, R.layout.layout_xpair_intro_item);
  }
}
