/*
 * Data binding base for R.layout.meeting_info that holds sixteen final references to views of that
 * layout plus a bindable SplashViewModel. The static inflate and bind overloads all fall back to
 * the default binding component and end in inflateInternal or the superclass bind with the
 * meeting_info layout id, casting the result to this type. The view references are fixed once in
 * the constructor; only the model can change, through the abstract setModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.meeting.R;
import com.zoho.meeting.view.customviews.CustomTextView;

import app.meeting.ui.SplashViewModel;

public abstract class MeetingInfoBinding2 extends ViewDataBinding {

	public final AppBarLayout appBar;
	public final CustomTextView appVersion;
	public final AppCompatButton btnPrivacy;
	public final AppCompatButton btnSubmitFeedback;
	public final AppCompatButton btnTerms;
	public final LinearLayout card;
	public final ImageView ivClose;
	public final ImageButton ivEdit;
	public final LinearLayout layoutRoot;
	public final LinearLayout passwordLayout;
	public final Toolbar toolbar;
	public final CustomTextView tvInfoTitle;
	public final CustomTextView tvMeetingKey;
	public final CustomTextView tvMeetingTitle;
	public final TextView tvPassword;
	public final CustomTextView tvSupportEmail;

	/**
	 * Read back as is by getModel. Nothing in this class assigns it, so it holds whatever a
	 * setModel implementation stores, and null until then.
	 */
	@Bindable
	public SplashViewModel model;

	@NonNull
	public static MeetingInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static MeetingInfoBinding2 inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,boolean attachToRoot) {
		return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static MeetingInfoBinding2 inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,boolean attachToRoot,@Nullable Object component) {
		// When attachToRoot is true and the container is not null, the inflated root is added to
		// the container; the returned binding is the one created for R.layout.meeting_info.
		return ViewDataBinding.<MeetingInfoBinding2>inflateInternal(inflater, R.layout.meeting_info, container,attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static MeetingInfoBinding2 inflate(@NonNull LayoutInflater inflater,@Nullable Object component) {
		// With no container, the root comes back detached and the layout params it declares in XML
		// are not applied.
		return ViewDataBinding.<MeetingInfoBinding2>inflateInternal(inflater, R.layout.meeting_info, null,false, component);
	}

	public static MeetingInfoBinding2 bind(@NonNull View view){
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MeetingInfoBinding2 bind(@NonNull View view,@Nullable Object component) {
		// bind looks up the binding for R.layout.meeting_info; the cast holds only if that binding
		// is a MeetingInfoBinding2.
		return (MeetingInfoBinding2) bind(component, view, R.layout.meeting_info);
	}

	public MeetingInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,AppBarLayout appBar,CustomTextView appVersion,AppCompatButton btnPrivacy,AppCompatButton btnSubmitFeedback,AppCompatButton btnTerms,LinearLayout card,ImageView ivClose,ImageButton ivEdit,LinearLayout layoutRoot,LinearLayout passwordLayout,Toolbar toolbar,CustomTextView tvInfoTitle,CustomTextView tvMeetingKey,CustomTextView tvMeetingTitle,TextView tvPassword,CustomTextView tvSupportEmail) {
		// The views arrive already found and none are looked up here; the local field count goes
		// to the superclass to size its observed-field slots.
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.appVersion = appVersion;
		this.btnPrivacy = btnPrivacy;
		this.btnSubmitFeedback = btnSubmitFeedback;
		this.btnTerms = btnTerms;
		this.card = card;
		this.ivClose = ivClose;
		this.ivEdit = ivEdit;
		this.layoutRoot = layoutRoot;
		this.passwordLayout = passwordLayout;
		this.toolbar = toolbar;
		this.tvInfoTitle = tvInfoTitle;
		this.tvMeetingKey = tvMeetingKey;
		this.tvMeetingTitle = tvMeetingTitle;
		this.tvPassword = tvPassword;
		this.tvSupportEmail = tvSupportEmail;
	}

	public abstract void setModel(@Nullable SplashViewModel model);

	@Nullable
	public SplashViewModel getModel() {
		// Returns whatever was last stored in model, or null if nothing was.
		return model;
	}
}
