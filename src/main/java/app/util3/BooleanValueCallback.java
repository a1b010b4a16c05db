/*
 * Receives a value, casts it to Boolean and forwards it to AppUtils.updateFlag; a value of another
 * type throws ClassCastException.
 */
package app.util3;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback {
    public BooleanValueCallback() {}

    @Override
    public final void onReceiveValue(Object value) {
        AppUtils.updateFlag((Boolean)value);
    }

    public BooleanValueCallback(int i) {}
}
