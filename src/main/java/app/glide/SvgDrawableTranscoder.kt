package app.glide

import android.graphics.drawable.PictureDrawable
import il.i_2
import kl.v_2
import km.j_2
import rl.c_2

/**
 * SvgDrawableTranscoder — Converts a j_2 into an android.graphics.drawable.PictureDrawable.
 */
class SvgDrawableTranscoder : xl.e_2<j_2, PictureDrawable> {

    /**
     * Transcodes the decoded SVG into a PictureDrawable.
     */
    override fun a(toTranscode: v_2<j_2>, options: i_2): v_2<PictureDrawable>? {
        val svg = toTranscode.get()
        // Renders the SVG into a Picture backing the drawable
        val picture = svg.I()
        // The drawable replays the recorded Picture, so drawing does not parse the SVG again.
        val drawable = PictureDrawable(picture)
        return c_2(drawable)
    }
}
