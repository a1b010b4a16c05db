package app.exceptions;

import pi0.l_2;

/**
 * Each constant carries the lowercase framework name returned by getFrameworkName; the enum name
 * and that string are kept separately.
 */
public enum CrashType {
    NATIVE_CRASH("native_crash"),
    JS_CRASH("js_crash"),
    FLUTTER_CRASH("flutter_crash");

    @l_2
    private final String frameworkName;

    CrashType(String frameworkName) {
        this.frameworkName = frameworkName;
    }

    @l_2
    public final String getFrameworkName() {
        return frameworkName;
    }
}
