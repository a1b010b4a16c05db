package android.support.v4.media.session

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.annotation.RequiresApi

/**
 * Keeps the meeting services (JoinMeetingService, StartMeetingService) in the foreground while the screen is shared:
 * from API 29 a service that captures the screen must run with the media-projection type. The notification id is the
 * services' own (101).
 */
@RequiresApi(29)
object ScreenShareForeground {
    fun startForJoin(service: Service, notification: Notification) = startSharing(service, notification)

    fun startForHost(service: Service, notification: Notification) = startSharing(service, notification)

    private fun startSharing(service: Service, notification: Notification) {
        service.startForeground(101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
    }
}
