/*
 * Returns OtherAdditionalInfoSerializer.INSTANCE as the OtherConferenceType serializer; the int
 * constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ObservableHolder {
    public ObservableHolder() {
    }

    public final KSerializer<OtherConferenceType> getObservable() {
        return OtherAdditionalInfoSerializer.INSTANCE;
    }

    public ObservableHolder(int i) {
    }
}
