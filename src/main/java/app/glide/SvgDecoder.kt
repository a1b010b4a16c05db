package app.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import java.io.IOException
import java.io.InputStream
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

/**
 * SvgDecoder — Decodes an SVG stream into an SVG.
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    /**
     * Parses the stream; a parse failure is rethrown as an IOException.
     */
    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG>? {
        // width and height are not used here.
        try {
            val svg = SVG.getFromInputStream(source)
            return SimpleResource(svg)
        } catch (e: SVGParseException) {
            // Wrapped so callers only handle the declared IOException; the parser's exception stays
            // available as the cause.
            throw IOException("Cannot load SVG from stream", e)
        }
    }

    @Throws(IOException::class)
    override fun handles(source: InputStream, options: Options): Boolean {
        // Every stream is accepted
        return true
    }
}
