/*
 * Lets Retrofit send and receive raw String bodies. Responses are read as whole text, and requests
 * are sent as text/html. For any other type it returns null, so Retrofit moves on to the next
 * registered factory, here Gson.
 */
package com.zoho.rtcp_player.network

import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/*
  Following codes are specially added for converting strings in request
  and response body.
 */

internal class StringConverterFactory: Converter.Factory() {
    companion object {
        fun create(): StringConverterFactory = StringConverterFactory()
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = when (getRawType(type)) {
        // string() reads the entire body into memory and closes it. It decodes with the charset
        // from the Content-Type header, or UTF-8 if none is given.
        String::class.java -> Converter { body: ResponseBody ->
            body.string()
        }
        else -> null
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? = when (getRawType(type)) {
        String::class.java -> Converter { value: String ->
            value.toTextRequestBody()
        }
        else -> null
    }

    /**
     * The media type names no charset, so the text is encoded as UTF-8.
     */
    private fun String.toTextRequestBody(): RequestBody =
        RequestBody.create("text/html".toMediaTypeOrNull(), this)
}
