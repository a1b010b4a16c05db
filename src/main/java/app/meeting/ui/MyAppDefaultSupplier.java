/*
 * Supplier that returns MyApplication's shared instance, fetched through its companion on every
 * invoke rather than stored.
 */
package app.meeting.ui;

import com.zoho.meeting.MyApplication;

import kotlin.jvm.functions.Function0;

public final class MyAppDefaultSupplier implements Function0 {
    public MyAppDefaultSupplier() {}

    @Override
    public final Object invoke() {
        return MyApplication.Companion.getInstance();
    }

    public MyAppDefaultSupplier(int i) {}
}
