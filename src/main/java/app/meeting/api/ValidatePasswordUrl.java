/*
 * Returns a fixed relative path for password validation, with no placeholders and no file
 * extension.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ValidatePasswordUrl implements Function0 {
    public ValidatePasswordUrl() {
    }

    @Override
    public final Object invoke() {
        return "/meeting/api/v0/validatePwd";
    }

    public ValidatePasswordUrl(int i) {
    }
}
