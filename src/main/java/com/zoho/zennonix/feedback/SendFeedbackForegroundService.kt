/*
 * Sends one pending feedback entry from a foreground service and reports the outcome as a
 * notification when the service ends. onCreate posts a progress notification and enters the
 * foreground; each onStartCommand runs runSendFeedback on an IO coroutine, stores its result in
 * state and then stops itself for that start id. onDestroy reads state: success posts a completion
 * notification and clears FeedbackConfig.lastFeedbackRowId, while failure or retry posts a
 * notification whose retry action and delete intent go to FeedbackReceiver. The coroutine sets
 * state before calling stopSelf, so onDestroy sees the outcome of the send that stopped the
 * service.
 */
package com.zoho.zennonix.feedback

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.feedback3.FeedbackService
import app.feedback3.WorkOutcome
import com.zoho.meeting.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SendFeedbackForegroundService : Service() {

    /**
     * The FeedbackService is fetched from FeedbackConfig.module on the first send and reused by
     * every later start of this instance.
     */
    private val workerLazy: Lazy<FeedbackService> = lazy { FeedbackConfig.module.getNetworkClient() }
    private val channelId = "zennonix_feedback_channel"
    private var state: FeedbackState = FeedbackState.INTITAL
    /**
     * Progress, success and failure notifications all use id 1, so each one replaces the one
     * before.
     */
    private val notificationId = 1
    /**
     * The two request codes keep the retry and delete PendingIntents as separate entries.
     */
    private val retryRequestCode = 503
    private val deleteRequestCode = 204


    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        // A foreground service has to show a notification; this one shows that the feedback is being sent
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notificationChannel = NotificationChannel(channelId, getString(R.string.zennonix_feedback_navbar_title_feedback),NotificationManager.IMPORTANCE_LOW )
        notificationManager.createNotificationChannel(notificationChannel)

        val notification = Notification.Builder(this, channelId)
            .setContentTitle( getString(R.string.zennonix_feedback_navbar_title_feedback) )
            .setContentText(getString(R.string.zennonix_feedback_progress))
            .setProgress(100, 1, true)
            .setSmallIcon(FeedbackConfig.notificationIcon)
            .setPriority(Notification.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setOngoing(true) // Makes the notification non-swipeable
            .build()


        // Entering the foreground in onCreate covers every later start of this instance with the
        // one progress notification.
        startForeground(notificationId, notification)
    }



    override fun onDestroy() {
        super.onDestroy()

        // If the service is destroyed while a send is still running, state is still INTITAL, so no
        // outcome notification is posted.
        when ( state){
            FeedbackState.SUCCESS -> {
                // Show separate notification to indicate that the feedback has been sent successfully
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                val notificationChannel = NotificationChannel( channelId, getString(R.string.zennonix_feedback_navbar_title_feedback),NotificationManager.IMPORTANCE_LOW )
                notificationManager.createNotificationChannel(notificationChannel)
                val notification = Notification.Builder(this, channelId)
                    .setContentTitle( getString(R.string.zennonix_feedback_navbar_title_feedback) )
                    .setContentText(getString(R.string.zennonix_feedback_success))
                    .setProgress(0, 0, false)
                    .setSmallIcon(FeedbackConfig.notificationIcon)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .build()

                val notificationCompatManager = NotificationManagerCompat.from(this)
                notificationCompatManager.notify(notificationId,notification)

                // The feedback has been sent, so the pending job id is reset
                FeedbackConfig.lastFeedbackRowId = -1
            }

            // Failure and retry share one notification; the user chooses to resend through its
            // retry action.
            FeedbackState.FAILURE ,
            FeedbackState.RETRY  -> showFailureNotification()

            else -> {state= FeedbackState.INTITAL}

        }

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Sends the feedback in the background, keeps the outcome for onDestroy() and then stops the
        // service, unless a later start is still sending
        CoroutineScope(Dispatchers.IO).launch {
            // Each start launches its own send of the current lastFeedbackRowId, and whichever
            // finishes last sets state.
            state = runSendFeedback(this@SendFeedbackForegroundService)
            // stopSelf(startId) stops the service only if no newer start has arrived, so an older
            // send finishing does not end a newer one.
            stopSelf(startId)
        }

        // START_STICKY lets the system recreate the service after it is killed, which starts a new
        // send with the current FeedbackConfig.lastFeedbackRowId.
        return START_STICKY
    }

    private fun showFailureNotification() {

        val retryIntent = Intent(this, FeedbackReceiver::class.java)
        // Both PendingIntents target FeedbackReceiver and differ only by action, RETRY or DELETE;
        // the delete intent fires when the user dismisses the notification.
        retryIntent.action = "RETRY"
        val retryPendingIntent = PendingIntent.getBroadcast( this, retryRequestCode, retryIntent, PendingIntent.FLAG_MUTABLE)


        val deleteIntent = Intent(this, FeedbackReceiver::class.java)
        deleteIntent.action = "DELETE"
        val deletePendingIntent = PendingIntent.getBroadcast( this, deleteRequestCode, deleteIntent, PendingIntent.FLAG_MUTABLE)


        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(FeedbackConfig.notificationIcon)
            .setContentTitle(getString(R.string.zennonix_feedback_failure))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDeleteIntent(deletePendingIntent)
            .addAction(0,getString(R.string.zennonix_feedback_retry),retryPendingIntent)
            .build()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification)
    }




    companion object{
        private suspend fun runSendFeedback(service: SendFeedbackForegroundService): FeedbackState {
            // The row id is read when the send runs, not when the service was started.
            val jobId = FeedbackConfig.lastFeedbackRowId
            val worker = service.workerLazy.value
            val feedbackResult = worker.getOutcome(jobId)

            // Outcomes are matched by enum name; a null result has a null name that matches
            // neither, so it becomes FAILURE, as does any other outcome.
            return when (feedbackResult?.name) {
                WorkOutcome.SUCCESS.name -> FeedbackState.SUCCESS
                WorkOutcome.RETRY.name -> FeedbackState.RETRY
                else -> FeedbackState.FAILURE
            }
        }
    }

    /** Where the send stands: INTITAL until runSendFeedback gives the outcome that onDestroy shows. */
    private enum class FeedbackState { INTITAL, SUCCESS, FAILURE, RETRY }
}
