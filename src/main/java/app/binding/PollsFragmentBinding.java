/*
 * Defines the binding base for the polls screen: a swipe-to-refresh recycler list, a progress bar,
 * and an empty-state linear layout with an icon and two texts. It declares no view model variable,
 * so subclasses only capture views. Inflation and binding go through ViewDataBinding with the
 * polls_fragment layout, using the default component when none is supplied.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zoho.meeting.AppResources;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PollsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noPollsIcon;

  @NonNull
  public final TextView noPollsMessage;

  @NonNull
  public final TextView noPollsText;

  @NonNull
  public final ProgressBar pollsProgressBar;

  @NonNull
  public final RecyclerView pollsRecycler;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final LinearLayout noPollsLayout;

  /**
   * Parameter names follow the layout ids: imageView4 becomes noPollsIcon and tvNoPolls becomes
   * noPollsLayout.
   */
  public PollsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView4, TextView noPollsMessage, TextView noPollsText,
      ProgressBar pollsProgressBar, RecyclerView pollsRecycler, SwipeRefreshLayout pullToRefresh,
      LinearLayout tvNoPolls) {
    // The shown subclass passes 0 here because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.noPollsIcon = imageView4;
    this.noPollsMessage = noPollsMessage;
    this.noPollsText = noPollsText;
    this.pollsProgressBar = pollsProgressBar;
    this.pollsRecycler = pollsRecycler;
    this.pullToRefresh = pullToRefresh;
    this.noPollsLayout = tvNoPolls;
  }

  @NonNull
  public static PollsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PollsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for callers that give none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PollsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated view.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.polls_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PollsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.polls_fragment, null, false, component);
  }

  public static PollsFragmentBinding bind(@NonNull View view) {
    // The single-argument bind uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PollsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be bound to polls_fragment for the cast to succeed.
    return (PollsFragmentBinding)bind(component, view, AppResources.LayoutIds.polls_fragment);
  }
}
