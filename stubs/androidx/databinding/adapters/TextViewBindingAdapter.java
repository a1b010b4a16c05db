/*
 * Stand-in for the data-binding adapters library's TextViewBindingAdapter (the library is not served here):
 * the one member the app's bindings call.
 */
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Shows the text; a view that already shows the same characters is left as it is (its cursor stays). */
    public static void setText(TextView view, CharSequence text) {
        String next = text == null ? "" : text.toString();
        if (!next.contentEquals(view.getText())) {
            view.setText(text);
        }
    }
}
