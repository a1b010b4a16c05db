/*
 * Finds a fixed set of button, text and layout views inside a container and holds them in final
 * fields. inflate adds the playerControls layout directly into the given parent and then binds the
 * parent itself, so rootView is the caller's container rather than a new view. bind looks up
 * twenty-four children one at a time with ViewBindings.findChildViewById and builds the binding
 * only when every one is found. Otherwise it throws a NullPointerException naming the first id
 * that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.meeting.AppResources;

/**
 * View binding for the player controls layout.
 */
public final class PlayerControlsBinding implements androidx.viewbinding.ViewBinding {

	/**
	 * Typed as plain View because inflate stores the caller's parent here, whatever its class.
	 */
	@androidx.annotation.NonNull
	public final View rootView;
	@androidx.annotation.NonNull
	public final LinearLayout exoBasicControls;
	@androidx.annotation.NonNull
	public final FrameLayout exoBottomBar;
	@androidx.annotation.NonNull
	public final LinearLayout exoCenterControls;
	/**
	 * Typed as plain View, so the layout may use any view class for it; exoProgressPlaceholder is
	 * the only other field taken without a cast.
	 */
	@androidx.annotation.NonNull
	public final View exoControlsBackground;
	@androidx.annotation.NonNull
	public final TextView exoDuration;
	@androidx.annotation.NonNull
	public final LinearLayout exoExtraControls;
	/**
	 * Stored apart from exoExtraControls, and bind requires both to be present.
	 */
	@androidx.annotation.NonNull
	public final HorizontalScrollView exoExtraControlsScrollView;
	@androidx.annotation.NonNull
	public final ImageButton exoFullscreen;
	@androidx.annotation.NonNull
	public final LinearLayout exoMinimalControls;
	@androidx.annotation.NonNull
	public final ImageButton exoMinimalFullscreen;
	@androidx.annotation.NonNull
	public final ImageButton exoNext;
	@androidx.annotation.NonNull
	public final ImageButton exoOverflowHide;
	@androidx.annotation.NonNull
	public final ImageButton exoOverflowShow;
	/**
	 * The only field whose id bind reads from AppResources.ViewIds.
	 */
	@androidx.annotation.NonNull
	public final ImageButton exoPip;
	@androidx.annotation.NonNull
	public final ImageButton exoPlayPause;
	@androidx.annotation.NonNull
	public final TextView exoPosition;
	@androidx.annotation.NonNull
	public final ImageButton exoPrev;
	@androidx.annotation.NonNull
	public final View exoProgressPlaceholder;
	@androidx.annotation.NonNull
	public final ImageButton exoRepeatToggle;
	@androidx.annotation.NonNull
	public final ImageButton exoSettings;
	@androidx.annotation.NonNull
	public final ImageButton exoShuffle;
	@androidx.annotation.NonNull
	public final ImageButton exoSubtitle;
	/**
	 * A LinearLayout group, distinct from the exoPosition and exoDuration text views, which bind
	 * finds on their own.
	 */
	@androidx.annotation.NonNull
	public final LinearLayout exoTime;
	@androidx.annotation.NonNull
	public final ImageButton exoVr;

	/**
	 * Stores the references without checking them; they are non-null only because bind rejects any
	 * missing view before calling this.
	 */
	public PlayerControlsBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull LinearLayout exoBasicControls,
			@androidx.annotation.NonNull FrameLayout exoBottomBar, @androidx.annotation.NonNull LinearLayout exoCenterControls, @androidx.annotation.NonNull View exoControlsBackground,
			@androidx.annotation.NonNull TextView exoDuration, @androidx.annotation.NonNull LinearLayout exoExtraControls, @androidx.annotation.NonNull HorizontalScrollView exoExtraControlsScrollView,
			@androidx.annotation.NonNull ImageButton exoFullscreen, @androidx.annotation.NonNull LinearLayout exoMinimalControls, @androidx.annotation.NonNull ImageButton exoMinimalFullscreen,
			@androidx.annotation.NonNull ImageButton exoNext, @androidx.annotation.NonNull ImageButton exoOverflowHide, @androidx.annotation.NonNull ImageButton exoOverflowShow,
			@androidx.annotation.NonNull ImageButton exoPip, @androidx.annotation.NonNull ImageButton exoPlayPause, @androidx.annotation.NonNull TextView exoPosition, @androidx.annotation.NonNull ImageButton exoPrev,
			@androidx.annotation.NonNull View exoProgressPlaceholder, @androidx.annotation.NonNull ImageButton exoRepeatToggle, @androidx.annotation.NonNull ImageButton exoSettings,
			@androidx.annotation.NonNull ImageButton exoShuffle, @androidx.annotation.NonNull ImageButton exoSubtitle, @androidx.annotation.NonNull LinearLayout exoTime,
			@androidx.annotation.NonNull ImageButton exoVr) {
		this.rootView = rootView;
		this.exoBasicControls = exoBasicControls;
		this.exoBottomBar = exoBottomBar;
		this.exoCenterControls = exoCenterControls;
		this.exoControlsBackground = exoControlsBackground;
		this.exoDuration = exoDuration;
		this.exoExtraControls = exoExtraControls;
		this.exoExtraControlsScrollView = exoExtraControlsScrollView;
		this.exoFullscreen = exoFullscreen;
		this.exoMinimalControls = exoMinimalControls;
		this.exoMinimalFullscreen = exoMinimalFullscreen;
		this.exoNext = exoNext;
		this.exoOverflowHide = exoOverflowHide;
		this.exoOverflowShow = exoOverflowShow;
		this.exoPip = exoPip;
		this.exoPlayPause = exoPlayPause;
		this.exoPosition = exoPosition;
		this.exoPrev = exoPrev;
		this.exoProgressPlaceholder = exoProgressPlaceholder;
		this.exoRepeatToggle = exoRepeatToggle;
		this.exoSettings = exoSettings;
		this.exoShuffle = exoShuffle;
		this.exoSubtitle = exoSubtitle;
		this.exoTime = exoTime;
		this.exoVr = exoVr;
	}

	@Override
	@androidx.annotation.NonNull
	public View getRoot() {
		return rootView;
	}

	@androidx.annotation.NonNull
	public static PlayerControlsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
		// Checked explicitly despite the annotation, so a null parent fails with the message
		// parent before anything is inflated.
		if (parent == null) {
            throw new NullPointerException("parent");
        }
		int resId = AppResources.LayoutIds.playerControls;
		// With a non-null parent and no attach flag, inflate attaches the new views to parent.
		// bind then searches parent, covering both the views just added and any children it
		// already had.
		inflater.inflate(resId, parent);
		return bind(parent);
	}

	@androidx.annotation.NonNull
	public static PlayerControlsBinding bind(@androidx.annotation.NonNull View rootView) {

		// id always holds the id of the lookup in progress, so after a break it identifies the
		// view that was not found.
		int id;
		missingId:
		{
			id = yn.a3_2.g_2.Z;
			// findChildViewById searches the children of rootView, not rootView itself, and gives
			// null when rootView is not a ViewGroup, so that case fails at this first step.
			LinearLayout exoBasicControls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoBasicControls == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.a0;
			FrameLayout exoBottomBar = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoBottomBar == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.c0;
			LinearLayout exoCenterControls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoCenterControls == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.h0;
			// No cast: any view with this id is accepted.
			View exoControlsBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoControlsBackground == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.i0;
			TextView exoDuration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoDuration == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.k0;
			LinearLayout exoExtraControls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoExtraControls == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.l0;
			HorizontalScrollView exoExtraControlsScrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoExtraControlsScrollView == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.o0;
			// Each cast assumes the layout's view class; a view of a different class throws
			// ClassCastException here instead of the missing-view error.
			ImageButton exoFullscreen = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoFullscreen == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.r0;
			LinearLayout exoMinimalControls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoMinimalControls == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.s0;
			ImageButton exoMinimalFullscreen = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoMinimalFullscreen == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.t0;
			ImageButton exoNext = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoNext == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.u0;
			ImageButton exoOverflowHide = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoOverflowHide == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.v0;
			ImageButton exoOverflowShow = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoOverflowShow == null) {
				break missingId;
			}

			// This id is read from AppResources.ViewIds, while all the other lookups use
			// yn.a3_2.g_2.
			id = AppResources.ViewIds.exoPip;
			ImageButton exoPip = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoPip == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.z0;
			ImageButton exoPlayPause = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoPlayPause == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.B0;
			TextView exoPosition = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoPosition == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.C0;
			ImageButton exoPrev = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoPrev == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.E0;
			// Kept as a plain View, like exoControlsBackground, with no type requirement.
			View exoProgressPlaceholder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoProgressPlaceholder == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.F0;
			ImageButton exoRepeatToggle = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoRepeatToggle == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.I0;
			ImageButton exoSettings = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoSettings == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.K0;
			ImageButton exoShuffle = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoShuffle == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.N0;
			ImageButton exoSubtitle = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoSubtitle == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.Q0;
			LinearLayout exoTime = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoTime == null) {
				break missingId;
			}

			// The last check; getting past it means all twenty-four lookups succeeded.
			id = yn.a3_2.g_2.S0;
			ImageButton exoVr = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (exoVr == null) {
				break missingId;
			}

			// Arguments follow the constructor's parameter order, with rootView first and the
			// views in the order they were looked up.
			return new PlayerControlsBinding(rootView, exoBasicControls, exoBottomBar, exoCenterControls,
					exoControlsBackground, exoDuration, exoExtraControls, exoExtraControlsScrollView, exoFullscreen, exoMinimalControls,
					exoMinimalFullscreen, exoNext, exoOverflowHide, exoOverflowShow, exoPip, exoPlayPause, exoPosition, exoPrev,
					exoProgressPlaceholder, exoRepeatToggle, exoSettings, exoShuffle, exoSubtitle, exoTime, exoVr);
		}
		// Runs only after a break; getResourceName turns the numeric id into its resource name for
		// the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
