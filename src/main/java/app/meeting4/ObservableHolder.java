package app.meeting4;

import ug0.KSerializer;

/**
 * Exposes the serializer for OtherConferenceType.
 */
public final class ObservableHolder {
    public ObservableHolder() {
    }

    public final KSerializer<OtherConferenceType> getObservable() {
        return OtherAdditionalInfoSerializer.INSTANCE;
    }

    public ObservableHolder(int i) {
    }
}
