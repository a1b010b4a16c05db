/*
 * Long-click listener that holds one CustomTextView and, on each long click, hands it and the
 * pressed view to CustomTextView.copyTextOnLongClickListener.
 */
package ui.customtext;

import android.view.View;

import com.zoho.meeting.view.customviews.CustomTextView;

public final class CustomTextViewLongClickListener implements View.OnLongClickListener {
    public final CustomTextView textView;

    public CustomTextViewLongClickListener(CustomTextView textView) {
        this.textView = textView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        CustomTextView.copyTextOnLongClickListener(this.textView, view);
        // True marks the long press as consumed.
        return true;
    }
}
