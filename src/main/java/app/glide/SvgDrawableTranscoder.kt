package app.glide

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

/**
 * SvgDrawableTranscoder — Converts an SVG into an android.graphics.drawable.PictureDrawable.
 */
class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

    /**
     * Transcodes the decoded SVG into a PictureDrawable.
     */
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable>? {
        val svg = toTranscode.get()
        // Renders the SVG into a Picture backing the drawable
        val picture = svg.renderToPicture()
        // The drawable replays the recorded Picture, so drawing does not parse the SVG again.
        val drawable = PictureDrawable(picture)
        return SimpleResource(drawable)
    }
}
