package ui.launcher;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sets a composable as the content of an activity. An existing ComposeView in the
 * content frame is reused; otherwise a new one is created and set as the content view.
 */

public final class ComposeActivityKt {
    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    @NotNull
    public static final ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    /**
     * Bit 0 of i set means compositionContext was omitted and becomes null. obj is unused.
     */
    public static /* synthetic */ void setComposeContent$default(ComponentActivity componentActivity, CompositionContext compositionContext, Function2 function2, int i, Object obj) {
        if ((i & 1) != 0) {
            compositionContext = null;
        }
        setComposeContent(componentActivity, compositionContext, function2);
    }

    @ComposableInferredTarget(scheme="[0[0]]")
    public static final void setComposeContent(@NotNull ComponentActivity componentActivity, @Nullable CompositionContext compositionContext, @NotNull Function2<? super Composer, ? super Integer, Unit> function2) {
        // Only the first child of the content frame is checked. A ComposeView at any other index
        // is not reused, and an empty frame yields null.
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        boolean z = true;
        if (composeView != null) {
            composeView.setParentCompositionContext(compositionContext);
            composeView.setContent(function2);
        } else {
            z = false;
        }
        if (z) {
            return;
        }
        // The null attrs and 0 style are the defaults.
        ComposeView composeView2 = new ComposeView(componentActivity, null, 0);
        composeView2.setParentCompositionContext(compositionContext);
        composeView2.setContent(function2);
        // Owners must be on the decor view before setContentView attaches the ComposeView, since
        // the composition looks them up in the view tree on attach.
        ensureViewTreeOwners(componentActivity);
        componentActivity.setContentView(composeView2, defaultLayoutParams);
    }

    /**
     * Fills in only owners that are missing. Owners already set by someone else are kept.
     */
    public static final void ensureViewTreeOwners(ComponentActivity componentActivity) {
        View decorView = componentActivity.getWindow().getDecorView();
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, componentActivity);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, componentActivity);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, componentActivity);
        }
    }
}
