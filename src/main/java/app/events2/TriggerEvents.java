package app.events2;

import android.content.Context;

import app.meeting.request.MediaListRequest;

import handler.BaseListener;
import handler.BottomViewHandler;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

public abstract interface TriggerEvents {

    /**
     * Abstract base for handlers whose listener type is TriggerListener.
     */
    @StabilityInferred(parameters = 0)
    public static abstract class BaseTriggerHandler extends BottomViewHandler<TriggerListener> {
        // inferred stability flags of this class
        public static final int STABILITY = 8;

        public BaseTriggerHandler() {
        }

        /**
         * The int argument is ignored.
         */
        public BaseTriggerHandler(int i) {
        }

        /** Deletes the recording with this id from the account's recordings. */
        public abstract void deleteRecording(@NotNull Context context, @NotNull String recordingId);

        /** Sets who may open the recording's link (the access sheet's option, EditRecordingDetail's shareType). */
        public abstract void updateRecording(@NotNull Context context, @NotNull String recordingId, long startEpoch);
    }

    public abstract interface TriggerListener extends BaseListener {

        /**
         * Called with the request that fired the trigger; the event must not be null.
         */
        void onEvent(@NotNull MediaListRequest event);
    }
}
