/*
 * Holds typed references to the six views of the chat_bottom layout and offers static entry points
 * that either inflate that layout or wrap a view already inflated from it. Every inflate and bind
 * overload ends in one of the two deprecated methods. Those pass the chat_bottom layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. The concrete
 * instance comes from the data binding mapper registered for that layout, so the cast only
 * succeeds if the layout maps to a subclass of this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.meeting.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ChatBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionChatSubmit;

  @NonNull
  public final LinearLayout chatBottomEditParentLayout;

  @NonNull
  public final EditText chatMsgEdit;

  @NonNull
  public final FrameLayout chatSendingProgressBar;

  @NonNull
  public final RelativeLayout editParentLayout;

  @NonNull
  public final LinearLayout editorLayout;

  /**
   * The view arguments are stored as given in final fields. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  public ChatBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionChatSubmit, LinearLayout chatBottomEditParentLayout, EditText chatMsgEdit,
      FrameLayout chatSendingProgressBar, RelativeLayout editParentLayout,
      LinearLayout editorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionChatSubmit = actionChatSubmit;
    this.chatBottomEditParentLayout = chatBottomEditParentLayout;
    this.chatMsgEdit = chatMsgEdit;
    this.chatSendingProgressBar = chatSendingProgressBar;
    this.editParentLayout = editParentLayout;
    this.editorLayout = editorLayout;
  }

  @NonNull
  public static ChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and, through the two-argument overload, inflates with
    // no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return (ChatBottomBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.chat_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ChatBottomBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.chat_bottom, null, false, component);
  }

  public static ChatBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from chat_bottom instead of inflating again; component may be
    // null.
    return (ChatBottomBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.chat_bottom);
  }
}
