/*
 * Adds one search section, built by SearchAdapter from the hits and keyed by the result type's
 * ordinal, to the output list.
 */
package chat.adapters;

import app.search2.ResultType;

import java.util.ArrayList;

public final class EnumResultCollector {

    public static void addEnumResult(ResultType resultType, SearchAdapter searchAdapter, ArrayList hits, ArrayList output) {
        output.add(searchAdapter.buildSectionData(hits, resultType.ordinal()));
    }

}
