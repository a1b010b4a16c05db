/*
 * A Function0 that defers ShareLayout.whiteboardSerializer() until invoke, calling it again on
 * each invoke and returning its result unchanged.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * WhiteboardSerializerSupplier - returns ShareLayout.whiteboardSerializer().
 */
public final class WhiteboardSerializerSupplier implements Function0 {
    public WhiteboardSerializerSupplier() {}

    @Override
    public final Object invoke() {
        return ShareLayout.whiteboardSerializer();
    }

    public WhiteboardSerializerSupplier(int i) {}

}
