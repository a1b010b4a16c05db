/*
 * Abstract data binding for the poll_dialog layout that holds five view references and a bindable
 * PollViewModel; a subclass supplies setViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the poll_dialog layout id, and the
 * result is cast to this type. The cast only succeeds if the layout is registered to a subclass of
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.meeting.ui.PollViewModel;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.meeting.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PollDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final RecyclerView recyclerSingleChoice;

  @NonNull
  public final TextView tvQuestion;

  @Bindable
  public PollViewModel mViewModel;

  public PollDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnClose, AppCompatButton btnSend, LinearLayout editName,
      RecyclerView recyclerSingleChoice, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.editName = editName;
    this.recyclerSingleChoice = recyclerSingleChoice;
    this.tvQuestion = tvQuestion;
  }

  public abstract void setViewModel(@Nullable PollViewModel viewModel);

  @Nullable
  public PollViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PollDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PollDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root this matches the one-argument form. A non-null root with attachToRoot false
    // only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PollDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PollDialogBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.poll_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PollDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PollDialogBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.poll_dialog, null, false, component);
  }

  public static PollDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PollDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from poll_dialog instead of inflating a new one; component may
    // be null.
    return (PollDialogBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.poll_dialog);
  }
}
