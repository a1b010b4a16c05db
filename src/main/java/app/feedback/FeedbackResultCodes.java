/*
 * Three integer result codes, 500, 501 and 502, for the feedback module, with a shared stateless
 * instance.
 */
package app.feedback;

import org.jetbrains.annotations.NotNull;

public final class FeedbackResultCodes {

    public static final int RESULT_CODE_500 = 500;

    public static final int RESULT_CODE_501 = 501;

    public static final int RESULT_CODE_502 = 502;

    @NotNull
    public static final FeedbackResultCodes INSTANCE = new FeedbackResultCodes();

    public FeedbackResultCodes() {

    }

}
