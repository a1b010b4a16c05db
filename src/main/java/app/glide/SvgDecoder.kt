package app.glide

import il.i_2
import il.k_2
import java.io.IOException
import java.io.InputStream
import kl.v_2
import km.j_2
import km.n_2
import rl.c_2

/**
 * SvgDecoder — Decodes an SVG stream into a j_2.
 */
class SvgDecoder : k_2<InputStream, j_2> {

    /**
     * Parses the stream; a parse failure is rethrown as an IOException.
     */
    @Throws(IOException::class)
    override fun a(source: InputStream, width: Int, height: Int, options: i_2): v_2<j_2>? {
        // width and height are not used here.
        try {
            val svg = j_2.u(source)
            return c_2(svg)
        } catch (e: n_2) {
            // Wrapped so callers only handle the declared IOException; the parser's n_2 stays
            // available as the cause.
            throw IOException("Cannot load SVG from stream", e)
        }
    }

    @Throws(IOException::class)
    override fun b(source: InputStream, options: i_2): Boolean {
        // Every stream is accepted
        return true
    }
}
