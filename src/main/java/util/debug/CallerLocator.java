/*
 * Captures a fresh exception's stack trace and asks ZennonixConfig.findCaller for a frame, keyed
 * by a class's simple name.
 */
package util.debug;

import androidx.annotation.NonNull;

public final class CallerLocator {

    public CallerLocator() {}

    /**
     * Stack frame of the code that called into the named class.
     */
    @NonNull public final StackTraceElement getOuterCaller() {
        Exception exception = new Exception();
        return ZennonixConfig.findCaller(exception, AudioSourceType.class.getSimpleName());
    }

    /**
     * Same lookup as getOuterCaller, keyed on BottomViewHandler instead.
     */
    @NonNull public final StackTraceElement getInnerCaller() {
        Exception exception = new Exception();
        return ZennonixConfig.findCaller(exception, BottomViewHandler.class.getSimpleName());
    }

    public CallerLocator(int i) {}

}
