/*
 * Keeps one process-wide holder for a WebRTC camera capturer. It stores the camera names it found,
 * which way the active camera faces, and an optional focus configuration. createCameraCapturer
 * picks a Camera2 or Camera1 enumerator, records the first front and back device names, then
 * builds a capturer trying front, then back, then any device. Focus settings are read back through
 * the instance getters or through DefaultFocusConfigProvider, which map them to Camera2 autofocus
 * constants or Camera1 focus-mode strings. Instance fields are guarded by stateLock, while the
 * singleton is created and dropped under INSTANCE_LOCK; cleanup resets the capturer before
 * discarding the instance.
 */
package org.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraMetadata;

import androidx.annotation.Nullable;

public class CameraCapturerUtil {
  
  private static final String TAG = "CameraCapturerUtil";
  
  /**
   * Interface through which focus settings are read; the default implementation forwards every
   * call to the current singleton, so callers see whichever configuration was stored last.
   */
  public interface FocusConfigProvider {
    boolean shouldSkipFocusModeApply();
    @Nullable Integer getCamera2AutoFocusMode();
    boolean shouldRemoveFocusDistance();
    @Nullable String getCamera1FocusMode();
  }
  
  /**
   * Immutable value holding the three focus options; each with-method returns a changed copy, so a
   * config passed to createCameraCapturer or switchToCamera cannot change after it is stored.
   */
  public static class CameraFocusConfig {
    private final boolean skipAutoFocusApply;
    /**
     * A null mode means no explicit autofocus mode: getCamera2AutoFocusMode then returns null and
     * getCamera1FocusMode falls back to "continuous-video" unless focus distance is removed.
     */
    @Nullable private final Integer autoFocusMode;
    private final boolean removeFocusDistance;
    
    /**
     * All-default config: nothing skipped, no mode, focus distance kept, which getCamera1FocusMode
     * turns into "continuous-video".
     */
    public CameraFocusConfig() {
      this.skipAutoFocusApply = false;
      this.autoFocusMode = null;
      this.removeFocusDistance = false;
    }
    
    public CameraFocusConfig(boolean skipAutoFocusApply, @Nullable Integer autoFocusMode, boolean removeFocusDistance) {
      this.skipAutoFocusApply = skipAutoFocusApply;
      this.autoFocusMode = autoFocusMode;
      this.removeFocusDistance = removeFocusDistance;
    }
    
    public boolean isSkipAutoFocusApply() {
      return skipAutoFocusApply;
    }
    
    public @Nullable Integer getAutoFocusMode() {
      return autoFocusMode;
    }
    
    public boolean isRemoveFocusDistance() {
      return removeFocusDistance;
    }
    
    public CameraFocusConfig withSkipAutoFocusApply(boolean skip) {
      return new CameraFocusConfig(skip, autoFocusMode, removeFocusDistance);
    }
    
    public CameraFocusConfig withAutoFocusMode(@Nullable Integer mode) {
      return new CameraFocusConfig(skipAutoFocusApply, mode, removeFocusDistance);
    }

    public CameraFocusConfig withRemoveFocusDistance(boolean remove) {
      return new CameraFocusConfig(skipAutoFocusApply, autoFocusMode, remove);
    }
    
    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      CameraFocusConfig that = (CameraFocusConfig) o;
      // Two null modes count as equal, matching the null handling in hashCode.
      return skipAutoFocusApply == that.skipAutoFocusApply &&
          removeFocusDistance == that.removeFocusDistance &&
          (autoFocusMode != null ? autoFocusMode.equals(that.autoFocusMode) : that.autoFocusMode == null);
    }
    
    @Override
    public int hashCode() {
      // Example: skip=true, mode 4, remove=false gives 1, then 31*1+4=35, then 31*35+0=1085.
      int result = (skipAutoFocusApply ? 1 : 0);
      result = 31 * result + (autoFocusMode != null ? autoFocusMode.hashCode() : 0);
      result = 31 * result + (removeFocusDistance ? 1 : 0);
      return result;
    }
    
    @Override
    public String toString() {
      return "CameraFocusConfig{" +
          "skipAutoFocusApply=" + skipAutoFocusApply +
          ", autoFocusMode=" + autoFocusMode +
          ", removeFocusDistance=" + removeFocusDistance +
          '}';
    }
  }
  
  /**
   * Looks up CameraCapturerUtil.getInstance() on every call instead of holding an instance, so
   * after cleanup it reads a fresh singleton, created on demand, whose focus config is null.
   */
  public static class DefaultFocusConfigProvider implements FocusConfigProvider {

    @Override
    public boolean shouldSkipFocusModeApply() {
      return CameraCapturerUtil.getInstance().shouldSkipFocusModeApply();
    }

    @Nullable
    @Override
    public Integer getCamera2AutoFocusMode() {
        return CameraCapturerUtil.getInstance().getCamera2AutoFocusMode();
    }

    @Override
    public boolean shouldRemoveFocusDistance() {
        return CameraCapturerUtil.getInstance().shouldRemoveFocusDistance();
    }

    @Nullable
    @Override
    public String getCamera1FocusMode() {
      return CameraCapturerUtil.getInstance().getCamera1FocusMode();
    }
  }
  
  /**
   * One shared provider with no state of its own, handed out by getDefaultFocusConfigProvider.
   */
  private static final FocusConfigProvider DEFAULT_PROVIDER = new DefaultFocusConfigProvider();

  /**
   * volatile so the unlocked null check in getInstance sees a fully constructed instance published
   * by another thread.
   */
  private static volatile CameraCapturerUtil sharedInstance = null;
  private static final Object INSTANCE_LOCK = new Object();

  /**
   * Set only by createCameraCapturer and cleared by resetCameraCapturer; while it is non-null,
   * further create calls return it unchanged.
   */
  @Nullable private VideoCapturer cameraCapturer;
  @Nullable private String frontCameraName;
  @Nullable private String backCameraName;
  /**
   * Starts true and returns to true on reset; updated when a capturer is created and by the
   * wrapped handler when a switch completes.
   */
  private boolean isCurrentCameraFrontFacing = true;
  private int availableCameraCount;
  @Nullable private CameraEnumerator enumerator;
  /**
   * null means no focus configuration: every focus query then reports no skip, no autofocus mode,
   * no distance removal and a null Camera1 mode.
   */
  @Nullable private CameraFocusConfig focusConfig;
  private final Object stateLock = new Object();

  /**
   * Only checks for an instance; unlike getInstance it never creates one.
   */
  public static boolean hasInstance() {
    synchronized (INSTANCE_LOCK) {
      return sharedInstance != null;
    }
  }

  /**
   * Double-checked locking: the outer check skips the lock once an instance exists, and the inner
   * check stops two threads that both saw null from building two instances.
   */
  public static CameraCapturerUtil getInstance() {
    if(sharedInstance == null){
      synchronized(INSTANCE_LOCK) {
        if(sharedInstance == null){
          sharedInstance = new CameraCapturerUtil();
        }
      }
    }
    return sharedInstance;
  }

  /**
   * Stops and clears the current instance's state, then drops it so the next getInstance builds a
   * new, empty instance; does nothing if no instance exists.
   */
  public static void cleanup() {
    synchronized (INSTANCE_LOCK) {
      if (sharedInstance != null) {
        sharedInstance.resetCameraCapturer();
        sharedInstance = null;
        Logging.d(TAG, "CameraCapturerUtil singleton instance cleaned up");
      }
    }
  }

  public static FocusConfigProvider getDefaultFocusConfigProvider(){
      return DEFAULT_PROVIDER;
  }

  // Public getters
  public boolean isCurrentCameraFrontFacing() {
    synchronized (stateLock) {
      return isCurrentCameraFrontFacing;
    }
  }

  public int getAvailableCameraCount() {
    synchronized (stateLock) {
      return availableCameraCount;
    }
  }

  public @Nullable String getFrontCameraName() {
    synchronized (stateLock) {
      return frontCameraName;
    }
  }

  public @Nullable String getBackCameraName() {
    synchronized (stateLock) {
      return backCameraName;
    }
  }

  public @Nullable CameraEnumerator getEnumerator() {
    synchronized (stateLock) {
      return enumerator;
    }
  }

  /**
   * Updates the complete camera focus configuration
   * @param focusConfig The complete focus configuration
   */
  public void updateFocusConfiguration(@Nullable CameraFocusConfig focusConfig) {
    // The log text is built from the argument alone, before stateLock is taken.
    Logging.d(TAG, "Updating focus configuration: " + getCameraFocusConfigurationInfo(focusConfig));
    
    synchronized (stateLock) {
      // A null argument clears the stored configuration.
      this.focusConfig = focusConfig;
      
      // Try to apply changes immediately to current capturer
      try {
        // Only a capturer that is a CameraCapturer is restarted; for any other VideoCapturer, or
        // none, the new config is just stored.
        if (cameraCapturer != null && cameraCapturer instanceof CameraCapturer) {
          CameraCapturer camera1Capturer = (CameraCapturer) cameraCapturer;
          camera1Capturer.restartCapture(); // Restart to apply new focus settings
          Logging.d(TAG, "Camera focus configuration applied successfully");
        } else {
          Logging.d(TAG, "No active camera capturer to apply focus configuration.");
        }
      } catch (Exception e) {
        // A restart failure is logged and swallowed; the new config stays stored.
        Logging.e(TAG, "Error applying camera focus configuration: " + e.getMessage(), e);
      }
    }
  }

  public boolean shouldSkipFocusModeApply() {
    synchronized (stateLock) {
        // A null config counts as "do not skip".
        return focusConfig != null && focusConfig.isSkipAutoFocusApply();
    }
  }

  @Nullable
  public Integer getCamera2AutoFocusMode() {
    synchronized (stateLock) {
        // Calling shouldSkipFocusModeApply while holding stateLock works because Java monitors are
        // reentrant; when skipping, null is returned whatever mode is set.
        if(focusConfig == null || shouldSkipFocusModeApply()){
            return null;
        }

        return focusConfig.getAutoFocusMode();
    }
  }

  public boolean shouldRemoveFocusDistance() {
    synchronized (stateLock) {
        return focusConfig != null && focusConfig.isRemoveFocusDistance();
    }
  }

  /**
   * Precedence: null config or skip gives null; removing focus distance gives "infinity" whatever
   * the mode; a null mode gives "continuous-video"; known Camera2 AF constants map to their
   * Camera1 names. Example: (skip=false, mode=null, remove=true) returns "infinity", while
   * (skip=true, any mode, remove=true) returns null.
   */
  @Nullable
  public String getCamera1FocusMode() {
    synchronized (stateLock) {
        if(focusConfig == null || shouldSkipFocusModeApply()){
            return null;
        }

        if (shouldRemoveFocusDistance()) {
          return "infinity";
        }

        if(focusConfig.getAutoFocusMode() == null){
            return "continuous-video";
        }

        // Unboxing is safe here because the null mode was handled above.
        switch (focusConfig.getAutoFocusMode()) {
            case CameraMetadata.CONTROL_AF_MODE_AUTO:
                return "auto";
            case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                return "continuous-picture";
            case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                return "continuous-video";
            case CameraMetadata.CONTROL_AF_MODE_EDOF:
                return "edof";
            case CameraMetadata.CONTROL_AF_MODE_MACRO:
                return "macro";
            case CameraMetadata.CONTROL_AF_MODE_OFF:
                return "fixed";
        }

        // Reached for any integer that matches none of the AF constants.
        return "continuous-video";
    }
  }

  /**
   * Builds a log description of the given config without touching stored state. The Camera1 part
   * follows the same precedence as getCamera1FocusMode, and any exception becomes error text
   * instead of propagating.
   */
  private String getCameraFocusConfigurationInfo(@Nullable CameraFocusConfig focusConfig) {
    if (focusConfig == null) {
      return "CameraFocusConfig: null";
    }
    
    try {
      String camera1FocusModeStr = null;

      if (!focusConfig.isSkipAutoFocusApply()) {
        try {
          if (focusConfig.isRemoveFocusDistance()) {
            camera1FocusModeStr = "infinity";
          } else {
            Integer autoFocusMode = focusConfig.getAutoFocusMode();
            if (autoFocusMode != null) {
              switch (autoFocusMode) {
                case CameraMetadata.CONTROL_AF_MODE_AUTO:
                  camera1FocusModeStr = "auto";
                  break;
                case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                  camera1FocusModeStr = "continuous-picture";
                  break;
                case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                  camera1FocusModeStr = "continuous-video";
                  break;
                case CameraMetadata.CONTROL_AF_MODE_MACRO:
                  camera1FocusModeStr = "macro";
                  break;
                case CameraMetadata.CONTROL_AF_MODE_OFF:
                  camera1FocusModeStr = "fixed";
                  break;
                case CameraMetadata.CONTROL_AF_MODE_EDOF:
                  camera1FocusModeStr = "edof";
                  break;
                default:
                  camera1FocusModeStr = "continuous-video";
                  break;
              }
            } else {
                  camera1FocusModeStr = "continuous-video";
            }
          }
        } catch (Exception e) {
          camera1FocusModeStr = "ERROR: " + e.getMessage();
        }
      }

      String camera2FocusModeStr = null;
      // The Camera2 label is set only when a mode is present and not skipped. A config that
      // removes focus distance still shows its Camera2 mode while the Camera1 part reads
      // "infinity"; unrecognized integers show "UNKNOWN".
      if (!focusConfig.isSkipAutoFocusApply() && focusConfig.getAutoFocusMode() != null) {
        try {
          int afMode = focusConfig.getAutoFocusMode();
          switch (afMode) {
            case CameraMetadata.CONTROL_AF_MODE_OFF:
              camera2FocusModeStr = "OFF";
              break;
            case CameraMetadata.CONTROL_AF_MODE_AUTO:
              camera2FocusModeStr = "AUTO";
              break;
            case CameraMetadata.CONTROL_AF_MODE_MACRO:
              camera2FocusModeStr = "MACRO";
              break;
            case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
              camera2FocusModeStr = "CONTINUOUS_VIDEO";
              break;
            case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
              camera2FocusModeStr = "CONTINUOUS_PICTURE";
              break;
            case CameraMetadata.CONTROL_AF_MODE_EDOF:
              camera2FocusModeStr = "EDOF";
              break;
            default:
              camera2FocusModeStr = "UNKNOWN";
              break;
          }
        } catch (Exception e) {
          camera2FocusModeStr = "ERROR: " + e.getMessage();
        }
      }
      
      return "CameraFocusConfig: " +
          "skipAutoFocusApply=" + focusConfig.isSkipAutoFocusApply() +
          ", autoFocusMode=" + focusConfig.getAutoFocusMode() + 
          " (Camera1: " + (camera1FocusModeStr != null ? camera1FocusModeStr : "null") +
          ", Camera2: " + (camera2FocusModeStr != null ? camera2FocusModeStr : "null") + ")" +
          ", removeFocusDistance=" + focusConfig.isRemoveFocusDistance();
          
    } catch (Exception e) {
      Logging.e(TAG, "Error getting camera focus configuration info: " + e.getMessage(), e);
      return "CameraFocusConfig: ERROR - " + e.getMessage();
    }
  }

  /**
   * Convenience overload: no Camera2 preference and no focus configuration.
   */
  public @Nullable VideoCapturer createCameraCapturer(
              Context context,
              @Nullable CameraVideoCapturer.CameraEventsHandler eventsHandler) {
    return createCameraCapturer(context, eventsHandler, false, null);
  }

  // Creates a camera capturer with focus configuration support
  public @Nullable VideoCapturer createCameraCapturer(
          Context context,
          @Nullable CameraVideoCapturer.CameraEventsHandler eventsHandler,
          Boolean preferCamera2Enumerator,
          @Nullable CameraFocusConfig focusConfig) {

    Logging.d(TAG, "Creating camera capturer. focusConfig: " + getCameraFocusConfigurationInfo(focusConfig));

    synchronized (stateLock) {
      // An existing capturer is returned as is, and the focusConfig argument is then not stored.
      if (cameraCapturer != null) {
        return cameraCapturer;
      }

      // Stored before any device work, so it remains set even if creation later returns null.
      this.focusConfig = focusConfig;

      try {
        if (preferCamera2Enumerator != null && preferCamera2Enumerator) {
          enumerator = Camera2Enumerator.isSupported(context)
                  ? new Camera2Enumerator(context)
                  : new Camera1Enumerator();
        } else {
          // Without the Camera2 preference flag, Camera2Enumerator is still used when supported;
          // any exception it throws drops to the Camera1 fallback below.
          enumerator = Camera2Enumerator.isSupported(context)
                  ? new Camera2Enumerator(context)
                  : new Camera1Enumerator();
        }
      } catch (Exception e) {
        // If building the chosen enumerator throws, Camera1Enumerator is tried; if that also
        // throws, the method returns null with no capturer.
        Logging.e(TAG, "Error creating camera enumerator, falling back to Camera1: " + e.getMessage(), e);
        try {
          enumerator = new Camera1Enumerator();
        } catch (Exception fallbackError) {
          Logging.e(TAG, "Error creating Camera1 enumerator: " + fallbackError.getMessage(), fallbackError);
          return null;
        }
      }

      String[] deviceNames = null;
      if (enumerator != null) {
        deviceNames = enumerator.getDeviceNames();
      }

      // With no devices, null is returned and availableCameraCount is left unchanged.
      if (deviceNames == null || deviceNames.length == 0) {
        return null;
      }

      availableCameraCount = deviceNames.length;
      Logging.d(TAG, "Available camera devices: (" + String.join("; ", deviceNames) + "), Count: " + deviceNames.length);

      // Only the first front-facing and first back-facing device are recorded; a front device seen
      // after the front name is set is still checked for back-facing.
      for (String deviceName : deviceNames) {
        if (enumerator.isFrontFacing(deviceName) && frontCameraName == null) {
          frontCameraName = deviceName;
        } else if (enumerator.isBackFacing(deviceName) && backCameraName == null) {
          backCameraName = deviceName;
        }
      }

      // The front camera is tried first; if createCapturer returns null or throws, the back camera
      // is tried next.
      if (frontCameraName != null && !frontCameraName.isEmpty()) {
        isCurrentCameraFrontFacing = true;
        try {
          CameraVideoCapturer capturer = enumerator.createCapturer(frontCameraName, eventsHandler);
          cameraCapturer = capturer;
          if (cameraCapturer != null) {
            return cameraCapturer;
          }
        } catch (Exception e) {
          Logging.e(TAG, "Error creating front camera capturer: " + e.getMessage(), e);
        }
      }

      if (backCameraName != null && !backCameraName.isEmpty()) {
        // Set before the attempt, so if both this and the front attempt fail, the flag stays false
        // unless the loop below succeeds.
        isCurrentCameraFrontFacing = false;
        try {
          CameraVideoCapturer capturer = enumerator.createCapturer(backCameraName, eventsHandler);
          cameraCapturer = capturer;
          if (cameraCapturer != null) {
            return cameraCapturer;
          }
        } catch (Exception e) {
          Logging.e(TAG, "Error creating back camera capturer: " + e.getMessage(), e);
        }
      }

      // Last resort: tries every device in order, including those already tried, and fills a
      // missing name from the first one that works. Example: devices "0" and "1" report neither
      // facing; "0" succeeds with isFront false, so backCameraName becomes "0".
      for (String deviceName : deviceNames) {
        try {
          boolean isFront = enumerator.isFrontFacing(deviceName);
          CameraVideoCapturer capturer = enumerator.createCapturer(deviceName, eventsHandler);
          cameraCapturer = capturer;
          if (cameraCapturer != null) {
            isCurrentCameraFrontFacing = isFront;
            if (isFront && frontCameraName == null) {
              frontCameraName = deviceName;
            } else if (!isFront && backCameraName == null) {
              backCameraName = deviceName;
            }
            return cameraCapturer;
          }
        } catch (Exception e) {
          Logging.e(TAG, "Error creating capturer for device " + deviceName + ": " + e.getMessage(), e);
        }
      }
      // Reached only when every device failed or returned null.
      return null;
    }
  }

  /**
   * Resets the camera capturer and all related state (for complete restart/cleanup)
   */
  public void resetCameraCapturer() {
    // Only CameraCapturer instances are stopped; a stop error is logged and every field is still
    // cleared back to its initial value, including the focus config.
    synchronized (stateLock) {
      try {
        if (cameraCapturer != null && cameraCapturer instanceof CameraCapturer) {
          CameraCapturer capturer = (CameraCapturer) cameraCapturer;
          capturer.stopCapture();
        }
      } catch (Exception e) {
        Logging.w(TAG, "Error stopping camera capturer during reset: " + e.getMessage(), e);
      }

      cameraCapturer = null;
      frontCameraName = null;
      backCameraName = null;
      isCurrentCameraFrontFacing = true;
      availableCameraCount = 0;
      enumerator = null;
      focusConfig = null;
    }
  }

  // Camera switching methods
  public void switchBetweenFrontAndBackCamera(@Nullable CameraVideoCapturer.CameraSwitchHandler switchHandler) {
    switchBetweenFrontAndBackCamera(switchHandler, null);
  }

  /**
   * Picks the target: from front to the recorded back camera, from back to the recorded front
   * camera. When front-facing without a back name, or back-facing without a front name, the target
   * stays null and switchToCamera lets the capturer choose the next camera itself.
   */
  public void switchBetweenFrontAndBackCamera(
          @Nullable CameraVideoCapturer.CameraSwitchHandler switchHandler,
          @Nullable CameraFocusConfig switchFocusConfig) {

    String targetCamera = null;
    synchronized (stateLock) {
      if (isCurrentCameraFrontFacing && backCameraName != null) {
        targetCamera = backCameraName;
      } else if (!isCurrentCameraFrontFacing) {
        targetCamera = frontCameraName != null ? frontCameraName : null;
      }
    }

    // Called after releasing stateLock; switchToCamera takes it again for its own reads.
    switchToCamera(switchHandler, targetCamera, switchFocusConfig);
  }

  /**
   * This overload passes a null focus config, which clears the stored one.
   */
  public void switchToCamera(@Nullable CameraVideoCapturer.CameraSwitchHandler switchHandler, @Nullable String deviceName) {
    switchToCamera(switchHandler, deviceName, null);
  }

  public void switchToCamera(
          @Nullable CameraVideoCapturer.CameraSwitchHandler switchHandler,
          @Nullable String deviceName,
          @Nullable CameraFocusConfig switchFocusConfig) {

    Logging.d(TAG, "Switching camera to: " + deviceName + ", focusConfig: " + getCameraFocusConfigurationInfo(switchFocusConfig));

    CameraVideoCapturer activeCapturer;
    synchronized (stateLock) {
      // Replaces the stored focus config before switching, even with null, and even when there is
      // no capturer to switch.
      this.focusConfig = switchFocusConfig;
      // The capturer is read under the lock but switchCamera is called after release, so the
      // wrapped handler, which also takes stateLock, is not held up by this method.
      activeCapturer = (cameraCapturer instanceof CameraVideoCapturer) ? (CameraVideoCapturer) cameraCapturer : null;
    }

    if (activeCapturer != null) {
      // The wrapper keeps isCurrentCameraFrontFacing in step with the camera actually reached
      // before forwarding; the error path leaves the flag as it was.
      CameraVideoCapturer.CameraSwitchHandler wrappedHandler = new CameraVideoCapturer.CameraSwitchHandler() {
        @Override
        public void onCameraSwitchDone(boolean isFrontCamera) {
          synchronized (stateLock) {
            isCurrentCameraFrontFacing = isFrontCamera;
          }
          if (switchHandler != null) {
            switchHandler.onCameraSwitchDone(isFrontCamera);
          }
        }

        @Override
        public void onCameraSwitchError(String errorDescription) {
          if (switchHandler != null) {
            switchHandler.onCameraSwitchError(errorDescription);
          }
        }
      };

      try {
        // An empty name is treated like null, so switchCamera is called without a device name.
        if (deviceName != null && !deviceName.isEmpty()) {
          activeCapturer.switchCamera(wrappedHandler, deviceName);
        } else {
          activeCapturer.switchCamera(wrappedHandler);
        }
      } catch (Exception e) {
        Logging.e(TAG, "Error switching camera: " + e.getMessage(), e);
        // An exception thrown by the switch call is reported through the caller's handler with a
        // "Camera switch failed" prefix.
        if (switchHandler != null) {
          switchHandler.onCameraSwitchError("Camera switch failed: " + e.getMessage());
        }
      }
    } else if (switchHandler != null) {
      // With no CameraVideoCapturer the caller gets an error; with a null handler the call only
      // stores the focus config.
      switchHandler.onCameraSwitchError("No active camera capturer available");
    }
  }

  public void switchToNextCamera(@Nullable CameraVideoCapturer.CameraSwitchHandler switchHandler) {
    switchToNextCamera(switchHandler, null);
  }

  public void switchToNextCamera(@Nullable CameraVideoCapturer.CameraSwitchHandler switchHandler,
                                 @Nullable CameraFocusConfig switchFocusConfig) {
    // Always passes a null device name, so the capturer picks the next camera.
    switchToCamera(switchHandler, null, switchFocusConfig);
  }
}
