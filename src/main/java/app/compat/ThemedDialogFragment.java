/*
 * Dialog fragment that builds an AppCompatDialog with the fragment's theme and maps the fragment's
 * dialog styles onto it. setupDialog handles an AppCompatDialog itself and passes other dialogs to
 * the base class.
 */
package app.compat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {

    public ThemedDialogFragment() {
        super();
    }

    /**
     * Passes the layout to the base fragment, which inflates it as the content view.
     */
    public ThemedDialogFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Returning an AppCompatDialog sends setupDialog into its own branch below.
        return new AppCompatDialog(getContext(), getTheme());
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog dialogAppCompat = (AppCompatDialog) dialog;
            // STYLE_NO_INPUT makes the window ignore focus and touch, then falls into the no-title
            // case; STYLE_NORMAL matches no case and changes nothing.
            switch (style) {
                case STYLE_NO_INPUT:
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // fall through
                case STYLE_NO_FRAME:
                case STYLE_NO_TITLE:
                    // Uses the AppCompat request rather than the plain window one; like any window
                    // feature, it has to be requested before content is set.
                    dialogAppCompat.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            }
        } else {
            // Dialogs that are not AppCompatDialog get the base fragment's handling.
            super.setupDialog(dialog, style);
        }
    }

    // The second argument is ignored.
    public ThemedDialogFragment(int contentLayoutId, int unused) {
        super(contentLayoutId);
    }
}
