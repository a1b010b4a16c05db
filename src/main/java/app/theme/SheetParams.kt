package app.theme

/**
 * Names shown by sheets and screens inside the meeting theme. MeetingTheme provides one instance
 * through FeatureUtil.localSheetParams(); without arguments both names are empty.
 */
data class SheetParams(
    val appName: String = "",
    val orgName: String = ""
)
