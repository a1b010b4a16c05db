/*
 * A Function0 that defers ShareLayout.contentSerializer() until invoke, calling it afresh each
 * time and returning its result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * ContentSerializerSupplier - returns ShareLayout.contentSerializer().
 */
public final class ContentSerializerSupplier implements Function0 {
    public ContentSerializerSupplier() {}

    @Override
    public final Object invoke() {
        return ShareLayout.contentSerializer();
    }

    public ContentSerializerSupplier(int i) {}

}
