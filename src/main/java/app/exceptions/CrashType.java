/*
 * Enumerates three crash kinds, each holding a fixed lowercase framework label that
 * getFrameworkName returns unchanged.
 */
package app.exceptions;

import org.jetbrains.annotations.NotNull;

public enum CrashType {
    NATIVE_CRASH("native_crash"),
    JS_CRASH("js_crash"),
    FLUTTER_CRASH("flutter_crash");

    @NotNull
    private final String frameworkName;

    CrashType(String frameworkName) {
        this.frameworkName = frameworkName;
    }

    @NotNull
    public final String getFrameworkName() {
        return frameworkName;
    }
}
