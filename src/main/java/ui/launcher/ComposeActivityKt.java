/*
 * Installs a composable as an activity's content by inspecting only the first child of the
 * android.R.id.content frame. If that child is a ComposeView, only its parent composition context
 * and content are replaced. The view tree owners and layout params are left untouched, and
 * setContentView is not called. Otherwise a new ComposeView is built and configured. The decor
 * view is then given lifecycle, ViewModel store and saved-state owners before the new view becomes
 * the content view.
 */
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
    @NotNull
    public static final ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Bit 0 of mask set means compositionContext was omitted and becomes null. marker is unused.
     */
    public static /* synthetic */ void setComposeContent$default(ComponentActivity componentActivity, CompositionContext compositionContext, Function2 content, int mask, Object marker) {
        // A set bit 0 discards any passed context, so the content gets no parent composition
        // context.
        if ((mask & 1) != 0) {
            compositionContext = null;
        }
        setComposeContent(componentActivity, compositionContext, content);
    }

    @ComposableInferredTarget(scheme="[0[0]]")
    public static final void setComposeContent(@NotNull ComponentActivity componentActivity, @Nullable CompositionContext compositionContext, @NotNull Function2<? super Composer, ? super Integer, Unit> content) {
        // getChildAt(0) returns null for an empty frame, and instanceof is then false, so a new
        // view is created. A ComposeView at any other index is not found.
        View firstChild = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = firstChild instanceof ComposeView ? (ComposeView) firstChild : null;
        // Starts true and turns false only when no ComposeView was found, which is what lets the
        // early return skip creation.
        boolean reused = true;
        if (composeView != null) {
            composeView.setParentCompositionContext(compositionContext);
            composeView.setContent(content);
        } else {
            reused = false;
        }
        if (reused) {
            return;
        }
        // The null attrs and 0 style are the defaults.
        ComposeView newComposeView = new ComposeView(componentActivity, null, 0);
        newComposeView.setParentCompositionContext(compositionContext);
        newComposeView.setContent(content);
        // The owners are set before setContentView, so they are already present on the decor view
        // when the new ComposeView attaches to the window.
        ensureViewTreeOwners(componentActivity);
        componentActivity.setContentView(newComposeView, defaultLayoutParams);
    }

    /**
     * Each owner is set only when none is present, so owners placed earlier on the decor view are
     * kept. The activity fills all three roles.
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
