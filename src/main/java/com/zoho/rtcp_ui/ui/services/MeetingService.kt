/*
 * Runs a meeting session as an Android service, driven by the "action" extra on each start
 * command. The first start wires the shared MeetingRepository's observers, theme and scaling, then
 * opens the meeting screen or joins, depending on the action. While currentInstance is set, later
 * starts only react to END, which shuts the repository down. The companion holds process-wide
 * flows for running status and call state. onDestroy resets these along with the notification, the
 * display listener and the repository singleton, so a later start sets everything up again.
 */
package com.zoho.rtcp_ui.ui.services

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.ServiceCompat
import call.ActiveCall
import client.RTCPMeetingsClient
import display.MeetingDisplayListener
import environment.AppEnvironmentManager
import exception.RTCPMeetingsException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.CallState
import model.PipConfig
import model.VideoScalingType
import notification.MeetingNotification
import org.webrtc.RendererCommon
import repository.MeetingActivityHelper
import repository.MeetingRepository
import store.CallStore
import theme.ThemeResolver
import util.logError

class MeetingService : Service() {
	/**
	 * Both fields are set in onCreate and used by onDestroy to unregister the listener.
	 */
	var displayManager: DisplayManager? = null
	var displayListener: MeetingDisplayListener? = null

	companion object {
		/**
		 * Set true on every start command and false in onDestroy; callers read it through
		 * serviceRunningObservable.
		 */
		val serviceRunningState = MutableStateFlow(false)
		val serviceRunningObservable = serviceRunningState.asStateFlow()
		val callStateFlow = MutableStateFlow(CallState.IN_ACTIVE)
		val callStateObservable = callStateFlow.asStateFlow()
		/**
		 * A non-null value means setup has already run, so later start commands skip it.
		 */
		var currentInstance: MeetingService? = null
		var currentAction: String? = null
	}

	/**
	 * SupervisorJob keeps one failing child, such as shutdown or join, from cancelling the other
	 * coroutines in this scope.
	 */
	val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
	val meetingRepository =
		MeetingRepository.getInstance(scope)

	/**
	 * Removes the foreground notification before stopping, so it does not outlive the service.
	 */
	fun stopMeetingService() {
		ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
		stopSelf()
	}

	override fun onBind(intent: Intent?): IBinder? = null

	override fun onCreate() {
		super.onCreate()
		displayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager
		displayListener = MeetingDisplayListener(this, 1)
		displayManager?.registerDisplayListener(displayListener, null)
	}

	override fun onDestroy() {
		serviceRunningState.value = false
		// Unregister the repository's network receiver; a failure is only logged
		val unregisterResult = runCatching {
			meetingRepository.networkReceiver?.let { receiver ->
				val context = AppEnvironmentManager.applicationContext
					?: throw RTCPMeetingsException(
						"Context not found! Please set the application context by invoking AppEnvironmentManager.setApplicationContext before initializing RTCPMeetingsClient.",
						8,
						null
					)
				context.unregisterReceiver(receiver)
				meetingRepository.networkReceiver = null
			}
		}
		logError(unregisterResult.exceptionOrNull())
		callStateFlow.value = CallState.IN_ACTIVE
		val autoFocus = meetingRepository.eventHelper.autoFocus
		// The null-safe call with == true treats a missing packageManager as no PiP support.
		val supportsPip = packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true
		MeetingActivityHelper.getMeetingActivity(autoFocus, supportsPip)?.finish()
		MeetingNotification.isVisible = false
		MeetingNotification.displayState = 4
		(getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(694312)
		(getSystemService(NOTIFICATION_SERVICE) as NotificationManager).deleteNotificationChannel("ongoing_rtcp_meeting_channel")
		MeetingNotification.content = null
		// Clearing the singleton and currentInstance lets the next start command run full setup
		// again.
		MeetingRepository.instance = null
		MeetingActivityHelper.currentToast?.cancel()
		displayListener?.let { displayManager?.unregisterDisplayListener(it) }
		currentInstance = null
		super.onDestroy()
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		serviceRunningState.value = true
		// A missing intent or a missing action extra aborts with IllegalArgumentException before
		// any setup runs.
		if (intent == null) throw IllegalArgumentException("action must not be empty")
		currentAction = intent.getStringExtra("action") ?: throw IllegalArgumentException("action must not be empty")
		// API 33 and above use the typed lookup; older versions fall back to the deprecated
		// generic one.
		val meetingCameraParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			intent.getParcelableExtra("pip_config", PipConfig::class.java)
		} else {
			@Suppress("DEPRECATION")
			intent.getParcelableExtra<PipConfig>("pip_config")
		}
		val instance = currentInstance
		// With an existing instance, any action other than END, for example a second JOIN, is
		// ignored.
		return if (instance != null) {
			if (currentAction == "END") {
				scope.launch {
					meetingRepository.shutdown(this@MeetingService, meetingCameraParams)
				}
			}
			START_NOT_STICKY
		} else {
			currentInstance = this
			meetingRepository.apply {
				// Without pip_config, both flags default to false.
				eventHelper.connectorJoin = meetingCameraParams?.connectorJoin ?: false
				eventHelper.autoFocus = meetingCameraParams?.autoFocus ?: false
				// Each observer gets its own coroutine so the long-running collectors run side by
				// side.
				repositoryScope.launch(Dispatchers.IO) {
					observeEvents()
				}
				repositoryScope.launch(Dispatchers.IO) {
					observeCameraSwitch()
				}
				repositoryScope.launch(Dispatchers.IO) {
					bindViewData()
				}
				repositoryScope.launch(Dispatchers.IO) {
					observeAudioFocusRect()
				}
				repositoryScope.launch(Dispatchers.IO) {
					callStatus()
				}
				repositoryScope.launch(Dispatchers.IO) {
					MeetingRepository.observeGlobalEvents()
				}
				// Apply the configured theme colour, clearing any override in between
				ThemeResolver.resolve(eventHelper.themeMode.value)
				eventHelper.themeColor.value = RTCPMeetingsClient.getThemeConfig().primaryColor
				RTCPMeetingsClient.getThemeConfig()
				// The second resolve runs with no override set.
				eventHelper.themeOverride.value = null
				ThemeResolver.resolve(eventHelper.themeMode.value)
				eventHelper.themeColor.value = RTCPMeetingsClient.getThemeConfig().primaryColor
				repositoryScope.launch(Dispatchers.IO) {
					noNetworkHandler()
				}
				repositoryScope.launch(Dispatchers.IO) {
					changeNetworkState()
				}
				repositoryScope.launch(Dispatchers.IO) {
					swapScreen()
				}

				// With no active call, video starts disabled.
				setVideoEnabled((CallStore.getActiveCall() as ActiveCall?)?.isVideoEnabled() ?: false)
				// Get default scaling type from intent
				val defaultScalingStr = intent.getStringExtra("default_scaling") ?: "SCALE_ASPECT_FILL"
				// valueOf throws for any name that is not a VideoScalingType constant;
				// "SCALE_ASPECT_FIT" maps to WebRTC's SCALE_ASPECT_FIT.
				val defaultScaling = VideoScalingType.valueOf(defaultScalingStr).let {
					when (it) {
						VideoScalingType.SCALE_ASPECT_FIT -> RendererCommon.ScalingType.SCALE_ASPECT_FIT
						VideoScalingType.SCALE_ASPECT_FILL -> RendererCommon.ScalingType.SCALE_ASPECT_FILL
					}
				}
				eventHelper.defaultScaling.value = defaultScaling
				// Any other action value leaves setup in place but opens no screen and starts no
				// join.
				when (currentAction) {
					"CREATE" -> {
						// The activity class depends on autoFocus and PiP support; starting an
						// activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
						val intent2 = Intent(
							currentInstance, MeetingActivityHelper.getMeetingActivityClass(
								meetingCameraParams?.autoFocus ?: false,
								packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
							)
						)
						intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
						intent2.putExtra("viewType", "CREATE")
						intent2.putExtra("title", intent.getStringExtra("title"))
						// Audio, video and display-name editing default to true when the caller
						// omits them.
						intent2.putExtra("enabled_audio", intent.getBooleanExtra("enabled_audio", true))
						intent2.putExtra("enabled_video", intent.getBooleanExtra("enabled_video", true))
						intent2.putExtra("dname_edit", intent.getBooleanExtra("dname_edit", true))
						startActivity(intent2)
					}

					"JOIN" -> {
						// join runs on the service scope rather than repositoryScope, and receives
						// the original intent for its extras.
						this@MeetingService.scope.launch {
							join(this@MeetingService, meetingCameraParams, intent)
						}
					}

					"CREATEWITHOUTCONSENT" -> {
						// Unlike CREATE, this stores the view type on eventHelper as well as in
						// the extra.
						eventHelper.viewType = "CREATEWITHOUTCONSENT"
						val intent2 = Intent(
							currentInstance, MeetingActivityHelper.getMeetingActivityClass(
								meetingCameraParams?.autoFocus ?: false,
								packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
							)
						)
						intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
						intent2.putExtra("viewType", "CREATEWITHOUTCONSENT")
						intent2.putExtra("title", intent.getStringExtra("title"))
						startActivity(intent2)
					}

					"JOINWITHOUTCONSENT" -> {
						eventHelper.viewType = "JOINWITHOUTCONSENT"
						val intent2 = Intent(
							currentInstance, MeetingActivityHelper.getMeetingActivityClass(
								meetingCameraParams?.autoFocus ?: false,
								packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
							)
						)
						intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
						intent2.putExtra("viewType", "JOINWITHOUTCONSENT")
						intent2.putExtra("title", intent.getStringExtra("title"))
						startActivity(intent2)
					}
				}
			}
			// START_NOT_STICKY means the system will not recreate the service with a null intent
			// after it is killed.
			START_NOT_STICKY
		}
	}

}
