/*
 * Declares the data-binding contract for the player_activity layout: the player view, the root
 * ConstraintLayout and a toolbar, with no bindable variables. A concrete subclass supplies the
 * views through the constructor. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, filling in the
 * default binding component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.ZMStyledPlayerView;

public abstract class PlayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final ZMStyledPlayerView playerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar titleBar;

  /**
   * rootView is its own field, separate from the root handed to ViewDataBinding;
   * PlayerActivityBindingImpl fills it from slot 0, the same root view.
   */
  public PlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZMStyledPlayerView playerView, ConstraintLayout rootView, Toolbar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root nothing is attached, whatever attachToRoot says.
   */
  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass the same player_activity id, so the view tree is the same
    // whichever one is used.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.player_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.player_activity, null, false, component);
  }

  public static PlayerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class, and the cast fails if it maps to another type.
   */
  @Deprecated
  public static PlayerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayerActivityBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.player_activity);
  }
}
