/*
 * Provides one Ktor HTTP client that sends and parses JSON with MeetingApiUtils.json. It adds JSON
 * content headers and an Authorization header taken from the credentials reference, and logs all
 * traffic through HttpWmsLogger.
 */
package app.meeting4

import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json

class HttpClientFactory(private val wmsUrl: String, private val getCredentials: CredentialsReference) {
  /**
   * lazy builds the client on the first read of client, and that same instance serves every later
   * caller.
   */
  val client: HttpClient by lazy {
    HttpClient {
      install(ContentNegotiation) { json(MeetingApiUtils.json) }
      install(HttpTimeout) {
        requestTimeoutMillis = Long.MAX_VALUE
        connectTimeoutMillis = Long.MAX_VALUE
        socketTimeoutMillis = Long.MAX_VALUE
      }
      install(DefaultRequest) {
        header(HttpHeaders.ContentType, ContentType.Application.Json)
        header(HttpHeaders.Accept, "application/json")
        // Credentials are read again for every request
        header(HttpHeaders.Authorization, getCredentials().token)
      }
      install(Logging) {
        logger = HttpWmsLogger
        level = LogLevel.ALL
        // LogLevel.ALL logs headers and bodies, so the Authorization header is masked here to keep
        // the token out of the log.
        sanitizeHeader { it == HttpHeaders.Authorization }
      }
    }
  }
}
