/*
 * Shows a caller-built ConferenceType in the view through Glide. Unlike the url variant, it uses
 * disk cache strategy a and makes no k call.
 */
package app.util3

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zoho.meeting.R
import kl.DiskCacheStrategy
import pl.ConferenceType

suspend fun loadUserImageGlide(view: ImageView, conferenceType: ConferenceType) {
    Glide.with(view.context)
        .s()
        .diskCacheStrategy(DiskCacheStrategy.a)
        .w(R.drawable.profile_placeholder)
        .C0(R.drawable.profile_placeholder)
        .f(conferenceType)
        .into(view)
}
