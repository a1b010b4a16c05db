/*
 * Binds five text views of a form to string ObservableFields on a MainViewModel, in both
 * directions. Model to view: executeBindings registers each field under local ids 0 to 4, and each
 * field's change callback sets one dirty bit, so only the matching text view is rewritten. View to
 * model: inverse listeners, installed as text watchers on a full invalidation, copy edited text
 * back into the same fields. A shared ClickHandler routes clicks on the two captcha images to the
 * model's onCloseClick. mDirtyFlags is guarded by the binding's own lock because the change
 * callbacks and the bind pass both touch it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.meeting.ui.MainViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomMaterialButton;
import com.zoho.meeting.view.customviews.CustomTextInputEditText;
import com.zoho.meeting.view.customviews.CustomTextView;

public class MeetingLoginBinding extends JoinMeetingBinding{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;static {
    // There are no included layouts. Views registered by id fill bindings slots 8 to 22, while
    // slots 0 to 7 are views found by their binding tags.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zoho.meeting.R.id.linear_layout, 8);
    sViewsWithIds.put(com.zoho.meeting.R.id.app_bar, 9);
    sViewsWithIds.put(com.zoho.meeting.R.id.toolbar, 10);
    sViewsWithIds.put(com.zoho.meeting.R.id.main_toolbar_title, 11);
    sViewsWithIds.put(com.zoho.meeting.R.id.credential_parent_layout, 12);
    sViewsWithIds.put(com.zoho.meeting.R.id.name_or_email_layout, 13);
    sViewsWithIds.put(com.zoho.meeting.R.id.meeting_key_layout, 14);
    sViewsWithIds.put(com.zoho.meeting.R.id.password_layout, 15);
    sViewsWithIds.put(com.zoho.meeting.R.id.done_icon, 16);
    sViewsWithIds.put(com.zoho.meeting.R.id.capcha_parent_layout, 17);
    sViewsWithIds.put(com.zoho.meeting.R.id.captcha_image, 18);
    sViewsWithIds.put(com.zoho.meeting.R.id.captcha_progressbar, 19);
    sViewsWithIds.put(com.zoho.meeting.R.id.captcha_layout, 20);
    sViewsWithIds.put(com.zoho.meeting.R.id.progress_bar, 21);
    sViewsWithIds.put(com.zoho.meeting.R.id.progress_text, 22);
  }

  // Reused for every view model; see executeBindings
  public ClickHandler mAndroidViewViewOnClickListener;

  /**
   * Each bit marks one trigger: 0x1 meetingKeyInput, 0x2 captchaInput, 0x4 usernameInput, 0x8
   * meetingKeyDisplay, 0x10 passwordInput, 0x20 a new view model, 0x40 a full invalidation. It
   * starts with all bits set, and the constructor's invalidateAll narrows it to 0x40.
   */
  public long mDirtyFlags = -1L;

  public MeetingLoginBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is the bindings array size, covering slots 0 to 22.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  public MeetingLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 5 reserves observed-field ids 0 to 4, the ids used by updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 5, (CustomTextInputEditText) bindings[3], (AppBarLayout) bindings[9], (LinearLayout) bindings[17], (CustomTextInputEditText) bindings[6], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[18], (TextInputLayout) bindings[20], (ProgressBar) bindings[19], (AppCompatImageView) bindings[7], (LinearLayout) bindings[12], (CoordinatorLayout) bindings[0], (CustomMaterialButton) bindings[16], (RelativeLayout) bindings[8], (CustomTextView) bindings[11], (CustomTextInputEditText) bindings[2], (TextInputLayout) bindings[14], (CustomTextInputEditText) bindings[1], (TextInputLayout) bindings[13], (CustomTextInputEditText) bindings[4], (TextInputLayout) bindings[15], (LinearLayout) bindings[21], (CustomTextView) bindings[22], (Toolbar) bindings[10]);
    // The tagged views have their tags cleared once mapping is done; the root is then tagged by
    // setRootTag.
    this.actualMeetingKey.setTag(null);
    this.captchaEdittext.setTag(null);
    this.captchaErrorImage.setTag(null);
    this.captchaRefresh.setTag(null);
    this.credenticalRoot.setTag(null);
    this.meetingKeyEdittext.setTag(null);
    this.nameOrEmailEdittext.setTag(null);
    this.passwordEdittext.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, which reads every field and installs the text watchers.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locked because change callbacks write the flags while the bind pass reads and clears them.
    synchronized (this) {
      if (this.mDirtyFlags != 0) return true;
    } return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 19 sets the view model. Any other id returns false, so the caller can tell
    // the value was not consumed.
    if (19 == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else variableSet = false;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x40 rather than OR-ing it in. Every mask in executeBindings includes 0x40, so the
      // next pass re-reads all five fields, rebuilds the click handler and reinstalls the text
      // watchers.
      this.mDirtyFlags = 64L;
    } requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration: 0 meetingKeyInput, 1 captchaInput, 2
    // usernameInput, 3 meetingKeyDisplay, 4 passwordInput. Unknown ids return false.
    switch (localFieldId) {
      case 0:
      return onChangeMeetingKey((ObservableField<String>) object, fieldId);
      case 1:
      return onChangeCaptcha((ObservableField<String>) object, fieldId);
      case 2:
      return onChangeUsername((ObservableField<String>) object, fieldId);
      case 3:
      return onChangeActualKey((ObservableField<String>) object, fieldId);
      case 4:
      return onChangePassword((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeMeetingKey(ObservableField<String> object, int fieldId) {
    // An ObservableField reports a value change as fieldId 0; only that id sets bit 0x1 and
    // returns true, and other ids are ignored. The four methods below follow the same pattern with
    // bits 0x2, 0x4, 0x8 and 0x10.
    if (fieldId == 0) {
      synchronized (this) {
              this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeCaptcha(ObservableField<String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
              this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeUsername(ObservableField<String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
              this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeActualKey(ObservableField<String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
              this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangePassword(ObservableField<String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
              this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are snapshotted and cleared together under the lock. A change arriving during
      // this pass therefore sets fresh bits and is picked up by a later pass instead of being
      // lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    java.lang.String captchaInputGet = null;
    java.lang.String usernameInputGet = null;
    // A null view model leaves every local null, which unregisters the fields, empties the texts
    // and removes the click listeners.
    MainViewModel viewModel = this.mViewModel;
    ObservableField<java.lang.String> usernameInput = null;
    java.lang.String passwordInputGet = null;
    ObservableField<java.lang.String> captchaInput = null;
    ObservableField<java.lang.String> actualKey = null;
    java.lang.String actualKeyGet = null;
    ObservableField<java.lang.String> passwordInput = null;
    ClickHandler androidViewViewOnClickListenerImplAndroidOn = null;
    ObservableField<java.lang.String> meetingKey = null;
    java.lang.String meetingKeyInputGet = null;

    // 0x7f is the union of all seven bits, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {

      // 0x61 is 0x40, 0x20 and 0x1. Example: a model-side change to meetingKeyInput sets only 0x1,
      // so this block and the matching setText below run while the other four fields are left
      // alone.
      if ((dirtyFlags & 0x61L) != 0) {

        if (viewModel != null) {
          meetingKey = viewModel.meetingKeyInput;
        }
        // Re-registers field id 0 on the current field object. This moves the listener when the
        // model was replaced and drops it when meetingKey is null.
        this.updateRegistration(0, meetingKey);

        if (meetingKey != null) {
          // read viewModel.meetingKeyInput.get()
          meetingKeyInputGet = meetingKey.get();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {

        if (viewModel != null) {
          captchaInput = viewModel.captchaInput;
        }
        this.updateRegistration(1, captchaInput);

        if (captchaInput != null) {
          // read viewModel.captchaInput.get()
          captchaInputGet = captchaInput.get();
        }
      }
      // The click handler depends only on the view model itself, so it is rebuilt only for 0x20 or
      // 0x40, never for a field change.
      if ((dirtyFlags & 0x60L) != 0) {

        if (viewModel == null) {
          androidViewViewOnClickListenerImplAndroidOn = null;
        } else {
          // Created on first use and then re-pointed with setValue; because viewModel is non-null
          // here, setValue returns the handler itself.
          androidViewViewOnClickListenerImplAndroidOn = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new ClickHandler(0)) : mAndroidViewViewOnClickListener)).setValue(viewModel);
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {

        if (viewModel != null) {
          usernameInput = viewModel.usernameInput;
        }
        this.updateRegistration(2, usernameInput);

        if (usernameInput != null) {
          // read viewModel.usernameInput.get()
          usernameInputGet = usernameInput.get();
        }
      }
      // meetingKeyDisplay is registered as field 3 and feeds actualMeetingKey, while
      // meetingKeyEdittext shows meetingKeyInput.
      if ((dirtyFlags & 0x68L) != 0) {

        if (viewModel != null) {
          actualKey = viewModel.meetingKeyDisplay;
        }
        this.updateRegistration(3, actualKey);

        if (actualKey != null) {
          // read viewModel.meetingKeyDisplay.get()
          actualKeyGet = actualKey.get();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (viewModel != null) {
          passwordInput = viewModel.passwordInput;
        }
        this.updateRegistration(4, passwordInput);

        if (passwordInput != null) {
          // read viewModel.passwordInput.get()
          passwordInputGet = passwordInput.get();
        }
      }
    }
    if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(
            this.actualMeetingKey, actualKeyGet);
    }
    // Watchers are installed only on a full invalidation, not on a model swap. The inverse
    // listeners read mViewModel each time they run, so they already follow a new model.
    if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(
            this.actualMeetingKey, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
            actualKeyandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(
            this.captchaEdittext, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
            captchaEdittextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(
            this.meetingKeyEdittext, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
            meetingKeyEdittextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(
            this.nameOrEmailEdittext, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
            nameOrEmailEdittextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(
            this.passwordEdittext, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
            passwordEdittextandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(
            this.captchaEdittext, captchaInputGet);
    }
    // Both captcha images share the one listener; with a null view model this passes null, which
    // removes their click listeners.
    if ((dirtyFlags & 0x60L) != 0) {
            this.captchaErrorImage.setOnClickListener(androidViewViewOnClickListenerImplAndroidOn);
            this.captchaRefresh.setOnClickListener(androidViewViewOnClickListenerImplAndroidOn);
    }
    if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(
            this.meetingKeyEdittext, meetingKeyInputGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(
            this.nameOrEmailEdittext, usernameInputGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(
            this.passwordEdittext, passwordInputGet);
    }
  }

  /**
   * Forwards a click to onCloseClick on the view model it was last given. onClick uses that model
   * directly, so the handler is only attached after setValue with a non-null model.
   */
  public static class ClickHandler implements android.view.View.OnClickListener{
    public MainViewModel viewModel;
    public ClickHandler() {}
    public ClickHandler setValue(MainViewModel viewModel) {
      this.viewModel = viewModel;
      // Returning null for a null model lets the caller hand the result straight to
      // setOnClickListener to clear it.
      return viewModel == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.viewModel.onCloseClick(arg0);
    }
    /**
     * The argument is not used; this behaves like the no-argument constructor.
     */
    public ClickHandler(int ignored) {}
  }
  /**
   * Copies actualMeetingKey's current text into meetingKeyDisplay after each edit. Setting the
   * field fires onChangeActualKey, which sets bit 0x8 and triggers a rebind that writes the same
   * text back. TextViewBindingAdapter.setText skips that write because the text is unchanged.
   */
  public InverseBindingListener actualKeyandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.meetingKeyDisplay.get()
      //         is viewModel.meetingKeyDisplay.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(actualMeetingKey);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.meetingKeyDisplay
      ObservableField<java.lang.String> viewModelMeetingKeyDisplay = null;
      // viewModel.meetingKeyDisplay != null
      boolean viewModelMeetingKeyDisplayJavaLangObjectNull = false;
      // viewModel
      MainViewModel viewModel = mViewModel;

      // mViewModel is read at call time. With no model, or with a null field, the edit is dropped
      // without error.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelMeetingKeyDisplay = viewModel.meetingKeyDisplay;

        viewModelMeetingKeyDisplayJavaLangObjectNull = (viewModelMeetingKeyDisplay) != (null);
        if (viewModelMeetingKeyDisplayJavaLangObjectNull) {

          viewModelMeetingKeyDisplay.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same inverse path for captchaEdittext into captchaInput, with bit 0x2 set on the way back.
   */
  public InverseBindingListener captchaEdittextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.captchaInput.get()
      //         is viewModel.captchaInput.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(captchaEdittext);
      // viewModel.captchaInput != null
      boolean viewModelCaptchaInputJavaLangObjectNull = false;
      // viewModel.captchaInput
      ObservableField<java.lang.String> viewModelCaptchaInput = null;
      // viewModel
      MainViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelCaptchaInput = viewModel.captchaInput;

        viewModelCaptchaInputJavaLangObjectNull = (viewModelCaptchaInput) != (null);
        if (viewModelCaptchaInputJavaLangObjectNull) {

          viewModelCaptchaInput.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same inverse path for meetingKeyEdittext into meetingKeyInput, with bit 0x1 set on the way
   * back.
   */
  public InverseBindingListener meetingKeyEdittextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.meetingKeyInput.get()
      //         is viewModel.meetingKeyInput.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(meetingKeyEdittext);
      // viewModel.meetingKeyInput != null
      boolean viewModelMeetingKeyInputJavaLangObjectNull = false;
      // viewModel
      MainViewModel viewModel = mViewModel;
      // viewModel.meetingKeyInput
      ObservableField<java.lang.String> viewModelMeetingKeyInput = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelMeetingKeyInput = viewModel.meetingKeyInput;

        viewModelMeetingKeyInputJavaLangObjectNull = (viewModelMeetingKeyInput) != (null);
        if (viewModelMeetingKeyInputJavaLangObjectNull) {

          viewModelMeetingKeyInput.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same inverse path for nameOrEmailEdittext into usernameInput, with bit 0x4 set on the way
   * back.
   */
  public InverseBindingListener nameOrEmailEdittextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.usernameInput.get()
      //         is viewModel.usernameInput.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameOrEmailEdittext);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.usernameInput
      ObservableField<java.lang.String> viewModelUsernameInput = null;
      // viewModel.usernameInput != null
      boolean viewModelUsernameInputJavaLangObjectNull = false;
      // viewModel
      MainViewModel viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelUsernameInput = viewModel.usernameInput;

        viewModelUsernameInputJavaLangObjectNull = (viewModelUsernameInput) != (null);
        if (viewModelUsernameInputJavaLangObjectNull) {

          viewModelUsernameInput.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same inverse path for passwordEdittext into passwordInput, with bit 0x10 set on the way back.
   */
  public InverseBindingListener passwordEdittextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.passwordInput.get()
      //         is viewModel.passwordInput.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdittext);
      // viewModel.passwordInput != null
      boolean viewModelPasswordInputJavaLangObjectNull = false;
      // viewModel.passwordInput
      ObservableField<java.lang.String> viewModelPasswordInput = null;
      // viewModel
      MainViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelPasswordInput = viewModel.passwordInput;

        viewModelPasswordInputJavaLangObjectNull = (viewModelPasswordInput) != (null);
        if (viewModelPasswordInputJavaLangObjectNull) {

          viewModelPasswordInput.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  @Override
  public void setViewModel(@Nullable MainViewModel ViewModel) {
    // The view model itself is not observed; only its fields are, inside executeBindings. A swap
    // therefore sets 0x20, which is in every field mask and in the click mask, so the next pass
    // re-reads and re-registers everything.
    this.mViewModel = ViewModel;
    synchronized(this) {
      this.mDirtyFlags |= 0x20L;
    }
    // Tells observers of this binding that variable 19 has changed.
    notifyPropertyChanged(19);
    // Schedules executeBindings instead of running it now, so several changes made before the next
    // pass are handled together.
    super.requestRebind();
  }
}
