/*
 * Function0 whose invoke returns the serializer from PageCountInfo's companion; no state is kept.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class SessionFactory implements Function0 {

    public SessionFactory() {}

    @Override
    public final Object invoke() {
        return PageCountInfo.Companion.serializer();
    }

    public SessionFactory(int i) {}
}
