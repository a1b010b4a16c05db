package com.zoho.whiteboardeditor.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.canvas.event.EditorAction.ShapeAction
import app.meeting.components.WhiteBoardAuthHelper
import app.shape.selection.WhiteBoardShapeUtil
import app.whiteboard.Whiteboard
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component.OperationType
import com.zoho.shapes.view.ShapeEditText
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import com.zoho.whiteboardeditor.EditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import whiteboard.WhiteboardServerStandIn
import whiteboard.editor.viewmodel.EditorState
import whiteboard.waitFor
import java.time.Duration

/**
 * Whiteboard text editing: on the editor screen a new text box is inserted with its text selected, and what is typed
 * over it stands in the box and reaches the server as a delta.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BoardTextTest {
    private val server = WhiteboardServerStandIn(
        ProjectData.newBuilder().setId("board6")
            .addDocDatas(DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc6"))
                .setBaseMeta(DocumentData.BaseMeta.newBuilder().setCollaborationId("chat6").setAuthor("u6")))
            .build()
    )

    @After
    fun stopServer() = server.stop()

    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    @Test
    fun textTypedIntoNewTextBoxStaysAndReachesServer() {
        val app = RuntimeEnvironment.getApplication()
        Whiteboard.initialize(app, Whiteboard.UserAgent("Meeting", "1.0", "14", "Robolectric", "JVM", "test"), WhiteBoardAuthHelper(app, "board6"))
        val intent = Intent(app, EditorActivity::class.java).putExtra("ResourceId", "board6").putExtra("wmsService", "WB")
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val editor = ViewModelProvider(activity)[EditorState::class.java]
        val root = activity.window.decorView
        waitFor { editor.getState().value?.slideState?.currentSlideID != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // A text box inserted by the state's own action (InsertTextShapeObject) comes with its text selected.
        editor.handleAction(ShapeAction.InsertTextShapeObject(WhiteBoardShapeUtil.TextType.NORMAL_TEXT))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val box = views(root).filterIsInstance<ShapeEditText>().first { it.text.toString() == "Type Here" }
        waitFor { server.deltas.isNotEmpty() }
        server.deltas.clear()

        // Typed through the box's input connection, as a keyboard does: the text replaces the selection.
        box.onCreateInputConnection(EditorInfo())!!.commitText("Plan", 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("Plan", box.text.toString())
        waitFor { server.deltas.isNotEmpty() }
        val sent = server.deltas.flatMap { it.docOpList }.flatMap { it.mutateDocument.contentOp.componentList }.flatMap { it.textList }
        assertTrue(sent.any { it.at == OperationType.INSERT && it.value.value == "Plan" })
    }
}
