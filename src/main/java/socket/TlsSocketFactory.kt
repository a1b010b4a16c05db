/*
 * Wraps the socket factory of a default-initialised TLS context and narrows every SSLSocket it
 * creates to TLSv1.2 only. Each createSocket overload delegates and then passes its result through
 * enableTls12, while cipher-suite queries go straight to the delegate. The companion supplies the
 * platform's default X509 trust manager, which OkHttp requires together with a custom socket
 * factory.
 */
package socket

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

// Delegating socket factory that enables only TLS v1.2 on the sockets it creates
internal class TlsSocketFactory : SSLSocketFactory() {
    private val delegate : SSLSocketFactory

    init {
        val sc: SSLContext = SSLContext.getInstance("TLS")
        // Null arguments make the context use the platform's default key managers, trust managers
        // and random source.
        sc.init(null, null, null)
        delegate = sc.socketFactory
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket? {
        // Layers TLS over the already connected socket s; with autoClose true, closing the TLS
        // socket also closes s.
        return enableTls12(delegate.createSocket(s, host, port, autoClose))
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket? {
        return enableTls12(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket? {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket? {
        return enableTls12(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket? {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(): Socket? {
        return enableTls12(delegate.createSocket())
    }

    /**
     * Null results and sockets that are not an SSLSocket are returned untouched.
     */
    private fun enableTls12(s: Socket?): Socket? {
        if (s is SSLSocket) {
            // Replaces the enabled list rather than adding to it, so a server that offers no
            // TLSv1.2 fails the handshake.
            s.enabledProtocols = arrayOf("TLSv1.2")
        }
        return s
    }

    companion object {
        val defaultTrustManager: X509TrustManager?
            get() {
                try {
                    val instance: TrustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    // A null KeyStore makes the factory load the system's default trusted
                    // certificates.
                    instance.init(null as KeyStore?)
                    val trustManagers: Array<out TrustManager?>? = instance.trustManagers
                    // Requires exactly one manager, and it must be an X509TrustManager. Otherwise
                    // the IllegalStateException is not caught here and reaches the caller.
                    if (trustManagers?.size != 1 || trustManagers[0] !is X509TrustManager) {
                        throw IllegalStateException(
                            "Unexpected default trust managers:" +
                                trustManagers?.contentToString()
                        )
                    }
                    return trustManagers[0] as X509TrustManager
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: KeyStoreException ) {
                    e.printStackTrace()
                }
                // Reached only after an algorithm or key store error has been printed.
                return null
            }
    }
}
