/*
 * Builds an immutable request description from a relative path, optional headers, query
 * parameters, a text body and a single file part. Builder accumulates these through chained
 * setters, and build() turns them into an AmRequest whose absolute URL is resolved against the
 * base URL fetched with ServiceLocator.appContext. NetworkClient then reads the fields to decide
 * what to log and write.
 */
package api

import app.analytics2.ServiceLocator
import com.zoho.zennonix.core.ZennonixUtils
import java.io.File
import java.net.URL
import java.net.URLEncoder

class AmRequest(
    val url: URL,
    val headers: HashMap<String, String>? = null,
    val body: String? = null,
    val multiPartData: MultiPartData? = null
) {

    data class MultiPartData(
        val name: String,
        val fileName: String,
        val contentType: String,
        val file: File
    ) {
        override fun toString(): String {
            return "ZennonixMultiPartFormData(name=$name, fileName=$fileName, contentType=$contentType, file=$file)"
        }
    }

    /**
     * Each with* call overwrites one var on this same instance and returns it, so calls can be
     * chained before build().
     */
    data class Builder(
        var url: String,
        var headers: HashMap<String, String>? = null,
        var queryParams: HashMap<String, String>? = null,
        var body: String? = null,
        var multipart: MultiPartData? = null
    ) {

        fun withUrl(url: String): Builder {
            this.url = url
            return this
        }

        fun withHeaders(headers: HashMap<String, String>): Builder {
            this.headers = headers
            return this
        }

        fun withQueryParams(queryParams: HashMap<String, String>): Builder {
            this.queryParams = queryParams
            return this
        }

        fun withBody(requestBody: String): Builder {
            this.body = requestBody
            return this
        }

        fun withMultipart(multipart: MultiPartData): Builder {
            this.multipart = multipart
            return this
        }

        /**
         * The relative url gets the query string added, then the base URL from ZennonixUtils is put
         * in front of it.
         */
        fun build(): AmRequest {
            // With {a=1, b="x y"} this yields "?a=1&b=x+y", because URLEncoder form-encodes the
            // values (a space becomes "+"), but keys go in unencoded. The pair order follows
            // HashMap iteration, not insertion. An empty map leaves a bare trailing "?".
            queryParams?.apply {
                url += "?"
                var count = 0
                for ((key, value) in this) {
                    url += (key + "=" + URLEncoder.encode(value))
                    // Post-increment compares the old count, so with size 2 the first pair gets
                    // "&" (0 != 1) and the last does not (1 == 1).
                    if (count++ != size - 1) {
                        url += "&"
                    }
                }
            }
            return AmRequest(
                url = URL("${ZennonixUtils.getBaseUrl(ServiceLocator.appContext)}$url"),
                headers = headers,
                body = body,
                multiPartData = multipart
            )
        }
    }
}
