/*
 * Groups project data, UI state and a DeltaSource edit type into one immutable value.
 */
package app.collab.delta

import app.transform.UiState
import com.zoho.whiteboard.build.ProjectDataProtos

data class CompositeDeltaData(
    val projectData : ProjectDataProtos.ProjectData,
    val uiState : UiState,
    val editType: DeltaSource
)
