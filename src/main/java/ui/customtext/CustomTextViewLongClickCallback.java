/*
 * Long-click listener that holds one CustomTextView and, on each long click, hands it and the
 * pressed view to CustomTextView.copyTextAndToastListener.
 */
package ui.customtext;

import android.view.View;

import com.zoho.meeting.view.customviews.CustomTextView;

public final class CustomTextViewLongClickCallback implements View.OnLongClickListener {
    public final CustomTextView textView;

    public CustomTextViewLongClickCallback(CustomTextView textView) {
        this.textView = textView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        CustomTextView.copyTextAndToastListener(this.textView, view);
        // Returning true consumes the long press.
        return true;
    }
}
