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

public abstract class JoinMeetingBinding extends ba.n0_2 {

	// viewmodel
	@ba.c_2
	public MainViewModel viewModel;

	/**
	 * Implemented by the generated subclass, which also marks the binding dirty so the new model
	 * is applied on the next pass.
	 */
	public abstract void setViewModel(@n.q0_2 MainViewModel viewModel);

	@n.q0_2
	public MainViewModel getViewModel() {
		return viewModel;
	}

	@n.o0_2
	public final CustomTextInputEditText actualMeetingKey;
	@n.o0_2
	public final AppBarLayout appBar;
	@n.o0_2
	public final LinearLayout capchaParentLayout;
	@n.o0_2
	public final CustomTextInputEditText captchaEdittext;
	@n.o0_2
	public final AppCompatImageView captchaErrorImage;
	@n.o0_2
	public final AppCompatImageView captchaImage;
	@n.o0_2
	public final TextInputLayout captchaLayout;
	@n.o0_2
	public final ProgressBar captchaProgressbar;
	@n.o0_2
	public final AppCompatImageView captchaRefresh;
	@n.o0_2
	public final LinearLayout credentialParentLayout;
	@n.o0_2
	public final CoordinatorLayout credenticalRoot;
	@n.o0_2
	public final CustomMaterialButton doneIcon;
	@n.o0_2
	public final RelativeLayout linearLayout;
	@n.o0_2
	public final CustomTextView mainToolbarTitle;
	@n.o0_2
	public final CustomTextInputEditText meetingKeyEdittext;
	@n.o0_2
	public final TextInputLayout meetingKeyLayout;
	@n.o0_2
	public final CustomTextInputEditText nameOrEmailEdittext;
	@n.o0_2
	public final TextInputLayout nameOrEmailLayout;
	@n.o0_2
	public final CustomTextInputEditText passwordEdittext;
	@n.o0_2
	public final TextInputLayout passwordLayout;
	@n.o0_2
	public final LinearLayout progressBar;
	@n.o0_2
	public final CustomTextView progressText;
	@n.o0_2
	public final Toolbar toolbar;

	public JoinMeetingBinding(Object bindingComponent, View root, int localFieldCount, CustomTextInputEditText actualMeetingKey, AppBarLayout appBar, LinearLayout capchaParentLayout, CustomTextInputEditText captchaEdittext, AppCompatImageView captchaErrorImage, AppCompatImageView captchaImage, TextInputLayout captchaLayout, ProgressBar captchaProgressbar, AppCompatImageView captchaRefresh, LinearLayout credentialParentLayout, CoordinatorLayout credenticalRoot, CustomMaterialButton doneIcon, RelativeLayout linearLayout, CustomTextView mainToolbarTitle, CustomTextInputEditText meetingKeyEdittext, TextInputLayout meetingKeyLayout, CustomTextInputEditText nameOrEmailEdittext, TextInputLayout nameOrEmailLayout, CustomTextInputEditText passwordEdittext, TextInputLayout passwordLayout, LinearLayout progressBar, CustomTextView progressText, Toolbar toolbar) {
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

	@n.o0_2
	public static JoinMeetingBinding inflate(@n.o0_2 LayoutInflater inflater) {
		// Passes the default binding component; the deprecated variants let a caller supply their
		// own.
		return inflateWithComponent(inflater, ba.m_2.i());
	}

	/**
	 * @deprecated Use {@link #inflate(LayoutInflater)}
	 */
	@Deprecated
	@n.o0_2
	public static JoinMeetingBinding inflateWithComponent(@n.o0_2 LayoutInflater inflater, @n.q0_2 Object component) {
		// Inflates with no parent and no attach, so the caller must add the returned root to a
		// view tree.
		return (JoinMeetingBinding) ba.n0_2.D0(inflater, AppResources.LayoutIds.joinMeeting, null, false, component);
	}

	@n.o0_2
	public static JoinMeetingBinding inflateAttached(@n.o0_2 LayoutInflater inflater, @n.q0_2 ViewGroup root, boolean attachToRoot) {
		return inflateAttachedWithComponent(inflater, root, attachToRoot, ba.m_2.i());
	}
	
	/**
	 * @deprecated Use {@link #inflateAttached(LayoutInflater, ViewGroup, boolean)}
	 */
	@Deprecated
	@n.o0_2
	public static JoinMeetingBinding inflateAttachedWithComponent(@n.o0_2 LayoutInflater inflater, @n.q0_2 ViewGroup root, boolean attachToRoot, @n.q0_2 Object component) {
		// With attachToRoot true the inflated views are added to root; root may be null only when
		// attachToRoot is false.
		return (JoinMeetingBinding) ba.n0_2.D0(inflater, AppResources.LayoutIds.joinMeeting, root, attachToRoot, component);
	}

	public static JoinMeetingBinding bind(@n.o0_2 View view) {
		return bindWithComponent(view, ba.m_2.i());
	}

	/**
	 * @deprecated Use {@link #bind(View)}
	 */
	@Deprecated
	public static JoinMeetingBinding bindWithComponent(@n.o0_2 View view, @n.q0_2 Object component) {
		// Binds an already inflated view and does not inflate it; the view must come from the join
		// meeting layout.
		return (JoinMeetingBinding) ba.n0_2.x(component, view, AppResources.LayoutIds.joinMeeting);
	}
}
