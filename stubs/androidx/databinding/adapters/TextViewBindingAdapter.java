/*
 * Stand-in for the data-binding adapters library's TextViewBindingAdapter (the library is not served here):
 * the members the app's bindings call.
 */
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
    /** Shows the text; a view that already shows the same characters is left as it is (its cursor stays). */
    public static void setText(TextView view, CharSequence text) {
        String next = text == null ? "" : text.toString();
        if (!next.contentEquals(view.getText())) {
            view.setText(text);
        }
    }

    /** The view's text as a String (a two-way binding's value). */
    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Watches the view's text: each given callback is told of the edit, and textAttrChanged (a two-way
     * binding's write-back) of each change.
     */
    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on, AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                if (before != null) {
                    before.beforeTextChanged(s, start, count, afterCount);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                if (on != null) {
                    on.onTextChanged(s, start, beforeCount, count);
                }
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) {
                    after.afterTextChanged(s);
                }
            }
        });
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
