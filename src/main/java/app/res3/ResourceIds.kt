package app.res3

import com.zoho.meeting.R

/**
 * Resource ids of the file picker and voice recorder, grouped the way their callers name them.
 */
object ResourceIds {
    object id {
        /** View tag holding a view's measured full height for its expand and collapse animations. */
        val tag_measured_height = R.id.tag_measured_height

        /** View tag holding a text view's own colour while it is shown disabled. */
        val tag_text_color = R.id.tag_text_color
    }

    object drawable {
        val dialog_background = R.drawable.dialog_background
    }
}
