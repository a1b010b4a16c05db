/*
 * Declares the views of the joinMeeting layout and the MainViewModel bound to them, and leaves
 * setViewModel to a subclass that applies the model. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the joinMeeting layout id, and
 * casts the result to this type. The non-deprecated forms pass DataBindingUtil's default component
 * on to the deprecated ones. A subclass hands every view to the constructor, which keeps them in
 * final fields that callers read directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomMaterialButton;
import com.zoho.meeting.view.customviews.CustomTextInputEditText;
import com.zoho.meeting.view.customviews.CustomTextView;
import app.meeting.ui.MainViewModel;

public abstract class JoinMeetingBinding extends androidx.databinding.ViewDataBinding {

	// viewmodel
	@androidx.databinding.Bindable
	public MainViewModel mViewModel;

	/**
	 * Implementations are expected to store the model in mViewModel, which getViewModel reads
	 * back; nothing here sets it, so it reads null until a subclass does.
	 */
	public abstract void setViewModel(@androidx.annotation.Nullable MainViewModel viewModel);

	@androidx.annotation.Nullable
	public MainViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Separate from meetingKeyEdittext; the two inputs are distinct fields, and nothing here ties
	 * one to the other.
	 */
	@androidx.annotation.NonNull
	public final CustomTextInputEditText actualMeetingKey;
	@androidx.annotation.NonNull
	public final AppBarLayout appBar;
	@androidx.annotation.NonNull
	public final LinearLayout capchaParentLayout;
	@androidx.annotation.NonNull
	public final CustomTextInputEditText captchaEdittext;
	@androidx.annotation.NonNull
	public final AppCompatImageView captchaErrorImage;
	@androidx.annotation.NonNull
	public final AppCompatImageView captchaImage;
	@androidx.annotation.NonNull
	public final TextInputLayout captchaLayout;
	/**
	 * This is the layout's ProgressBar; the field named progressBar further down holds a
	 * LinearLayout.
	 */
	@androidx.annotation.NonNull
	public final ProgressBar captchaProgressbar;
	@androidx.annotation.NonNull
	public final AppCompatImageView captchaRefresh;
	@androidx.annotation.NonNull
	public final LinearLayout credentialParentLayout;
	@androidx.annotation.NonNull
	public final CoordinatorLayout credenticalRoot;
	@androidx.annotation.NonNull
	public final CustomMaterialButton doneIcon;
	@androidx.annotation.NonNull
	public final RelativeLayout linearLayout;
	@androidx.annotation.NonNull
	public final CustomTextView mainToolbarTitle;
	@androidx.annotation.NonNull
	public final CustomTextInputEditText meetingKeyEdittext;
	@androidx.annotation.NonNull
	public final TextInputLayout meetingKeyLayout;
	@androidx.annotation.NonNull
	public final CustomTextInputEditText nameOrEmailEdittext;
	@androidx.annotation.NonNull
	public final TextInputLayout nameOrEmailLayout;
	@androidx.annotation.NonNull
	public final CustomTextInputEditText passwordEdittext;
	@androidx.annotation.NonNull
	public final TextInputLayout passwordLayout;
	/**
	 * Holds a LinearLayout, not a ProgressBar, even though it has the name.
	 */
	@androidx.annotation.NonNull
	public final LinearLayout progressBar;
	@androidx.annotation.NonNull
	public final CustomTextView progressText;
	@androidx.annotation.NonNull
	public final Toolbar toolbar;

	public JoinMeetingBinding(Object bindingComponent, View root, int localFieldCount, CustomTextInputEditText actualMeetingKey, AppBarLayout appBar, LinearLayout capchaParentLayout, CustomTextInputEditText captchaEdittext, AppCompatImageView captchaErrorImage, AppCompatImageView captchaImage, TextInputLayout captchaLayout, ProgressBar captchaProgressbar, AppCompatImageView captchaRefresh, LinearLayout credentialParentLayout, CoordinatorLayout credenticalRoot, CustomMaterialButton doneIcon, RelativeLayout linearLayout, CustomTextView mainToolbarTitle, CustomTextInputEditText meetingKeyEdittext, TextInputLayout meetingKeyLayout, CustomTextInputEditText nameOrEmailEdittext, TextInputLayout nameOrEmailLayout, CustomTextInputEditText passwordEdittext, TextInputLayout passwordLayout, LinearLayout progressBar, CustomTextView progressText, Toolbar toolbar) {
        // localFieldCount goes to the superclass unchanged. The views are stored with no null
        // checks and in parameter order, so a subclass must pass them in exactly this order.
        super(bindingComponent, root, localFieldCount);
		this.actualMeetingKey = actualMeetingKey;
		this.appBar = appBar;
		this.capchaParentLayout = capchaParentLayout;
		this.captchaEdittext = captchaEdittext;
		this.captchaErrorImage = captchaErrorImage;
		this.captchaImage = captchaImage;
		this.captchaLayout = captchaLayout;
		this.captchaProgressbar = captchaProgressbar;
		this.captchaRefresh = captchaRefresh;
		this.credentialParentLayout = credentialParentLayout;
		this.credenticalRoot = credenticalRoot;
		this.doneIcon = doneIcon;
		this.linearLayout = linearLayout;
		this.mainToolbarTitle = mainToolbarTitle;
		this.meetingKeyEdittext = meetingKeyEdittext;
		this.meetingKeyLayout = meetingKeyLayout;
		this.nameOrEmailEdittext = nameOrEmailEdittext;
		this.nameOrEmailLayout = nameOrEmailLayout;
		this.passwordEdittext = passwordEdittext;
		this.passwordLayout = passwordLayout;
		this.progressBar = progressBar;
		this.progressText = progressText;
		this.toolbar = toolbar;
	}

	@androidx.annotation.NonNull
	public static JoinMeetingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root is not attached and gets no layout parameters from
		// a container.
		return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated Use {@link #inflate(LayoutInflater)}
	 */
	@Deprecated
	@androidx.annotation.NonNull
	public static JoinMeetingBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
		// inflateInternal returns whatever binding the library creates for joinMeeting; the cast
		// assumes it is a subclass of this type.
		return (JoinMeetingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.joinMeeting, null, false, component);
	}

	@androidx.annotation.NonNull
	public static JoinMeetingBinding inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
		// Same as inflate but with a parent; when attachToRoot is true the library adds the
		// inflated root to root.
		return inflateAttachedWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	
	/**
	 * @deprecated Use {@link #inflateAttached(LayoutInflater, ViewGroup, boolean)}
	 */
	@Deprecated
	@androidx.annotation.NonNull
	public static JoinMeetingBinding inflateAttachedWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
		return (JoinMeetingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.joinMeeting, root, attachToRoot, component);
	}

	public static JoinMeetingBinding bind(@androidx.annotation.NonNull View view) {
		// Binds views that already exist, so the view must be the root of an inflated joinMeeting
		// layout.
		return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated Use {@link #bind(View)}
	 */
	@Deprecated
	public static JoinMeetingBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
		// component is typed Object here and is handed to the library as it is.
		return (JoinMeetingBinding) androidx.databinding.ViewDataBinding.bind(component, view, AppResources.LayoutIds.joinMeeting);
	}
}
