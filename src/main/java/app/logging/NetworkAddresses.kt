/*
 * Builds an http URL with the given port for every site-local address on every network interface.
 * Each entry ends in a newline. If enumeration throws a SocketException, the URLs gathered so far
 * are returned.
 */
package app.logging

import java.net.NetworkInterface
import java.net.SocketException

object NetworkAddresses {
    fun getLocalUrls(port: Int): List<String> {
        val urls = mutableListOf<String>()
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                for (interfaceAddress in networkInterface.interfaceAddresses) {
                    if (interfaceAddress.address.isSiteLocalAddress) {
                        urls.add("http://${interfaceAddress.address.hostAddress}:$port\n")
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return urls
    }
}
