/*
 * getCancelledSpeakerRequestProvider returns
 * HandleCancelledSpeakerRequestResponseSerializer.INSTANCE. Both constructors leave the object
 * empty, and the int argument is unused.
 */
package app.meeting4;

public final class CancelledSpeakerRequestStateHolder {
    public CancelledSpeakerRequestStateHolder() {
    }

    public final kotlinx.serialization.KSerializer getCancelledSpeakerRequestProvider() {
        return HandleCancelledSpeakerRequestResponseSerializer.INSTANCE;
    }

    public CancelledSpeakerRequestStateHolder(int marker) {
    }
}
