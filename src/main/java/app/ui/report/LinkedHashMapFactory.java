/*
 * Supplies a new empty LinkedHashMap on each call, so no two calls share a map.
 */
package app.ui.report;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedHashMapFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
