/*
 * Declares the binding for the route book build item layout: public final references to its edit
 * and retry icons, container, progress bar, swipe-reveal root, content, delete and distance texts,
 * and way-point indicator, each set once by the constructor. Every static inflate and bind entry
 * point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_routebook_build_item, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class holds no bindable variables, so callers work
 * with the views directly.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.WayPointIndicator;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public abstract class LayoutRoutebookBuildItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final WayPointIndicator wayPointIndicator;

  /**
   * Views arrive in this fixed parameter order; a subclass casts each one from its mapped array,
   * and _localFieldCount is the number of observable fields the parent tracks.
   */
  protected LayoutRoutebookBuildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdit, ImageView ivRetry, LinearLayout llContainer, ProgressBar progress,
      SwipeRevealLayout swipeRevealLayout, TextView tvContent, TextView tvDelete, TextView tvDistance,
      WayPointIndicator wayPointIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivRetry = ivRetry;
    this.llContainer = llContainer;
    this.progress = progress;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvDistance = tvDistance;
    this.wayPointIndicator = wayPointIndicator;
  }

  @NonNull
  public static LayoutRoutebookBuildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRoutebookBuildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the new root gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRoutebookBuildItemBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout; the result comes from the two-argument
    // bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoutebookBuildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the returned binding is typed as this class.
    return ViewDataBinding.<LayoutRoutebookBuildItemBinding>inflateInternal(inflater, R.layout.layout_routebook_build_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRoutebookBuildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRoutebookBuildItemBinding>inflateInternal(inflater, R.layout.layout_routebook_build_item, null, false, component);
  }

  @Deprecated
  public static LayoutRoutebookBuildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to a binding of this type.
    return (LayoutRoutebookBuildItemBinding)bind(component, view, R.layout.layout_routebook_build_item);
  }
}
