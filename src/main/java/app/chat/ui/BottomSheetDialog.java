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

import app.chat.sync.ChatUtils;

import x8.a_2;
import x8.y1_2;

import y8.b0_2;

/**
 * Dialog that shows its content inside a bottom sheet.
 */
public class BottomSheetDialog extends q.m_2 implements DialogInterface.OnShowListener {
    public BottomSheetBehavior<FrameLayout> behavior;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean attributesLoaded;
    public SlideCallback callbacks;
    public View customView;
    public boolean expandOnShow = false;

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapContentView(view, null));
    }

    public interface SlideCallback {
        void onSlide(View view, float offset);
    }

    public BottomSheetBehavior.g_2 bottomSheetCallback = new BottomSheetBehavior.g_2(0) {

        @Override
        public void c(@NonNull View bottomSheet, int newState) {
            // hidden
            if (newState == 5) {
                // State 5 is hidden; a swiped-away sheet cancels the dialog.
                cancel();
            }
        }

        @Override
        public void b(@NonNull View bottomSheet, float slideOffset) {
            if (callbacks != null) {
                callbacks.onSlide(bottomSheet, slideOffset);
            }
        }

    };

    public void setExtraView(View viewToAdd) {
        this.customView = viewToAdd;
    }

    private static int resolveThemeId(Context context, int defStyleAttr) {
        if (defStyleAttr == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(pq.a_2.c_2.l1, outValue, true)) {
                return outValue.resourceId;
            }
            return pq.a_2.n_2.Mb;
        } else {
            return defStyleAttr;
        }
    }

    public BottomSheetDialog(@NonNull Context context) {
        super(context, BottomSheetDialog.resolveThemeId(context, 0));
        // Feature 1 is passed to l before any content is set.
        l(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Clearing translucent status and drawing the bar backgrounds lets the dialog color
            // the system bars itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // Resize mode keeps the sheet above the soft keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (expandOnShow) {
            // expanded
            BottomSheetBehavior.x0((FrameLayout) ((BottomSheetDialog) dialog).findViewById(pq.a_2.h_2.e1)).f(3);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (behavior != null) {
            // collapsed
            behavior.f(4);
        }
    }

    public void setCallbacks(SlideCallback callBacks) {
        this.callbacks = callBacks;
    }

    public void setExpandOnShow(boolean isExpand) {
        this.expandOnShow = isExpand;
    }

    public boolean isCanceledOnTouchOutsideEnabled() {
        // The theme value is read once; an explicit setCanceledOnTouchOutside call marks it loaded
        // so it overrides the theme.
        if (!attributesLoaded) {
            TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            canceledOnTouchOutside = a.getBoolean(0, true);
            a.recycle();
            attributesLoaded = true;
        }
        return canceledOnTouchOutside;
    }

    public final View wrapContentView(View view, ViewGroup.LayoutParams params) {
        FrameLayout bottomSheet = (FrameLayout) View.inflate(getContext(), pq.a_2.k_2.E, null);
        CoordinatorLayout coordinator = (CoordinatorLayout) bottomSheet.findViewById(pq.a_2.h_2.R0);
        FrameLayout frameLayout = (FrameLayout) coordinator.findViewById(pq.a_2.h_2.e1);
        // The behavior is replaced on every wrap, so setCancelable afterwards updates the latest
        // sheet.
        behavior = BottomSheetBehavior.x0(frameLayout);
        behavior.e1(bottomSheetCallback);
        behavior.l1(cancelable);
        // Peek height of 350dp for the collapsed state.
        behavior.p1(ChatUtils.dpToPx(350));
        frameLayout.addView(view);
        coordinator.findViewById(pq.a_2.h_2.l6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the area outside the sheet cancel only if cancelable, showing and the
                // outside-touch setting allows it.
                if (cancelable && isShowing() && isCanceledOnTouchOutsideEnabled()) {
                    cancel();
                }
            }
        });
        y1_2.I1(frameLayout, new a_2() {
            @Override
            public void g(View host, b0_2 info) {
                super.g(host, info);
                if (cancelable) {
                    // accessibility dismiss action
                    info.a(1048576);
                    info.s1(true);
                } else {
                    info.s1(false);
                }
            }

            @Override
            public boolean j(View host, int action, Bundle args) {
                if (action == 1048576 && cancelable) {
                    cancel();
                    return true;
                }
                return super.j(host, action, args);
            }
        });
        frameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming touches on the sheet stops them reaching the outside view, which would
                // cancel the dialog.
                return true;
            }
        });

        if (customView != null) {
            // The extra view must be set before setContentView to be added.
            bottomSheet.addView(customView);
        }
        return bottomSheet;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (behavior != null) {
                behavior.l1(cancelable);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing outside cancel also turns cancelable on.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        attributesLoaded = true;
    }

    public static boolean isCancelable(BottomSheetDialog dialog) {
        return dialog.cancelable;
    }

    public static SlideCallback getCallbacks(BottomSheetDialog dialog){
        return dialog.callbacks;
    }
}
