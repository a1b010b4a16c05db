package app.events2;

import app.meeting.request.MediaListRequest;

import handler.BaseListener;
import handler.BottomViewHandler;

import pi0.l_2;

import r4.c0_2;

public abstract interface TriggerEvents {

    /**
     * Abstract base for handlers whose listener type is TriggerListener.
     */
    @c0_2(parameters = 0)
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
    }

    public abstract interface TriggerListener extends BaseListener {

        /**
         * Called with the request that fired the trigger; the event must not be null.
         */
        void onEvent(@l_2 MediaListRequest event);
    }
}
