/*
 * Marks a text range as clickable but does nothing on click. It only carries a flag, given at
 * construction, that callers read through isLongClickable.
 */
package app.chat.helper;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class FlaggedClickableSpan extends ClickableSpan {
    public boolean longClickable;

    public FlaggedClickableSpan(boolean longClickable) {
        this.longClickable = longClickable;
    }

    public boolean isLongClickable() {
        return longClickable;
    }

    @Override
    public void onClick(@NonNull View widget) {
    }
}
