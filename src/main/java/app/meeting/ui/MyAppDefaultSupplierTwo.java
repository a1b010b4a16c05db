/*
 * Zero-argument function yielding the MyApplication instance; it is looked up anew each time, so
 * nothing is cached here.
 */
package app.meeting.ui;

import com.zoho.meeting.MyApplication;

import kotlin.jvm.functions.Function0;

public final class MyAppDefaultSupplierTwo implements Function0 {
    public MyAppDefaultSupplierTwo() {}

    @Override
    public final Object invoke() {
        return MyApplication.Companion.getInstance();
    }

    public MyAppDefaultSupplierTwo(int i) {}
}
