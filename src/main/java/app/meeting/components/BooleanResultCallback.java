package app.meeting.components;

import android.webkit.ValueCallback;

@SuppressWarnings("ALL")
public final class BooleanResultCallback implements ValueCallback {
    public BooleanResultCallback() {
    }

    // Implementation of ValueCallback interface method
    @Override
    public final void onReceiveValue(Object value) {
        // Cast result to Boolean and forward it
        PptWebView.onSpareFlag((Boolean) value);
    }

    public BooleanResultCallback(int i) {
    }
}
