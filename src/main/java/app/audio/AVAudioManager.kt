/*
 * Routes call audio between earpiece, speaker and Bluetooth SCO, tracks wired and Bluetooth
 * headset connections, and manages audio focus through the platform AudioManager. Factory.build
 * makes the live instance. The AudioManager, adapter, headset proxy, receiver, focus request and
 * logger sit in companion-level state, so each new build first tears down the previous instance's
 * receiver. Broadcasts and the headset proxy listener feed updateBluetooth, which sets the
 * connection fields, fires onBluetoothStateChanged and schedules a five-second check that leaves
 * Bluetooth when no headset audio link exists. switchAudioSource publishes the chosen route
 * through audioSourceFlow, and resetAudio undoes focus, routing and registration and clears the
 * shared state.
 */
package app.audio

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MicrophoneInfo
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.content.PermissionChecker

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A class for handling AV audio device
 */
@Deprecated("Use com.zoho.rtcplatform.audio_manager.v2.RTCPAudioManager instead")
class AVAudioManager private constructor(private val factory: Factory) {

   /**
    * Counts only input devices of the built-in mic type, so wired, Bluetooth or USB inputs are not
    * counted. For example, a phone that reports two built-in mics and one Bluetooth SCO input
    * returns 2. It works on the AudioManager it is given, not on the shared field. The API level
    * is required because getDevices exists only from API 23.
    */
   @RequiresApi(Build.VERSION_CODES.M)
   fun countMicrophones(mAudioManager: AudioManager): Int {

      var microphoneCount = 0

      val devices = mAudioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
      for (device in devices) {
         if (device.type == AudioDeviceInfo.TYPE_BUILTIN_MIC) microphoneCount++
      }

      logger?.log("AVAudioManager microphone count -> $microphoneCount")
      return microphoneCount
   }

   /**
    * Builds a fresh receiver into the shared bluetoothReceiver field. Wired plug and adapter state
    * actions are always registered. Headset audio and connection actions are added only when
    * getProfileProxy reports that the bind started. The proxy itself arrives later in
    * HeadsetServiceListener.onServiceConnected, so headset stays null until then. With no adapter,
    * getProfileProxy is skipped and only the first two actions are received.
    */
   private fun registerBluetoothReceiver() {
      bluetoothReceiver = AudioBroadcastReceiver()
      val audioStateFilter = IntentFilter()
      audioStateFilter.addAction(Intent.ACTION_HEADSET_PLUG)
      audioStateFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

      if (bluetoothAdapter?.getProfileProxy(
            factory.context,
            HeadsetServiceListener(),
            BluetoothProfile.HEADSET
         ) == true
      ) {
         audioStateFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
         audioStateFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
      }

      // receiverRegistered is set only after registration so unregisterBluetoothReceiver can tell
      // whether this instance has a receiver to remove.
      factory.context.registerReceiver(bluetoothReceiver, audioStateFilter)
      receiverRegistered = true
   }

   /**
    * Null before any build and after resetAudio.
    */
   fun getAudioManager(): AudioManager? = audioManager

   /**
    * Runs only on API 28 or later, where the microphone list exists. The list is fetched twice,
    * once to print it and once for its size.
    */
   @Throws(IOException::class)
   fun logMicrophones(tag: String?) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         logger?.let {
            val microphones: MutableList<MicrophoneInfo>? = audioManager?.microphones
            val microphoneSize: Int? = audioManager?.microphones?.size
            it.log("AVAudioManager Mic list -> $microphones"+"   size -> $microphoneSize")
         }
         // Returns without counting when no AudioManager is held.
         countMicrophones(audioManager ?: return)
      }
   }

   /**
    * Both values log as null when no AudioManager is held.
    */
   fun logMicMuteState(tag: String?) {

      val muteState: Boolean? = audioManager?.isMicrophoneMute
      logger?.log("AVAudioManager is mic muted -> $muteState")
      val mode = audioManager?.mode
      logger?.log("AVAudioManager mic mode -> $mode")
   }

   /**
    * Abandons the stored request if there is one, then drops it so the next requestAudioFocus
    * builds a new request with fresh attributes and listener. Clearing hasAudioFocus stops
    * requestAudioFocus from returning true early.
    */
   private fun releaseAudioFocus() {
      logger?.log("AVAudioManager releaseAudioFocus")
      audioFocusRequest?.let {
         audioManager?.abandonAudioFocusRequest(it)
      }
      audioFocusRequest = null
      hasAudioFocus = false
   }

   /**
    * The only way to create an instance, because the constructor is private.
    */
   class Factory(val context: Context) {
      fun build(): AVAudioManager {
         val avAudioManager = AVAudioManager(this)
         // The receiver field is shared, so the previous instance must unregister it and close the
         // headset proxy before the new instance takes over. That way only one receiver stays
         // registered.
         instance?.unregisterBluetoothReceiver()
         instance = avAudioManager
         // The AudioManager and adapter are stored before registering because
         // registerBluetoothReceiver reads the adapter. getDefaultAdapter returns null on devices
         // without Bluetooth.
         audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
         bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
         instance?.registerBluetoothReceiver()
         return avAudioManager
      }
   }

   /**
    * State here is shared by every instance. Whichever instance was built last owns the receiver
    * and headset proxy, and resetAudio on any instance clears all of it.
    */
   companion object {
      private var audioManager: AudioManager? = null
      private var instance: AVAudioManager? = null
      /**
       * Headset profile proxy, set in onServiceConnected and cleared on service disconnect or
       * unregister. While it is null, connection queries read as not connected.
       */
      private var headset: BluetoothHeadset? = null
      /**
       * Device last reported as connected; set to null on disconnect.
       */
      private var activeDevice: BluetoothDevice? = null
      private var bluetoothReceiver: AudioBroadcastReceiver? = null
      private var audioFocusRequest: AudioFocusRequest? = null
      /**
       * True only after a granted request, and it makes repeated requestAudioFocus calls return
       * true without asking again. Only a full focus loss or releaseAudioFocus sets it back to
       * false.
       */
      private var hasAudioFocus = false
      private var bluetoothAdapter: BluetoothAdapter? = null
      /**
       * Only used to report that Bluetooth is turning on.
       */
      private var deviceCallback: DeviceCallback? = null
      private var logger: AudioLogger? = null

      // Vars for bluetooth
      var onBluetoothStateChanged: (connected: Boolean, hasFirstConnection: Boolean) -> Unit = { _,_ -> }
      /**
       * Called with true when a wired headset is plugged in and with false when it is unplugged.
       */
      var onHeadsetPlugChanged: (isPlugged: Boolean) -> (Unit) = {}
      /**
       * Receives every raw focus change before the focus listener handles it.
       */
      var onAudioFocusChanged: (Int) -> Unit = {}

      /**
       * Without forceNewInstance it returns the existing instance, which may be null. With it, a
       * new instance is built and replaces the previous one.
       */
      fun getOrCreateInstance(
         context: Context, forceNewInstance: Boolean = false
      ): AVAudioManager? {
         return if (forceNewInstance) {
            Factory(context).build()
         } else {
            instance
         }
      }

      fun clearDeviceCallback() {
         deviceCallback = null
      }

      fun setDeviceCallback(callBack: DeviceCallback) {
         deviceCallback = callBack
      }

      /**
       * Reads the default adapter on each access rather than the cached one. It is false when the
       * device has no adapter.
       */
      val isBluetoothEnabled: Boolean
         get() = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
   }

   /**
    * Flag kept per instance, unlike the shared receiver. It is set after registerReceiver and
    * cleared before unregisterReceiver.
    */
   private var receiverRegistered = false
   // Creating wired or bluetooth receiver
   inner class AudioBroadcastReceiver : BroadcastReceiver() {
      /**
       * Broadcasts are ignored once the shared receiver field has been cleared by unregistering.
       */
      override fun onReceive(context: Context?, intent: Intent?) {
         if (bluetoothReceiver == null) {
            return
         }
         val state: Int
         when (intent?.action) {
            Intent.ACTION_HEADSET_PLUG -> {
               logger?.log("AVAudioManager BluetoothReceiver onReceive ACTION_HEADSET_PLUG")
               // The plug broadcast carries state 1 when plugged, and a missing extra counts as
               // unplugged. Both wired flags hold the same value after every plug broadcast.
               wiredHeadsetConnected = (intent.getIntExtra("state", 0) == 1)
               if (wiredHeadsetConnected) {
                  logger?.log("AVAudioManager BluetoothReceiver onReceive ACTION_HEADSET_PLUG Plugged In")
                  wiredHeadsetPlugged = true
                  onHeadsetPlugChanged.invoke(true)
               } else {
                  wiredHeadsetPlugged = false
                  onHeadsetPlugChanged.invoke(false)
               }
            }

            BluetoothAdapter.ACTION_STATE_CHANGED -> {
               state = intent
                  .getIntExtra(
                     BluetoothAdapter.EXTRA_STATE,
                     BluetoothAdapter.ERROR
                  )
               // Only STATE_OFF and STATE_TURNING_ON are handled. STATE_ON, STATE_TURNING_OFF and
               // the ERROR default for a missing extra take no action here, because headset
               // connections arrive through the headset actions.
               when (state) {
                  BluetoothAdapter.STATE_OFF -> {
                     logger?.log("AVAudioManager BluetoothReceiver onReceive STATE_OFF")
                     logger?.setBluetoothState(false)
                  }

                  BluetoothAdapter.STATE_TURNING_ON -> {
                     logger?.log("AVAudioManager BluetoothReceiver onReceive STATE_TURNING_ON")
                     deviceCallback?.onBluetoothTurningOn()
                     logger?.setBluetoothState(true)
                  }
               }
            }

            // Handles changes in a headset's SCO audio link. Intents without a device are ignored.
            BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED -> {
               logger?.log("AVAudioManager BluetoothReceiver onReceive ACTION_AUDIO_STATE_CHANGED")
               val bluetoothDevice =
                  intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
               bluetoothDevice?.let { device ->
                  val bluetoothState =
                     intent.getIntExtra(
                        BluetoothHeadset.EXTRA_STATE,
                        BluetoothHeadset.STATE_AUDIO_DISCONNECTED
                     )
                  val prevBluetoothState =
                     intent.getIntExtra(
                        BluetoothHeadset.EXTRA_PREVIOUS_STATE,
                        BluetoothHeadset.STATE_AUDIO_DISCONNECTED
                     )
                  val bluetoothConnecting =
                     bluetoothState == BluetoothHeadset.STATE_AUDIO_CONNECTING

                  logger?.log("AVAudioManager BluetoothReceiver onReceive ACTION_AUDIO_STATE_CHANGED isConnecting $bluetoothConnecting")

                  // An audio link that is still connecting is skipped; a later CONNECTED or
                  // DISCONNECTED broadcast settles the state.
                  if (!bluetoothConnecting) {
                     // A direct step from CONNECTING to CONNECTED counts as connected. Otherwise
                     // the headset profile connection decides, which reads false while the proxy
                     // is null. For example, prev DISCONNECTED, new DISCONNECTED with the profile
                     // still CONNECTED gives true: the headset stays connected even though only
                     // its audio link dropped.
                     val bluetoothConnected =
                        if (prevBluetoothState == BluetoothHeadset.STATE_AUDIO_CONNECTING && bluetoothState == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                           true
                        } else headset?.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED


                     logger?.log("AVAudioManager BluetoothReceiver onReceive ACTION_AUDIO_STATE_CHANGED isConnected $bluetoothConnected")

                     // From API 31 the headset queries below need BLUETOOTH_CONNECT. Without it,
                     // the broadcast ends here and no state is updated.
                     if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        if (PermissionChecker.checkSelfPermission(context!!, Manifest.permission.BLUETOOTH_CONNECT) != PermissionChecker.PERMISSION_GRANTED) {
                           return
                        }
                     }
                     // Only the step from CONNECTED to DISCONNECTED counts as a disconnect.
                     val isBluetoothDisconnected =
                        prevBluetoothState == BluetoothHeadset.STATE_AUDIO_CONNECTED && bluetoothState == BluetoothHeadset.STATE_AUDIO_DISCONNECTED
                     logger?.log("AVAudioManager BluetoothReceiver onReceive ACTION_AUDIO_STATE_CHANGED isDisconnected $isBluetoothDisconnected")

                     // Another connected headset takes over when this one disconnects
                     val newDevice = if (!bluetoothConnected && isBluetoothDisconnected
                        && headset?.connectedDevices?.isNotEmpty() == true
                     ) getActiveHeadset() else null
                     // For example, headset A loses its audio while headset B is still connected:
                     // newDevice is B, so updateBluetooth reports connected with B and no
                     // disconnect. If no other device is connected, or several are but none has an
                     // audio link, newDevice is null and A's disconnect goes through.
                     updateBluetooth(
                        bluetoothConnected = newDevice != null || bluetoothConnected,
                        bluetoothDisconnected = newDevice == null && isBluetoothDisconnected,
                        device = newDevice ?: device
                     )
                  }

               }
            }

            // Follows the same flow as the audio case, but for the headset profile connection
            // instead of the audio link.
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
               logger?.log("AVAudioManager BluetoothReceiver onReceive ACTION_CONNECTION_STATE_CHANGED")
               var connectionState: Int
               val bluetoothDevice =
                  intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
               logger?.log("AVAudioManager BluetoothReceiver onReceive ACTION_CONNECTION_STATE_CHANGED bluetoothDevice $bluetoothDevice")
               bluetoothDevice?.let { device ->
                  connectionState = intent.getIntExtra(
                     BluetoothHeadset.EXTRA_STATE,
                     BluetoothHeadset.STATE_DISCONNECTED
                  )

                  val prevConnectionState = intent.getIntExtra(
                     BluetoothHeadset.EXTRA_PREVIOUS_STATE,
                     BluetoothHeadset.STATE_DISCONNECTED
                  )

                  // Transitional states are skipped, so only settled CONNECTED or DISCONNECTED
                  // states reach updateBluetooth.
                  val isConnectingOrDisconnecting =
                     connectionState == BluetoothProfile.STATE_CONNECTING ||
                        connectionState == BluetoothProfile.STATE_DISCONNECTING
                  logger?.log("AVAudioManager BluetoothReceiver onReceive ACTION_CONNECTION_STATE_CHANGED connectionState $connectionState, prevConnectionState $prevConnectionState isConnectingOrDisconnecting $isConnectingOrDisconnecting")

                  if (!isConnectingOrDisconnecting) {
                     // For example, prev CONNECTING and new CONNECTED gives true without asking
                     // the proxy. Any other pair asks the proxy, and a missing proxy reads as not
                     // connected.
                     val newState =
                        if (prevConnectionState == BluetoothProfile.STATE_CONNECTING && connectionState == BluetoothProfile.STATE_CONNECTED) {
                           true
                        } else headset?.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED

                     if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        if (PermissionChecker.checkSelfPermission(context!!, Manifest.permission.BLUETOOTH_CONNECT) != PermissionChecker.PERMISSION_GRANTED) {
                           logger?.log("AVAudioManager BluetoothReceiver onReceive ACTION_CONNECTION_STATE_CHANGED permission not given")
                           return
                        }
                     }
                     logger?.log("AVAudioManager BluetoothReceiver onReceive ACTION_CONNECTION_STATE_CHANGED permission given")
                     // A move into DISCONNECTED counts as a disconnect whether it comes from
                     // CONNECTED or passes through DISCONNECTING.
                     val isDisconnected =
                        (prevConnectionState == BluetoothProfile.STATE_CONNECTED
                           || prevConnectionState == BluetoothProfile.STATE_DISCONNECTING) && connectionState == BluetoothProfile.STATE_DISCONNECTED

                     // Another connected headset takes over when this one disconnects
                     val newDevice =
                        if (!newState && isDisconnected
                           && headset?.connectedDevices?.isNotEmpty() == true
                        ) getActiveHeadset() else null
                     // When the result is neither connected nor disconnected, updateBluetooth
                     // changes nothing.
                     updateBluetooth(
                        bluetoothConnected = newDevice != null || newState,
                        bluetoothDisconnected = newDevice == null && isDisconnected,
                        device = newDevice ?: device
                     )

                  }
               }
            }

            else -> {
               // Any other action is only logged.
               logger?.log("AVAudioManager BluetoothReceiver onReceive else ${intent?.action}")

            }
         }
      }
   }

   /**
    * Written only by updateBluetooth and the headset service listener. It is copied into every
    * AudioSource2 that switchAudioSource builds.
    */
   var bluetoothConnected = false
      private set
   /**
    * Name of the active headset. It falls back to the generic label when no name can be read, and
    * becomes the empty string when the headset service disconnects.
    */
   var deviceName: String = "Bluetooth Device"
      private set

   /**
    * Holds the source that was published before the last real switch, not the current one.
    * checkBluetoothAudioStateInFiveSecs falls back to it.
    */
   var currentAudioSource: AudioSource2 = AudioSource2.None(deviceName, bluetoothConnected)
      private set
   /**
    * Starts as None with the generic name and false, because the fields above still hold their
    * initial values when this runs.
    */
   private val mutableAudioSource = MutableStateFlow<AudioSource2>(
      AudioSource2.None(deviceName, bluetoothConnected)
   )
   /**
    * Set by setSpeakerEnabled. It is read only when leaving Bluetooth with no earlier source to
    * return to.
    */
   private var speakerEnabled: Boolean = false
   val audioSourceFlow = mutableAudioSource.asStateFlow()


   /**
    * When the published value does not match the request, the route is applied to the hardware and
    * then published. When it matches, the value is only republished with the current device name
    * and connection flag, so observers see fresh values. Each branch builds a new value from the
    * current fields, so the argument's own name and flag are not used.
    */
   fun switchAudioSource(audioSource: AudioSource2) {
      logger?.log("AVAudioManager switchAudioSource $audioSource")
      logger?.log("AVAudioManager currentAudioSource ${audioSourceFlow.value}")
      var aSource: AudioSource2 = AudioSource2.None(deviceName, bluetoothConnected)

      if (!audioSourceFlow.value.matches(audioSource)) {
         // Communication mode is set before any routing change; if it is already set, the mode is
         // left alone.
         if (audioManager == null || audioManager?.mode != AudioManager.MODE_IN_COMMUNICATION) {
            audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
         }
         when (audioSource) {
            is AudioSource2.Earpiece -> {
               logger?.log("AVAudioManager switchAudioSource EARPIECE")
               setBluetoothSco(isOn = false)
               setSpeakerphone(isOn = false)
               aSource = AudioSource2.Earpiece(deviceName, bluetoothConnected)
            }

            is AudioSource2.Speaker -> {
               logger?.log("AVAudioManager switchAudioSource SPEAKER")
               setBluetoothSco(isOn = false)
               setSpeakerphone(isOn = true)
               aSource = AudioSource2.Speaker(deviceName, bluetoothConnected)
            }

            is AudioSource2.Bluetooth -> {
               logger?.log("AVAudioManager switchAudioSource BLUETOOTH")
               // For Bluetooth the speaker is turned off first and then SCO is started; the other
               // routes stop SCO before setting the speaker.
               setSpeakerphone(isOn = false)
               setBluetoothSco(isOn = true)
               aSource = AudioSource2.Bluetooth(deviceName, bluetoothConnected)
            }

            is AudioSource2.None -> {
               logger?.log("AVAudioManager switchAudioSource NONE")
               setBluetoothSco(isOn = false)
               setSpeakerphone(isOn = false)
               aSource = AudioSource2.None(deviceName, bluetoothConnected)
            }
         }
         // Remember the previous source before publishing the new one
         currentAudioSource = audioSourceFlow.value
         // currentAudioSource was set just above to the value being replaced, so the fallback
         // check can return to it.
         mutableAudioSource.value = aSource
      } else {
         when (audioSource) {
            is AudioSource2.Earpiece -> {
               aSource = AudioSource2.Earpiece(deviceName, bluetoothConnected)
            }

            is AudioSource2.Speaker -> {
               aSource = AudioSource2.Speaker(deviceName, bluetoothConnected)
            }

            is AudioSource2.Bluetooth -> {
               aSource = AudioSource2.Bluetooth(deviceName, bluetoothConnected)
            }

            is AudioSource2.None -> {
               aSource = AudioSource2.None(deviceName, bluetoothConnected)
            }
         }
         logger?.log("AVAudioManager aSource $aSource")
         mutableAudioSource.value = aSource
      }
   }

   /**
    * The logger is shared by every instance, so clearing or setting it here affects all of them.
    * resetAudio also clears it.
    */
   fun clearLogger() {
      logger = null
   }

   fun setLogger(callBack: AudioLogger) {
      logger = callBack
   }

   // Request audio focus
   fun requestAudioFocus(mediaAttr: Boolean, isAudioOnly: Boolean = false): Boolean {
      logger?.log("AVAudioManager requestAudioFocus hasFocus: $hasAudioFocus")

      // Returns true at once while focus is held, so the first granted request's attributes and
      // listener stay in use.
      if (hasAudioFocus) {
         return true
      }
      // Each change goes to onAudioFocusChanged first. For audio-only requests, NONE, LOSS and
      // both transient losses lead to a new request. Only LOSS clears hasAudioFocus first, so for
      // the other three the new request returns true without asking the AudioManager. Regaining
      // focus re-applies the published source; because it matches, that only republishes it.
      val afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
         onAudioFocusChanged(focusChange)
         when (focusChange) {
            AudioManager.AUDIOFOCUS_NONE -> {
               if (isAudioOnly) {
                  requestAudioFocus(mediaAttr, false)
               }
               logger?.log("AVAudioManager OnAudioFocusChangeListener requestAudioFocus AUDIOFOCUS_NONE")
            }

            AudioManager.AUDIOFOCUS_GAIN -> {
               logger?.log("AVAudioManager OnAudioFocusChangeListener requestAudioFocus AUDIO_FOCUS_GAIN")

               switchAudioSource(audioSourceFlow.value)
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
               hasAudioFocus = false
               if (isAudioOnly) {
                  requestAudioFocus(mediaAttr, false)
               }
               logger?.log("AVAudioManager OnAudioFocusChangeListener requestAudioFocus AUDIO_FOCUS_LOSS")
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
               if (isAudioOnly) {
                  requestAudioFocus(mediaAttr, false)
               }
               logger?.log("AVAudioManager OnAudioFocusChangeListener requestAudioFocus AUDIO_FOCUS_LOSS_TRANSIENT")
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
               if (isAudioOnly) {
                  requestAudioFocus(mediaAttr, false)
               }
               logger?.log("AVAudioManager OnAudioFocusChangeListener requestAudioFocus AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK")
            }

            else -> {
               logger?.log("AVAudioManager OnAudioFocusChangeListener focusChange - $focusChange")
            }
         }
      }
      // The content type is speech either way; mediaAttr chooses media usage instead of voice
      // communication.
      val audioAttributes = AudioAttributes.Builder()
         .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
      if (mediaAttr) {
         audioAttributes.setUsage(AudioAttributes.USAGE_MEDIA)
      } else {
         audioAttributes.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
      }
      val playbackAttributes = audioAttributes.build()
      // The request is built once and kept until releaseAudioFocus. Later calls reuse the first
      // call's attributes and listener even when mediaAttr or isAudioOnly differ.
      if (audioFocusRequest == null) {
         audioFocusRequest =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
               .setAudioAttributes(playbackAttributes)
               .setOnAudioFocusChangeListener(
                  afChangeListener
               )
               .build()
      }
      // With no AudioManager the result is null and the else branch returns false. DELAYED also
      // returns false; a later grant arrives through the listener as AUDIOFOCUS_GAIN, which does
      // not set hasAudioFocus.
      when (val result = audioManager?.requestAudioFocus(audioFocusRequest!!)) {
         AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
            logger?.log("AVAudioManager requestAudioFocus AUDIO_FOCUS_REQUEST_FAILED")

            return false
         }

         AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
            logger?.log("AVAudioManager requestAudioFocus AUDIO_FOCUS_REQUEST_GRANTED")
            hasAudioFocus = true
            return true
         }

         AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
            logger?.log("AVAudioManager requestAudioFocus AUDIO_FOCUS_REQUEST_DELAYED")
            hasAudioFocus = false
            return false
         }

         else -> {
            logger?.log("AVAudioManager requestAudioFocus $result")
            hasAudioFocus = false
            return false
         }
      }
   }

   /**
    * Focus is abandoned while audioManager is still set, and the receiver and proxy are torn down
    * before the shared fields become null. Routing then goes back to normal mode with SCO and
    * speaker off. After that the shared AudioManager, instance and logger are cleared, so
    * getOrCreateInstance without force returns null and later routing calls do nothing.
    */
   fun resetAudio() {
      releaseAudioFocus()

      logger?.log("AVAudioManager resetAudio")
      unregisterBluetoothReceiver()
      // Cancels a pending five-second fallback so it cannot switch routes after the reset.
      bluetoothCheckJob?.cancel()
      bluetoothCheckJob = null

      audioManager?.mode = AudioManager.MODE_NORMAL
      audioManager?.stopBluetoothSco()
      audioManager?.isBluetoothScoOn = false
      audioManager?.isSpeakerphoneOn = false
      audioManager = null
      instance = null
      logger = null
   }

   /**
    * Starts or stops the SCO link and sets the SCO flag together. Both do nothing when no
    * AudioManager is held.
    */
   private fun setBluetoothSco(isOn: Boolean) {
      if (isOn) {
         audioManager?.startBluetoothSco()
         audioManager?.isBluetoothScoOn = true
      } else {
         audioManager?.stopBluetoothSco()
         audioManager?.isBluetoothScoOn = false
      }
   }

   /**
    * Only records the preference; routing does not change here.
    */
   fun setSpeakerEnabled(enabled: Boolean) {
      speakerEnabled = enabled
   }

   private fun setSpeakerphone(isOn: Boolean) {
      audioManager?.isSpeakerphoneOn = isOn
   }

   /**
    * Has no effect when no AudioManager is held.
    */
   fun setMicrophoneMute(isMuted: Boolean) {
      audioManager?.isMicrophoneMute = isMuted
   }

   /**
    * Resets firstConnection so the next connection is reported as a first one. The shared receiver
    * is removed only if this instance registered it, and then the headset proxy is closed. An
    * exception is caught and logged, and any steps after the call that threw are skipped.
    */
   fun unregisterBluetoothReceiver() {

      try {
         firstConnection = true
         if (bluetoothReceiver != null && receiverRegistered) {
            // The flag is cleared before unregisterReceiver, so it is not left set if that call
            // throws.
            receiverRegistered = false
            factory.context.unregisterReceiver(bluetoothReceiver)
            bluetoothReceiver = null
         }
         headset?.let {
            bluetoothAdapter?.closeProfileProxy(BluetoothProfile.HEADSET, it)
            headset = null
         }
      } catch (e: Exception) {
         logger?.log("AVAudioManager unRegisterWiredBluetoothReceiver exception -> ${e.message}")
      }
   }

   // Bluetooth Sync in 5 secs
   private var bluetoothCheckJob: Job? = null
   /**
    * True until a connection has been reported through onBluetoothStateChanged. It is set back to
    * true on every disconnect, on unregister and after a Bluetooth fallback.
    */
   private var firstConnection = true

   // Coroutine scope for async operations
   private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

   // Handles bluetooth headset service connections
   inner class HeadsetServiceListener : BluetoothProfile.ServiceListener {
      // The proxy arrives asynchronously after getProfileProxy and is stored in the shared field,
      // which lets the receiver's connection queries start working. On API 31 and up without
      // BLUETOOTH_CONNECT the proxy is kept but nothing is read. With at least one connected
      // device it reports connected and starts the five-second check; with none, nothing is
      // reported.
      override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
         if (profile == BluetoothProfile.HEADSET) {
            headset = proxy as BluetoothHeadset

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
               if (PermissionChecker.checkSelfPermission(factory.context, Manifest.permission.BLUETOOTH_CONNECT) != PermissionChecker.PERMISSION_GRANTED) {
                  logger?.log("AVAudioManager onServiceConnected permission not given")
                  return
               }
            }

            val devicesList = headset?.connectedDevices
            logger?.log("AVAudioManager onServiceConnected devices size ${devicesList?.size}")
            if (devicesList != null) {
               val activeHeadset = getActiveHeadset()

               logger?.log("AVAudioManager onServiceConnected activeHeadset $activeHeadset")

               if (devicesList.isNotEmpty()) {
                  logger?.log("AVAudioManager onServiceConnected has bluetooth device")
                  bluetoothConnected = true
                  // With several connected devices and none of them audio-connected, activeHeadset
                  // is null and the generic name is used.
                  activeDevice = activeHeadset
                  deviceName = activeHeadset?.name ?: "Bluetooth Device"
                  // firstConnection is passed before it is cleared, so only the first report
                  // carries true.
                  onBluetoothStateChanged(bluetoothConnected, firstConnection)
                  if (firstConnection) {
                     firstConnection = false
                  }
                  checkBluetoothAudioStateInFiveSecs()
               }
            }
         }
      }

      // When the proxy is lost, all headset state is cleared and a disconnect is always reported
      // with firstConnection true. The name becomes the empty string here, not the generic label.
      override fun onServiceDisconnected(profile: Int) {
         if (profile == BluetoothProfile.HEADSET) {
            logger?.log("AVAudioManager onServiceDisconnected")
            bluetoothConnected = false
            firstConnection = true
            headset = null
            activeDevice = null
            deviceName = ""
            onBluetoothStateChanged(bluetoothConnected, true)
         }
      }
   }

   /**
    * If both flags are true, the connected case wins. If neither is set, nothing changes and no
    * callback fires.
    */
   private fun updateBluetooth(
      bluetoothConnected: Boolean,
      bluetoothDisconnected: Boolean,
      device: BluetoothDevice?
   ) {
      logger?.log("AVAudioManager updateBluetooth isConnected $bluetoothConnected isDisconnected $bluetoothDisconnected")

      if (bluetoothConnected) {
         this.bluetoothConnected = true
         activeDevice = device
         // The permission is checked only above API 30, like the others. Without the permission,
         // the generic name is used.
         deviceName = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R || PermissionChecker.checkSelfPermission(factory.context, Manifest.permission.BLUETOOTH_CONNECT) == PermissionChecker.PERMISSION_GRANTED) {
            // Without a readable name, the generic label is used.
            activeDevice?.name ?: "Bluetooth Device"
         } else {
            "Bluetooth Device"
         }

         // For example, the first connection after startup calls onBluetoothStateChanged(true,
         // true). Another connection while still connected calls it with (true, false).
         onBluetoothStateChanged(this.bluetoothConnected, firstConnection)
         if (firstConnection) {
            firstConnection = false
         }
         // Each connection restarts the five-second check.
         checkBluetoothAudioStateInFiveSecs()

      } else if (bluetoothDisconnected) {
         // On disconnect the name is taken from the reported device, the callback always gets
         // firstConnection true, and the active device is cleared.
         this.bluetoothConnected = false
         firstConnection = true
         deviceName = device?.name ?: "Bluetooth Device"
         onBluetoothStateChanged(false, true)
         this.activeDevice = null
      }
   }

   /**
    * Cancels any pending check, so only the timer from the latest connection runs. The check
    * switches back on the main thread after 5000 ms on the default dispatcher when four things
    * hold: permission is present, the published source matches Bluetooth, and the active headset
    * or the proxy is missing or has no audio link.
    */
   private fun checkBluetoothAudioStateInFiveSecs() {
      logger?.log("AVAudioManager checkBluetoothAudioStateInFiveSecs")
      bluetoothCheckJob?.cancel()
      bluetoothCheckJob = coroutineScope.launch(Dispatchers.Default) {
         delay(5000)
         val latestActiveDevice = getActiveHeadset()
         logger?.log("AVAudioManager checkBluetoothAudioStateInFiveSecs headset $latestActiveDevice")

         val isPermissionGranted = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            PermissionChecker.checkSelfPermission(factory.context, Manifest.permission.BLUETOOTH_CONNECT) == PermissionChecker.PERMISSION_GRANTED
         } else true

         // For example, the user moves from Earpiece to Bluetooth, so currentAudioSource is
         // Earpiece. If isAudioConnected is still false five seconds after the connection, the
         // route returns to Earpiece. When the earlier source matches None, speakerEnabled chooses
         // between speaker and earpiece.
         if (isPermissionGranted && audioSourceFlow.value.matches(AudioSource2.Bluetooth()) && (latestActiveDevice == null || headset == null || headset?.isAudioConnected(latestActiveDevice) == false)) {
            withContext(Dispatchers.Main) {  // Call UI updates on Main
               logger?.log("AVAudioManager checkBluetoothAudioStateInFiveSecs prevAudioSource $currentAudioSource ")
               switchAudioSource(
                  if (currentAudioSource.matches(AudioSource2.None())) {
                     if (speakerEnabled) AudioSource2.Speaker() else AudioSource2.Earpiece()
                  } else {
                     currentAudioSource
                  }
               )
               // Resets firstConnection so the next connection is reported as a first one.
               firstConnection = true
            }
         }
      }
   }

   /**
    * Returns null without the proxy, or on API 31 and up without permission. With exactly one
    * connected device, that device is returned even if its audio link is down. With several, it
    * returns the first one whose audio link is connected, or null if none is. With none connected,
    * the result is null.
    */
   private fun getActiveHeadset(): BluetoothDevice? {

      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
         if (PermissionChecker.checkSelfPermission(factory.context, Manifest.permission.BLUETOOTH_CONNECT) != PermissionChecker.PERMISSION_GRANTED) {
            logger?.log("AVAudioManager getActiveHeadset permission not given")
            return null
         }
      }
      val devices = headset?.connectedDevices ?: return null
      logger?.log("AVAudioManager getActiveHeadset connectedDevices size ${devices.size}")
      if (devices.size == 1) {
         return devices.first()
      }
      return devices.find {
         logger?.log("AVAudioManager getActiveHeadset isAudioConnected size  ${headset?.isAudioConnected(it)}")
         headset?.isAudioConnected(it) == true
      }
   }

   /**
    * Returns the given device only when permission is present and its class is null or is one of
    * the listed headset, hands-free, car, uncategorized or misc classes. In every other case,
    * including a null device, it returns null.
    */
   private fun getHeadsetDevice(device: BluetoothDevice?): BluetoothDevice? {
      logger?.log("AVAudioManager getHeadsetDevice")
      device?.let {
         logger?.log("AVAudioManager getHeadsetDevice BluetoothClass deviceClass name  ${it.name}")
         logger?.log("AVAudioManager getHeadsetDevice BluetoothClass deviceClass ${it.bluetoothClass.deviceClass}")

         val deviceClass = it.bluetoothClass

         val isPermissionGranted = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            PermissionChecker.checkSelfPermission(factory.context, Manifest.permission.BLUETOOTH_CONNECT) == PermissionChecker.PERMISSION_GRANTED
         } else true

         // Check if the device is classified as a headset
         return if (isPermissionGranted) {
            if (deviceClass == null
               || deviceClass.deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES
               || deviceClass.deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE
               || deviceClass.deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
               || deviceClass.deviceClass == BluetoothClass.Device.Major.UNCATEGORIZED
               || deviceClass.deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET
               || deviceClass.deviceClass == BluetoothClass.Device.Major.MISC
            ) {
               device
            } else null
         } else null
      }
      return null
   }

   /**
    * Set on every plug broadcast; it can be written from outside, unlike wiredHeadsetPlugged.
    */
   var wiredHeadsetConnected = false;
   /**
    * Matches wiredHeadsetConnected after every plug broadcast, and outside code can only read it.
    */
   var wiredHeadsetPlugged = false
      private set
}
