/*
 * Defines five Ktor EventDefinition keys. Two of them carry request builders, two carry responses,
 * and one carries a failed receive. The definition object itself is the key a handler subscribes
 * with and an event is raised under. Raisers and subscribers must therefore use the same field,
 * and the accessors a() through e() return those exact objects.
 */
package db0;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpResponse;
import io.ktor.client.utils.HttpResponseReceiveFail;
import io.ktor.events.EventDefinition;

public final class e_2 {

    @org.jetbrains.annotations.NotNull
    public static final EventDefinition<HttpRequestBuilder> a = new EventDefinition<>();

    @org.jetbrains.annotations.NotNull
    public static final EventDefinition<HttpRequestBuilder> b = new EventDefinition<>();

    @org.jetbrains.annotations.NotNull
    public static final EventDefinition<HttpResponse> c = new EventDefinition<>();

    /**
     * d carries the failed-receive payload rather than a plain response.
     */
    @org.jetbrains.annotations.NotNull
    public static final EventDefinition<HttpResponseReceiveFail> d = new EventDefinition<>();

    /**
     * c and e share a type, so only the field tells them apart.
     */
    @org.jetbrains.annotations.NotNull
    public static final EventDefinition<HttpResponse> e = new EventDefinition<>();

    @org.jetbrains.annotations.NotNull
    public static final EventDefinition<HttpRequestBuilder> a() {
        return a;
    }

    @org.jetbrains.annotations.NotNull
    public static final EventDefinition<HttpRequestBuilder> b() {
        return b;
    }

    @org.jetbrains.annotations.NotNull
    public static final EventDefinition<HttpResponse> c() {
        return c;
    }

    @org.jetbrains.annotations.NotNull
    public static final EventDefinition<HttpResponseReceiveFail> d() {
        return d;
    }

    @org.jetbrains.annotations.NotNull
    public static final EventDefinition<HttpResponse> e() {
        return e;
    }
}
