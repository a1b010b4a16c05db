/*
 * Holds the views of an inflated question item layout: an answers container, three text views and
 * a divider, plus the question view model in mViewModel. Static factories inflate or bind the
 * questionItem layout, using DataBindingUtil's default component unless one is passed.
 * getViewModel only returns what mViewModel holds, so a subclass's setViewModel has to store the
 * model there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.meeting.ui.QuestionItem;

import com.zoho.meeting.AppResources;

public abstract class QuestionItemBinding extends ViewDataBinding{
  @NonNull
  public final LinearLayout answersLayout;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView questionTimeText;

  @NonNull
  public final TextView questionedByText;

  @NonNull
  public final View divider;

  @Bindable
  public QuestionItem mViewModel;

  public QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAnswers, TextView tvQuestion, TextView tvQuestionTime, TextView tvQuestionedBy,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersLayout = llAnswers;
    this.questionText = tvQuestion;
    this.questionTimeText = tvQuestionTime;
    this.questionedByText = tvQuestionedBy;
    this.divider = viewLine;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows a null argument.
   */
  public abstract void setViewModel(@Nullable QuestionItem viewModel);

  @Nullable
  public QuestionItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.questionItem, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.questionItem, null, false, component);
  }

  public static QuestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the questionItem layout.
    return (QuestionItemBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.questionItem);
  }
}
