/*
 * Function1 that casts its argument to JsonBuilder and returns what JsonSettings.configureJson
 * gives for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigAdapter implements Function1 {
    public JsonConfigAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return JsonSettings.configureJson((JsonBuilder) obj);
    }

    public JsonConfigAdapter(int i) {}
}
