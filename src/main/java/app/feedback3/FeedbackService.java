/*
 * Declares the feedback submission and sync contract in the Java form of Kotlin suspend functions:
 * each such method takes a Continuation that receives its result and returns Object. addFeedback
 * and uploadFeedback take the same feedback text, optional user fields, logs, diagnostics and
 * attachment list; they differ in that one yields an Integer and the other an Item. performWork,
 * cancel and getOutcome take an int feedback id, and FeedbackServiceDefaults fills in the default
 * arguments of addFeedback.
 */
package app.feedback3;

import android.content.Context;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.json.JSONArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FeedbackService {
    /**
     * The Integer result is delivered through the continuation; the Object returned follows the
     * Kotlin suspend-function convention.
     */
    Object addFeedback(
            @NonNull String feedInfo,
            @Nullable String userId,
            @Nullable String orgId,
            @Nullable String email,
            @Nullable StringBuilder logs,
            @Nullable StringBuilder diagnostics,
            @NonNull ArrayList<String> attachments,
            @NonNull Continuation<? super Integer> continuation
    );

    /**
     * Static helper that callers use instead of addFeedback when some of the optional arguments
     * are to be left at their defaults.
     */
    final class FeedbackServiceDefaults {
        /**
         * Calls {@link FeedbackService#addFeedback} with default arguments: each set bit of
         * {@code defaultsMask} replaces the matching argument with null or an empty list.
         */
        public static Object addFeedback(
                FeedbackService instance, String feedInfo,
                String userId,
                String orgId,
                String email,
                StringBuilder logs,
                StringBuilder diagnostics,
                ArrayList attachments,
                Continuation continuation,
                int defaultsMask,
                Object superCallMarker
        ) {
            // A non-null marker is rejected before any argument is looked at, so no call is made
            // on instance.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addFeedback");
            }
            // Bits 2 through 64 select parameters. For example, mask 6 (2|4) passes null for
            // userId and orgId and keeps everything else. feedInfo and the continuation
            // have no bit and are always passed through.
            return instance.addFeedback(
                    feedInfo,
                    (defaultsMask & 2) != 0 ? null : userId,
                    (defaultsMask & 4) != 0 ? null : orgId,
                    (defaultsMask & 8) != 0 ? null : email,
                    (defaultsMask & 16) != 0 ? null : logs,
                    (defaultsMask & 32) != 0 ? null : diagnostics,
                    (defaultsMask & 64) != 0 ? new ArrayList<>() : attachments,
                    continuation
            );
        }
    }

    /**
     * Takes an Android Context and returns nothing.
     */
    void initialize(@NonNull Context context);

    /**
     * Resolves to a WorkManager ListenableWorker.Result for the given feedback id.
     */
    @Nullable
    Object performWork(int feedbackId, @NonNull Continuation<? super androidx.work.ListenableWorker.Result> continuation);


    /**
     * Same parameters as addFeedback, but the result is an Item; SuccessResult, RetryResult and
     * FailureResult are Item subtypes.
     */
    Object uploadFeedback(
            @NonNull String feedInfo,
            @Nullable String userId,
            @Nullable String orgId,
            @Nullable String email,
            @Nullable StringBuilder logs,
            @Nullable StringBuilder diagnostics,
            @NonNull ArrayList<String> attachments,
            @NonNull Continuation<? super Item> continuation
    );

    /**
     * Takes no input beyond the continuation and yields a JSONArray.
     */
    @Nullable
    Object buildPayload(@NonNull Continuation<? super JSONArray> continuation);

    /**
     * Not a suspend function: it returns nothing and takes only the feedback id.
     */
    void cancel(int feedbackId);

    /**
     * Yields one of the three WorkOutcome values for the feedback id.
     */
    @Nullable
    Object getOutcome(int feedbackId, @NonNull Continuation<? super WorkOutcome> continuation);

}
