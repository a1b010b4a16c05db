/*
 * Read-only delegated property that always returns the value given at construction, ignoring the
 * owning object and the property.
 */
package ui.viewmodel;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ConstantProvider implements ReadOnlyProperty {
    public final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        return this.value;
    }
}
