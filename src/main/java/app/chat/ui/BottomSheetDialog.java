/*
 * Dialog that wraps its content in the material bottom-sheet layout. setContentView inflates that
 * layout, attaches a BottomSheetBehavior with a 350 dp peek height and places the given view
 * inside the sheet. The cancelable and canceledOnTouchOutside fields gate three exits: the sheet
 * reaching the hidden state, a tap on the touch_outside view, and the accessibility dismiss
 * action, each of which calls cancel. The sheet is collapsed on every start, is expanded when
 * shown if expandOnShow is set, and forwards slide offsets to an optional SlideCallback.
 */
package app.chat.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.chat.sync.ChatUtils;

/**
 * Dialog that shows its content inside a bottom sheet.
 */
public class BottomSheetDialog extends AppCompatDialog implements DialogInterface.OnShowListener {
    /**
     * Set by wrapContentView, so it is null until setContentView(View) runs, and setCancelable and
     * onStart skip it until then.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /**
     * Once true, canceledOnTouchOutside is no longer read from the theme. It is set either by the
     * first theme lookup or by setCanceledOnTouchOutside.
     */
    public boolean attributesLoaded;
    public SlideCallback callbacks;
    /**
     * Added by wrapContentView, so it must be set before setContentView for it to appear.
     */
    public View customView;
    public boolean expandOnShow = false;

    @Override
    public void setContentView(View view) {
        // The behavior, the outside-tap handler and customView are only attached here, inside
        // wrapContentView.
        super.setContentView(wrapContentView(view, null));
    }

    public interface SlideCallback {
        void onSlide(View view, float offset);
    }

    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // A swiped-away sheet cancels the dialog.
                cancel();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Offsets are forwarded only to a callback registered through setCallbacks, and
            // without one they are dropped.
            if (callbacks != null) {
                callbacks.onSlide(bottomSheet, slideOffset);
            }
        }

    };

    public void setExtraView(View viewToAdd) {
        this.customView = viewToAdd;
    }

    /**
     * With 0, the theme's bottomSheetDialogTheme attribute is used if it resolves, otherwise the
     * material light bottom-sheet dialog style. A nonzero value is returned unchanged, but the
     * constructor always passes 0.
     */
    private static int resolveThemeId(Context context, int defStyleAttr) {
        if (defStyleAttr == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(com.google.android.material.R.attr.bottomSheetDialogTheme, outValue, true)) {
                return outValue.resourceId;
            }
            return com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog;
        } else {
            return defStyleAttr;
        }
    }

    public BottomSheetDialog(@NonNull Context context) {
        super(context, BottomSheetDialog.resolveThemeId(context, 0));
        // Feature 1 is Window.FEATURE_NO_TITLE, so no title bar sits above the sheet.
        supportRequestWindowFeature(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The window fills the screen and draws its own system bar backgrounds, and
            // SOFT_INPUT_ADJUST_RESIZE resizes it when the keyboard opens.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The dialog registers itself as its own show listener, so a later setOnShowListener call
        // replaces it and expandOnShow stops taking effect.
        setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (expandOnShow) {
            // The sheet is found by its material id in the shown dialog rather than through the
            // behavior field.
            BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (behavior != null) {
            // Every start resets the sheet to collapsed, which shows the 350 dp peek height.
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void setCallbacks(SlideCallback callBacks) {
        this.callbacks = callBacks;
    }

    public void setExpandOnShow(boolean isExpand) {
        this.expandOnShow = isExpand;
    }

    public boolean isCanceledOnTouchOutsideEnabled() {
        // The windowCloseOnTouchOutside theme value, true when absent, is read only on the first
        // call and then cached.
        if (!attributesLoaded) {
            TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            canceledOnTouchOutside = a.getBoolean(0, true);
            a.recycle();
            attributesLoaded = true;
        }
        return canceledOnTouchOutside;
    }

    public final View wrapContentView(View view, ViewGroup.LayoutParams params) {
        // Inflates a fresh wrapper on each call and replaces behavior with the new sheet's
        // behavior.
        FrameLayout bottomSheet = (FrameLayout) View.inflate(getContext(), com.google.android.material.R.layout.design_bottom_sheet_dialog, null);
        CoordinatorLayout coordinator = (CoordinatorLayout) bottomSheet.findViewById(com.google.android.material.R.id.coordinator);
        FrameLayout frameLayout = (FrameLayout) coordinator.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        behavior = BottomSheetBehavior.from(frameLayout);
        behavior.addBottomSheetCallback(bottomSheetCallback);
        // A sheet that is not cancelable cannot be swiped to hidden, so the cancel in
        // bottomSheetCallback cannot fire.
        behavior.setHideable(cancelable);
        behavior.setPeekHeight(ChatUtils.dpToPx(350));
        frameLayout.addView(view);
        coordinator.findViewById(com.google.android.material.R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three conditions must hold, so after setCancelable(false) outside taps never
                // cancel, whatever the touch-outside setting.
                if (cancelable && isShowing() && isCanceledOnTouchOutsideEnabled()) {
                    cancel();
                }
            }
        });
        ViewCompat.setAccessibilityDelegate(frameLayout, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // The accessibility dismiss action is offered only while the dialog is cancelable,
                // matching the check in performAccessibilityAction.
                if (cancelable) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                    info.setDismissable(true);
                } else {
                    info.setDismissable(false);
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
                    cancel();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
        // The sheet consumes every touch, so taps on its empty areas never reach the touch_outside
        // view behind it.
        frameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        if (customView != null) {
            // The view is added to the outer wrapper rather than to the sheet, so it sits beside
            // the coordinator instead of moving with the sheet.
            bottomSheet.addView(customView);
        }
        return bottomSheet;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // behavior is updated only when the value actually changes and only once the wrapper
        // exists.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (behavior != null) {
                behavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Turning outside cancel on also makes the dialog cancelable, setting the field directly
        // rather than going through setCancelable.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        // Marking the value as loaded stops isCanceledOnTouchOutsideEnabled from overwriting it
        // with the theme default.
        attributesLoaded = true;
    }

    public static boolean isCancelable(BottomSheetDialog dialog) {
        return dialog.cancelable;
    }

    public static SlideCallback getCallbacks(BottomSheetDialog dialog){
        return dialog.callbacks;
    }
}
