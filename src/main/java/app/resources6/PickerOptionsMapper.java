package app.resources6;

import com.zoho.media.picker.PickerOptions;

import kotlin.jvm.functions.Function1;

// Lambda that hands the picker options builder to the shared configuration.
public final class PickerOptionsMapper implements Function1 {
    /**
     * Holds no state, so any instance behaves the same.
     */
    public PickerOptionsMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a PickerOptions.Builder.
        return MediaPickerSetup.consumeOptions((PickerOptions.Builder) obj);
    }

    /**
     * The int argument is ignored, so this acts exactly like the no-arg constructor.
     */
    public PickerOptionsMapper(int i) {
    }
}
