/*
 * Three values, SUCCESS, RETRY and FAILURE, which FeedbackService.getOutcome delivers through its
 * continuation.
 */
package app.feedback3;

public enum WorkOutcome {
    SUCCESS,
    RETRY,
    FAILURE
}
