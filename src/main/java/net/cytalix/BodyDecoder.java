/*
 * Contract for turning values into outgoing HTTP content and for reading a byte channel back into
 * a typed value. Both methods take a Kotlin Continuation and return Object, the shape that
 * suspending functions have when seen from Java.
 */
package net.cytalix;

import io.ktor.http.ContentType;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.reflect.TypeInfo;
import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BodyDecoder {
    @Nullable
    Object decode(@NotNull ContentType contentType, @NotNull Charset charset, @NotNull TypeInfo typeInfo, @Nullable Object value, @NotNull Continuation<? super OutgoingContent> continuation);

    @Nullable
    Object decodeStream(@NotNull Charset charset, @NotNull TypeInfo typeInfo, @NotNull ByteReadChannel content, @NotNull Continuation<Object> continuation);
}
