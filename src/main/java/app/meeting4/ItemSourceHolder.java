/*
 * getItems hands back the TargetSerializer singleton as the serializer for ItemId.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ItemSourceHolder {
    public ItemSourceHolder() {
    }

    public final KSerializer<ItemId> getItems() {
        return TargetSerializer.INSTANCE;
    }

    public ItemSourceHolder(int i) {
    }
}
