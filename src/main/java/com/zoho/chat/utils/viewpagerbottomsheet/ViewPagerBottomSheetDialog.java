/*
 * Shows caller content inside a bottom sheet managed by ViewPagerBottomSheetBehavior, within a
 * full-screen coordinator layout. Each setContentView variant goes through createContentContainer,
 * which builds a new container, attaches the behavior and wires three cancel paths: the behavior
 * reaching state 5, a tap on the outside view, and an accessibility dismiss action. The cancelable
 * flag is shared by all three paths and mirrored into the behavior's hideable setting. Whether
 * outside taps cancel is read lazily from the theme unless it is set explicitly, and onStart puts
 * the behavior into state 4 each time the dialog starts.
 */
package com.zoho.chat.utils.viewpagerbottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zoho.chat.AppResources;

import n.h1_2;
import n.j0_2;
import androidx.annotation.NonNull;

import app.compat.m_2;

import x8.y1_2;

import y8.b0_2;

public class ViewPagerBottomSheetDialog extends m_2 {
    /**
     * Null until a setContentView call, and replaced by each one; onStart and setCancelable check
     * for null so they can run before content is set.
     */
    public ViewPagerBottomSheetBehavior<FrameLayout> behavior;
    public boolean canceledOnTouchOutside = true;
    public boolean cancelable = true;
    /**
     * Once true, isCancelOnTouchOutside returns the stored canceledOnTouchOutside without reading
     * the theme.
     */
    public boolean canceledOnTouchOutsideResolved;
    public ViewPagerBottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Any state other than 5 is ignored here, and slide progress is not used.
            if (newState == 5) {
                ViewPagerBottomSheetDialog.this.cancel();
            }
        }
    };

    public ViewPagerBottomSheetDialog(@NonNull Context context) {
        // Theme 0 makes resolveTheme pick the theme.
        this(context, 0);
    }

    @Override
    public void setContentView(@j0_2 int layoutResId) {
        super.setContentView(createContentContainer(layoutResId, (View) null, (ViewGroup.LayoutParams) null));
    }

    public ViewPagerBottomSheetDialog(@NonNull Context context, @h1_2 int theme) {
        // resolveTheme is static because it runs as an argument to super, before the instance
        // exists.
        super(context, resolveTheme(context, theme));
        l(1);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(createContentContainer(0, view, (ViewGroup.LayoutParams) null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(createContentContainer(0, view, params));
    }

    public ViewPagerBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        l(1);
        // Stored after super so that createContentContainer later sets hideable from it.
        this.cancelable = cancelable;
    }

    private static int resolveTheme(Context context, int themeId) {
        // Only 0 is replaced: the theme attribute pq.a_2.c_2.l1 wins if the current theme resolves
        // it, and pq.a_2.n_2.Mb is used otherwise; a nonzero id is returned unchanged.
        if (themeId == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(pq.a_2.c_2.l1, outValue, true)) {
                themeId = outValue.resourceId;
            } else {
                themeId = pq.a_2.n_2.Mb;
            }
        }
        return themeId;
    }

    private View createContentContainer(int layoutResId, View view, ViewGroup.LayoutParams params) {
        View container = (FrameLayout) View.inflate(getContext(), AppResources.LayoutIds.view_pager_bottom_sheet_dialog, (ViewGroup) null);
        CoordinatorLayout coordinator = (CoordinatorLayout) container.findViewById(AppResources.ViewIds.coordinator);
        // An explicit view takes precedence over a layout id; the coordinator is passed only so
        // the inflated root gets layout params, and the view is not attached to it.
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, coordinator, false);
        }
        FrameLayout bottomSheet = (FrameLayout) coordinator.findViewById(AppResources.ViewIds.bottom_sheet);
        this.behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        this.behavior.setBottomSheetCallback(this.bottomSheetCallback);
        // Hideable follows the cancelable value current at this moment; later changes reach it
        // through setCancelable.
        this.behavior.setHideable(this.cancelable);
        if (params == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, params);
        }
        coordinator.findViewById(AppResources.ViewIds.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three conditions must hold; the first call to isCancelOnTouchOutside may
                // read the theme.
                if (ViewPagerBottomSheetDialog.this.cancelable && ViewPagerBottomSheetDialog.this.isShowing() && isCancelOnTouchOutside()) {
                    ViewPagerBottomSheetDialog.this.cancel();
                }
            }
        });

        // 1048576 is the dismiss accessibility action
        y1_2.I1(bottomSheet, new x8.a_2() {
            @Override
            public void g(View host, b0_2 info) {
                super.g(host, info);
                // The dismiss action is listed only while cancelable, and s1 receives the same
                // flag.
                if (ViewPagerBottomSheetDialog.this.cancelable) {
                    info.a(1048576);
                    info.s1(true);
                } else {
                    info.s1(false);
                }
            }

            @Override
            public boolean j(View host, int action, Bundle args) {
                if (action == 1048576 && ViewPagerBottomSheetDialog.this.cancelable) {
                    ViewPagerBottomSheetDialog.this.cancel();
                    return true;
                }
                // Other actions, and dismiss while not cancelable, go to the default handling.
                return super.j(host, action, args);
            }
        });
        // Consume touches on the sheet so they do not reach the outside view
        bottomSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        return container;
    }

    public boolean isCancelOnTouchOutside() {
        if (!this.canceledOnTouchOutsideResolved) {
            // Reads one theme attribute, defaulting to true when the theme lacks it, and recycles
            // the TypedArray before caching the result.
            TypedArray a = getContext().obtainStyledAttributes(new int[]{16843611});
            this.canceledOnTouchOutside = a.getBoolean(0, true);
            a.recycle();
            this.canceledOnTouchOutsideResolved = true;
        }
        return this.canceledOnTouchOutside;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Drop translucent status bar and draw system bar backgrounds
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            // A value of -1 for both sizes is match-parent, so the window, and the container with
            // its outside-touch view, span the screen.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.behavior != null) {
            // Runs on every start, so a reshown dialog returns to state 4; before any content is
            // set, behavior is null and this is skipped.
            this.behavior.setState(4);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Only an actual change updates the field and the behavior.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (this.behavior != null) {
                this.behavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing outside cancel forces cancelable to true; disallowing it leaves cancelable
        // unchanged.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
        }
        this.canceledOnTouchOutside = cancel;
        // Marks the value as explicit so isCancelOnTouchOutside never overwrites it from the
        // theme.
        this.canceledOnTouchOutsideResolved = true;
    }
}
