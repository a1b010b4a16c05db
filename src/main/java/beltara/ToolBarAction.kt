package beltara

/**
 * A tap on the in-meeting top bar, handled by the session's top-bar handler: the audio output
 * sheet, stopping a share, flipping the camera, and keeping the bar shown after an interaction
 * (ShowToolBar restarts its hide timer). LeadingIconClicked is the bar's back button.
 */
enum class ToolBarAction {
    LeadingIconClicked,
    AudioOutput,
    StopSharing,
    CameraFlip,
    ShowToolBar,
}
