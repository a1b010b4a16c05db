/*
 * Builds a read-only three-element list of the given objects with Kotlin's listOf.
 */
package com.zoho.shapes.util;

import java.util.List;

public final class ObjectListFactory {
    public static List createList(Object first, Object second, Object third) {
        return kotlin.collections.CollectionsKt.listOf(first, second, third);
    }
}
