/*
 * Shows profile_pic.png from the app's internal files directory in the view through Glide. It
 * passes profile_placeholder to w and C0 and uses cache strategy b.
 */
package app.util3

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import java.io.File
import kl.DiskCacheStrategy

suspend fun loadUserImage(view: ImageView) {
    Glide.with(view.context)
        .s()
        .diskCacheStrategy(DiskCacheStrategy.b)
        .w(R.drawable.profile_placeholder)
        .C0(R.drawable.profile_placeholder)
        .load(File(MyApplication.getInstance().filesDir, "profile_pic.png"))
        .into(view)
}
