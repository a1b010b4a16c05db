/*
 * A Function0 that returns ConferenceInfo.enumKeyMapSerializer() on each invoke. The int
 * constructor ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class EnumKeyMapSerializerGetter implements Function0 {
    public EnumKeyMapSerializerGetter() {
    }

    @Override
    public final Object invoke() {
        return ConferenceInfo.enumKeyMapSerializer();
    }

    public EnumKeyMapSerializerGetter(int marker) {
    }
}
