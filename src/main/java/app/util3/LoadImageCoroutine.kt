/*
 * Fills an ImageView with the profile picture. A bitmap from AppUtils.loadProfilePicture is used
 * first. Otherwise AccountManager2.runWithAccount receives a bitmap lambda and an error lambda,
 * and an error sets a placeholder drawable.
 */
package app.util3

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.MainActivity
import o10.AccountManager2

suspend fun loadImage(view: ImageView, viewContext: Activity?) {
    val profileImage = AppUtils.loadProfilePicture()
    if (profileImage != null) {
        // Posting queues the update on the view's message queue.
        view.post {
            view.applyBitmap(profileImage)
        }
        return
    }
    AccountManager2.runWithAccount({ bitmap: Bitmap? ->
        if (bitmap != null) {
            view.post {
                view.setBitmap(bitmap)
            }
        }
    }) { photoError ->
        viewContext?.apply {
            view.applyPlaceholder(this)
        }
    }
}

private fun ImageView.applyBitmap(bitmap: Bitmap) {
    setImageBitmap(bitmap)
}

private fun ImageView.setBitmap(bitmap: Bitmap) {
    setImageBitmap(bitmap)
}

private fun ImageView.applyPlaceholder(activity: Activity) {
    setImageDrawable(
        AppUtils.getApplication().getDrawable(
            if (activity is MainActivity) {
                R.drawable.profile_placeholder
            } else R.drawable.profile_placeholder_secondary
        )
    )
}
