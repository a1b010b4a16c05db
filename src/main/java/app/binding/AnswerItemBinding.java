package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.meeting.AppResources;

import ba.c_2;
import ba.m_2;
import ba.n0_2;
import n.o0_2;
import n.q0_2;
import app.meeting.ui.AnswerItem;

/**
 * Abstract binding for one answer row; a subclass provides setViewModel and fills the six views.
 */
public abstract class AnswerItemBinding extends n0_2 {

  @o0_2
  public final LinearLayout cardView;
  @o0_2
  public final TextView tvAnswer;
  @o0_2
  public final TextView tvAnswerTime;
  @o0_2
  public final TextView tvAnsweredBy;
  @o0_2
  public final TextView tvPrivateAnswer;
  @o0_2
  public final View viewLine;
  @c_2
  public AnswerItem viewModel;

  /**
   * The view arguments must come in this order, as subclasses pass them positionally.
   */
  public AnswerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cardView, TextView tvAnswer, TextView tvAnswerTime,
      TextView tvAnsweredBy, TextView tvPrivateAnswer, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvAnswer = tvAnswer;
    this.tvAnswerTime = tvAnswerTime;
    this.tvAnsweredBy = tvAnsweredBy;
    this.tvPrivateAnswer = tvPrivateAnswer;
    this.viewLine = viewLine;
  }

  @o0_2
  public static AnswerItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflateWithComponent(inflater, m_2.i());
  }

  @o0_2
  public static AnswerItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root must be non-null so the row can be added to it.
    return inflateWithComponent(inflater, root, attachToRoot, m_2.i());
  }

  public static AnswerItemBinding bind(@o0_2 View view) {
    return bindWithComponent(view, m_2.i());
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @o0_2
  public static AnswerItemBinding inflateWithComponent(@o0_2 LayoutInflater inflater,
      @q0_2 Object bindingComponent) {
    // Inflated without a parent and not attached; the cast holds only if the layout maps to an
    // AnswerItemBinding subclass.
    return (AnswerItemBinding)n0_2.D0(inflater, AppResources.LayoutIds.answerItem, null, false, bindingComponent);
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @o0_2
  public static AnswerItemBinding inflateWithComponent(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object bindingComponent) {
    return (AnswerItemBinding)n0_2.D0(inflater, AppResources.LayoutIds.answerItem, root, attachToRoot, bindingComponent);
  }

  /**
   * Implementations store the model, which getViewModel then returns.
   */
  public abstract void setViewModel(@q0_2 AnswerItem viewModel);

  @q0_2
  public AnswerItem getViewModel() {
    return viewModel;
  }

  /**
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AnswerItemBinding bindWithComponent(@o0_2 View view,
      @q0_2 Object bindingComponent) {
    // The view must be the root of the answer item layout for the lookup to match.
    return (AnswerItemBinding)n0_2.x(bindingComponent, view, AppResources.LayoutIds.answerItem);
  }
}
