/*
 * Abstract data-binding holder for the answer item layout. It keeps references to the card
 * container, the answer, time and author text views, the private-answer label and the divider
 * view, plus a bindable AnswerItem view model. Every static inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the answerItem layout id, and uses
 * DataBindingUtil's default component when the caller gives none. A concrete subclass supplies
 * setViewModel, and getViewModel returns whatever that subclass stores in the viewModel field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.meeting.AppResources;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.meeting.ui.AnswerItem;

public abstract class AnswerItemBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout cardView;
  @NonNull
  public final TextView tvAnswer;
  @NonNull
  public final TextView tvAnswerTime;
  @NonNull
  public final TextView tvAnsweredBy;
  @NonNull
  public final TextView tvPrivateAnswer;
  @NonNull
  public final View viewLine;
  /**
   * getViewModel reads this public field directly, so it only reflects a model that a subclass's
   * setViewModel has written here.
   */
  @Bindable
  public AnswerItem viewModel;

  public AnswerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cardView, TextView tvAnswer, TextView tvAnswerTime,
      TextView tvAnsweredBy, TextView tvPrivateAnswer, View viewLine) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvAnswer = tvAnswer;
    this.tvAnswerTime = tvAnswerTime;
    this.tvAnsweredBy = tvAnsweredBy;
    this.tvPrivateAnswer = tvPrivateAnswer;
    this.viewLine = viewLine;
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AnswerItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AnswerItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the root view gets no layout params from a parent. The cast
    // requires the answerItem layout to produce a binding of this type, otherwise a
    // ClassCastException is thrown here.
    return (AnswerItemBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.answerItem, null, false, bindingComponent);
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AnswerItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, root must be non-null so the inflater has a parent to attach to.
    return (AnswerItemBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.answerItem, root, attachToRoot, bindingComponent);
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and whether a rebind is
   * requested.
   */
  public abstract void setViewModel(@Nullable AnswerItem viewModel);

  @Nullable
  public AnswerItem getViewModel() {
    return viewModel;
  }

  /**
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AnswerItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for an already inflated view, using the same layout id as the
    // inflate paths.
    return (AnswerItemBinding)ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutIds.answerItem);
  }
}
