/*
 * Loads an applet's icon on a background thread and shows it in the activity's info image. run
 * looks up the photo id off the main thread, then posts appletIconLoaded to the UI thread. That
 * method loads the avatar URL with a primary-coloured placeholder built from the applet name, or
 * hides the image when no photo id is found.
 */
package com.zoho.chat.applets.ui

import android.view.View
import app.glide.AvatarDrawableFactory
import app.glide.AvatarUrlFactory
import app.glide.ProfileImageLoader
import app.chat.ThemeColors
import utils.ChatUtils

class AppletIconLoader(private val activity: AppletsActivity, private val appletId: String?, private val appletName: String?) : Thread() {

    override fun run() {
        // This lookup runs on the new thread. renderState starts the thread for a consent request
        // whose message source type is "applet".
        val icon = ChatUtils.getAppletPhotoId(activity.cliqUser, appletId)
        activity.runOnUiThread {
            appletIconLoaded(icon, activity, appletName)
        }
    }

    companion object {
        private fun appletIconLoaded(icon: String?, activity: AppletsActivity, appletName: String?) {
            icon?.let {
                if (icon.length > 0) {
                    val originalUrl = AvatarUrlFactory.buildDefaultUrl(8, icon)
                    ProfileImageLoader.loadImageWithPlaceholder(
                        activity, activity.cliqUser, activity.databinding.appletsInfoImg, originalUrl,
                        AvatarDrawableFactory.createAvatarWithColor(appletName, 40, ThemeColors.getPrimaryColorHex(activity.cliqUser)), icon, true
                    )
                    return
                }
                // An empty photo id hides the image just as a null one does.
                activity.databinding.appletsInfoImg.visibility = View.GONE
            } ?: run {
                activity.databinding.appletsInfoImg.visibility = View.GONE
            }
        }
    }
}
