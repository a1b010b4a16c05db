/*
 * Resolves the clipboard file under app-private storage and unwraps loaded project data.
 */
package app.canvas.event

import android.content.Context
import app.shape.selection.UiState
import com.zoho.whiteboard.build.ProjectDataProtos
import java.io.File

fun Context.getClipboardDir() = File(filesDir, "clipboard")

fun Context.getClipboardFile() = File(getClipboardDir(), "wbClips.bin")

/**
 * The cast is unchecked, so any state other than UiState.Content throws ClassCastException.
 */
fun UiState<ProjectDataProtos.ProjectData>.unwrapProjectData(): ProjectDataProtos.ProjectData {
    return (this as UiState.Content).data
}
