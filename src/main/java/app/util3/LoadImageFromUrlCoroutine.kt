/*
 * Shows the image at url in the view through Glide. The url is wrapped in a ConferenceType,
 * profile_placeholder is passed to w and C0, and cache strategy b is used.
 */
package app.util3

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zoho.meeting.R
import kl.DiskCacheStrategy
import pl.ConferenceType

suspend fun loadImageFromUrl(view: ImageView, url: String) {
    Glide.with(view.context)
        .s()
        .diskCacheStrategy(DiskCacheStrategy.b)
        .w(R.drawable.profile_placeholder)
        .C0(R.drawable.profile_placeholder)
        .f(
            ConferenceType(
                url,
            ),
        )
        .k()
        .into(view)
}
