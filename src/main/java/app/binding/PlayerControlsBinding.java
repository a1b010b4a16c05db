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
public final class PlayerControlsBinding implements vg.b_2 {

	@n.o0_2
	public final View rootView;
	@n.o0_2
	public final LinearLayout exoBasicControls;
	@n.o0_2
	public final FrameLayout exoBottomBar;
	@n.o0_2
	public final LinearLayout exoCenterControls;
	@n.o0_2
	public final View exoControlsBackground;
	@n.o0_2
	public final TextView exoDuration;
	@n.o0_2
	public final LinearLayout exoExtraControls;
	@n.o0_2
	public final HorizontalScrollView exoExtraControlsScrollView;
	@n.o0_2
	public final ImageButton exoFullscreen;
	@n.o0_2
	public final LinearLayout exoMinimalControls;
	@n.o0_2
	public final ImageButton exoMinimalFullscreen;
	@n.o0_2
	public final ImageButton exoNext;
	@n.o0_2
	public final ImageButton exoOverflowHide;
	@n.o0_2
	public final ImageButton exoOverflowShow;
	@n.o0_2
	public final ImageButton exoPip;
	@n.o0_2
	public final ImageButton exoPlayPause;
	@n.o0_2
	public final TextView exoPosition;
	@n.o0_2
	public final ImageButton exoPrev;
	@n.o0_2
	public final View exoProgressPlaceholder;
	@n.o0_2
	public final ImageButton exoRepeatToggle;
	@n.o0_2
	public final ImageButton exoSettings;
	@n.o0_2
	public final ImageButton exoShuffle;
	@n.o0_2
	public final ImageButton exoSubtitle;
	@n.o0_2
	public final LinearLayout exoTime;
	@n.o0_2
	public final ImageButton exoVr;

	public PlayerControlsBinding(@n.o0_2 View rootView, @n.o0_2 LinearLayout exoBasicControls,
			@n.o0_2 FrameLayout exoBottomBar, @n.o0_2 LinearLayout exoCenterControls, @n.o0_2 View exoControlsBackground,
			@n.o0_2 TextView exoDuration, @n.o0_2 LinearLayout exoExtraControls, @n.o0_2 HorizontalScrollView exoExtraControlsScrollView,
			@n.o0_2 ImageButton exoFullscreen, @n.o0_2 LinearLayout exoMinimalControls, @n.o0_2 ImageButton exoMinimalFullscreen,
			@n.o0_2 ImageButton exoNext, @n.o0_2 ImageButton exoOverflowHide, @n.o0_2 ImageButton exoOverflowShow,
			@n.o0_2 ImageButton exoPip, @n.o0_2 ImageButton exoPlayPause, @n.o0_2 TextView exoPosition, @n.o0_2 ImageButton exoPrev,
			@n.o0_2 View exoProgressPlaceholder, @n.o0_2 ImageButton exoRepeatToggle, @n.o0_2 ImageButton exoSettings,
			@n.o0_2 ImageButton exoShuffle, @n.o0_2 ImageButton exoSubtitle, @n.o0_2 LinearLayout exoTime,
			@n.o0_2 ImageButton exoVr) {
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
	@n.o0_2
	public View getRoot() {
		return rootView;
	}

	@n.o0_2
	public static PlayerControlsBinding inflate(@n.o0_2 LayoutInflater inflater, @n.o0_2 ViewGroup parent) {
		// Layout inflated with merge-style attach needs a real parent; binding then searches that
		// parent, so a null parent is rejected up front.
		if (parent == null) {
            throw new NullPointerException("parent");
        }
		int resId = AppResources.LayoutIds.playerControls;
		// The two-argument inflate attaches the views to parent, so the views are looked up under
		// parent rather than under the inflated view.
		inflater.inflate(resId, parent);
		return bind(parent);
	}

	@n.o0_2
	public static PlayerControlsBinding bind(@n.o0_2 View rootView) {

		int id;
		missingId:
		{
			id = yn.a3_2.g_2.Z;
			LinearLayout exoBasicControls = (LinearLayout) vg.c_2.a(rootView, id);
			if (exoBasicControls == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.a0;
			FrameLayout exoBottomBar = (FrameLayout) vg.c_2.a(rootView, id);
			if (exoBottomBar == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.c0;
			LinearLayout exoCenterControls = (LinearLayout) vg.c_2.a(rootView, id);
			if (exoCenterControls == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.h0;
			View exoControlsBackground = vg.c_2.a(rootView, id);
			if (exoControlsBackground == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.i0;
			TextView exoDuration = (TextView) vg.c_2.a(rootView, id);
			if (exoDuration == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.k0;
			LinearLayout exoExtraControls = (LinearLayout) vg.c_2.a(rootView, id);
			if (exoExtraControls == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.l0;
			HorizontalScrollView exoExtraControlsScrollView = (HorizontalScrollView) vg.c_2.a(rootView, id);
			if (exoExtraControlsScrollView == null) {
				break missingId;
			}

			// Runs when viewModel or the listener slot is dirty (bits 0x2 or 0x4); bit 0x1 alone,
			// set by a change in the included bottom layout, skips this block but still
			// re-executes the included binding below.
			id = yn.a3_2.g_2.o0;
			ImageButton exoFullscreen = (ImageButton) vg.c_2.a(rootView, id);
			if (exoFullscreen == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.r0;
			LinearLayout exoMinimalControls = (LinearLayout) vg.c_2.a(rootView, id);
			if (exoMinimalControls == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.s0;
			ImageButton exoMinimalFullscreen = (ImageButton) vg.c_2.a(rootView, id);
			if (exoMinimalFullscreen == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.t0;
			ImageButton exoNext = (ImageButton) vg.c_2.a(rootView, id);
			if (exoNext == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.u0;
			ImageButton exoOverflowHide = (ImageButton) vg.c_2.a(rootView, id);
			if (exoOverflowHide == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.v0;
			ImageButton exoOverflowShow = (ImageButton) vg.c_2.a(rootView, id);
			if (exoOverflowShow == null) {
				break missingId;
			}

			// This view id comes from the app's own resources, unlike the other ids in this block.
			id = AppResources.ViewIds.exoPip;
			ImageButton exoPip = (ImageButton) vg.c_2.a(rootView, id);
			if (exoPip == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.z0;
			ImageButton exoPlayPause = (ImageButton) vg.c_2.a(rootView, id);
			if (exoPlayPause == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.B0;
			TextView exoPosition = (TextView) vg.c_2.a(rootView, id);
			if (exoPosition == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.C0;
			ImageButton exoPrev = (ImageButton) vg.c_2.a(rootView, id);
			if (exoPrev == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.E0;
			View exoProgressPlaceholder = vg.c_2.a(rootView, id);
			if (exoProgressPlaceholder == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.F0;
			ImageButton exoRepeatToggle = (ImageButton) vg.c_2.a(rootView, id);
			if (exoRepeatToggle == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.I0;
			ImageButton exoSettings = (ImageButton) vg.c_2.a(rootView, id);
			if (exoSettings == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.K0;
			ImageButton exoShuffle = (ImageButton) vg.c_2.a(rootView, id);
			if (exoShuffle == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.N0;
			ImageButton exoSubtitle = (ImageButton) vg.c_2.a(rootView, id);
			if (exoSubtitle == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.Q0;
			LinearLayout exoTime = (LinearLayout) vg.c_2.a(rootView, id);
			if (exoTime == null) {
				break missingId;
			}

			id = yn.a3_2.g_2.S0;
			ImageButton exoVr = (ImageButton) vg.c_2.a(rootView, id);
			if (exoVr == null) {
				break missingId;
			}

			return new PlayerControlsBinding(rootView, exoBasicControls, exoBottomBar, exoCenterControls,
					exoControlsBackground, exoDuration, exoExtraControls, exoExtraControlsScrollView, exoFullscreen, exoMinimalControls,
					exoMinimalFullscreen, exoNext, exoOverflowHide, exoOverflowShow, exoPip, exoPlayPause, exoPosition, exoPrev,
					exoProgressPlaceholder, exoRepeatToggle, exoSettings, exoShuffle, exoSubtitle, exoTime, exoVr);
		}
		// Reached only through a break, which names the missing view by its resource name in the
		// exception.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
