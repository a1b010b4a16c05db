/*
 * Drives ImageUploadFragment inside a real EditorActivity under Robolectric, with native graphics,
 * against a local board server that holds project board3. Each test initializes Whiteboard for
 * board3 and starts the editor activity with that ResourceId; the first two tests also wait for
 * EditorState to hold loaded content before adding the sheet. The gallery test follows a picture
 * from the sheet's second panel, through the picker result, to a PICTURE element in the document
 * and a child view on the board. The crop test deletes that picture while crop mode is on. The
 * camera test only checks which permission the first panel requests.
 */
package ui.click

import com.zoho.shapes.editor.EditableArea
import com.zoho.shapes.editor.remoteBoard.InfiniteViewGroup
import com.zoho.shapes.editor.remoteBoard.WhiteBoardZoomView
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.binding2.FourPanelBinding
import app.canvas.event.EditorAction
import app.meeting.components.WhiteBoardAuthHelper
import app.shape.selection.UiState
import app.whiteboard.Whiteboard
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import com.zoho.whiteboardeditor.EditorActivity
import com.zoho.whiteboardeditor.view.WhitebordEditorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import whiteboard.CrashHandlerKeeper
import whiteboard.boardServer
import whiteboard.editor.viewmodel.EditorState
import whiteboard.waitFor
import java.io.File
import java.time.Duration

/** Whiteboard images: in the editor screen's insert-image sheet, a PNG picked from the gallery lands on the board as a picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageUploadFragmentTest {
    /**
     * A new server is made for each test instance; boardServer also sets the whiteboard.baseUrl
     * system property to its address. Its one document, doc1, has collaboration id chat3 and
     * author u1.
     */
    private val server = boardServer(
        ProjectData.newBuilder().setId("board3")
            .addDocDatas(DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc1"))
                .setBaseMeta(DocumentData.BaseMeta.newBuilder().setCollaborationId("chat3").setAuthor("u1")))
            .build()
    )

    /**
     * Closing after each test frees the port and server threads before the next test builds its
     * own server.
     */
    @After
    fun stopServer() = server.close()

    /** Its sandbox's app start installs its own crash handler process-wide: the other sandboxes' tests get theirs back. */
    companion object {
        // Runs once, before any test of the class starts the app in this sandbox.
        @BeforeClass @JvmStatic fun keepCrashHandler() = CrashHandlerKeeper.keep()

        @AfterClass @JvmStatic fun restoreCrashHandler() = CrashHandlerKeeper.restore()
    }

    @Test
    fun galleryPictureLandsOnTheBoard() {
        val app = RuntimeEnvironment.getApplication()
        // Runs before the editor activity is built, with an auth helper for the same board id as
        // the server's project.
        Whiteboard.initialize(app, Whiteboard.UserAgent("Meeting", "1.0", "14", "Robolectric", "JVM", "test"), WhiteBoardAuthHelper(app, "board3"))
        // The read-images permission is granted up front, and the test then expects the gallery
        // panel to start a GET_CONTENT picker directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val picture = File(app.cacheDir, "photo.png")
        // Native graphics mode makes compress write real PNG bytes; the quality value is ignored
        // for PNG.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // ResourceId names the server's project; the editor is opened with wmsService "WB".
        val intent = Intent(app, EditorActivity::class.java).putExtra("ResourceId", "board3").putExtra("wmsService", "WB")
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val editor = ViewModelProvider(activity)[EditorState::class.java]
        // waitFor gives up silently after ten seconds, so a load that never finishes shows up as a
        // failure in a later step, not here.
        waitFor { editor.getState().value!!.projectData is UiState.Content }

        // The host names the board the upload is for (its request directory).
        val sheet = ImageUploadFragment().apply { arguments = bundleOf("projectId" to "board3") }
        // commitNow attaches the sheet synchronously, so requireView works on the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        // Advancing the main looper's clock by 100 ms lets the sheet's posted work run before its
        // panels are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The sheet's root view is bound as a four-panel layout; in these tests the second panel
        // picks from the gallery and the first opens the camera.
        FourPanelBinding.bind((sheet.requireView() as ViewGroup)).secondPanel.performClick()
        // The shadow hands back the intent the click started, together with its request code for
        // the reply.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Delivers RESULT_OK with the file's Uri for that same request, as a picker app would
        // return it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // Re-reads the state on every call; the cast throws if the project state is no longer
        // Content.
        val elements = { (editor.getState().value!!.projectData as UiState.Content).data.docDatasList[0].document.elementsList }
        // The element only appears after the picked file has been read and inserted, which can
        // happen off the main thread.
        waitFor { elements().isNotEmpty() }
        assertEquals(ShapeNodeType.PICTURE, elements()[0].shapeObject.type)
        // The editor's board view shows it (its URL resolved from the upload's client key).
        val board = activity.supportFragmentManager.fragments.filterIsInstance<WhitebordEditorFragment>().single().requireView() as ViewGroup
        // Walks zoom view, infinite group, then editable area; each as? cast yields null until
        // that level exists, so the wait below keeps polling.
        val area = { ((board.getChildAt(0) as? WhiteBoardZoomView)?.getChildAt(0) as? InfiniteViewGroup)?.getChildAt(0) as? EditableArea }
        // Waits for exactly one child: the picture's view.
        waitFor { area()?.editorContainer?.childCount == 1 }
        assertEquals(1, area()!!.editorContainer.childCount)
    }

    /** A picture in crop mode that is deleted leaves the board, and the editor back in its normal mode. */
    @Test
    fun pictureDeletedInCropModeLeavesTheBoard() {
        val app = RuntimeEnvironment.getApplication()
        Whiteboard.initialize(app, Whiteboard.UserAgent("Meeting", "1.0", "14", "Robolectric", "JVM", "test"), WhiteBoardAuthHelper(app, "board3"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val picture = File(app.cacheDir, "photo.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, EditorActivity::class.java).putExtra("ResourceId", "board3").putExtra("wmsService", "WB")
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val editor = ViewModelProvider(activity)[EditorState::class.java]
        waitFor { editor.getState().value!!.projectData is UiState.Content }
        val sheet = ImageUploadFragment().apply { arguments = bundleOf("projectId" to "board3") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        FourPanelBinding.bind((sheet.requireView() as ViewGroup)).secondPanel.performClick()
        // Same pick as the gallery test, with the started intent and its result handled in one
        // line.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val elements = { (editor.getState().value!!.projectData as UiState.Content).data.docDatasList[0].document.elementsList }
        waitFor { elements().isNotEmpty() }

        // Selecting every shape puts the inserted picture in the selection that the crop and
        // delete actions act on.
        editor.handleAction(EditorAction.ShapeAction.SelectionAction.SelectAllShapes)
        editor.handleAction(EditorAction.ShapeAction.CropAction.CropCancelAction)
        assertTrue(editor.getState().value!!.slideState.isCropModeEnabled())
        // Deletes the selection while crop mode is still on.
        editor.handleAction(EditorAction.ShapeAction.SelectionAction.DeleteShapes)
        waitFor { elements().isEmpty() }
        assertEquals(0, elements().size)
        // Deleting the cropped picture is expected to turn crop mode off as well.
        assertFalse(editor.getState().value!!.slideState.isCropModeEnabled())
    }

    /** The camera panel of a sheet opened without arguments (no custom camera) asks for the camera. */
    @Test
    fun cameraPanelWithoutArgumentsAsksForTheCamera() {
        val app = RuntimeEnvironment.getApplication()
        Whiteboard.initialize(app, Whiteboard.UserAgent("Meeting", "1.0", "14", "Robolectric", "JVM", "test"), WhiteBoardAuthHelper(app, "board3"))
        val intent = Intent(app, EditorActivity::class.java).putExtra("ResourceId", "board3").putExtra("wmsService", "WB")
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        // No arguments bundle, so the sheet has no projectId.
        val sheet = ImageUploadFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        // No camera permission was granted in this test, so the click is expected to end in a
        // permission request.
        FourPanelBinding.bind((sheet.requireView() as ViewGroup)).firstPanel.performClick()
        // Only the first permission of the last request is checked.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
    }
}
