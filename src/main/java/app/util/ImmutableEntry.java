/*
 * Read-only Map.Entry whose key and value are fixed at construction; setValue always throws
 * UnsupportedOperationException. equals and hashCode are not overridden, so two entries are equal
 * only when they are the same object.
 */
package app.util;

import java.util.Map;

public final class ImmutableEntry<K, V> implements Map.Entry<K, V>, kotlin.jvm.internal.markers.KMappedMarker {
    public final K key;
    public final V value;

    public ImmutableEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return this.key;
    }

    @Override
    public V getValue() {
        return this.value;
    }

    @Override
    public V setValue(V newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
