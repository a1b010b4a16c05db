/*
 * Each test builds a one-shape board on its own server, opens the editor on it with that shape
 * selected, changes a colour or style through a format tab, and reads the result from both the
 * editor's state and the server's deltas. The server must exist before `openEditor`, because the
 * activity loads "board2" as soon as it is set up. `tapRedIn` shows a tab with `commitNow`, waits
 * for its palette to bind and clicks one entry. The server's deltas are queued: tests either poll
 * the first one or wait for a count that includes the text-box insert.
 */
package com.zoho.whiteboardeditor.view

import Show.Fields.GeometryField.PresetShapeGeometry
import android.content.Intent
import com.zoho.whiteboardeditor.colorPalette.WhiteBoardColorPicker
import androidx.navigation.Navigation
import android.widget.TextView
import android.view.MotionEvent
import android.os.SystemClock
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.canvas.event.EditorAction
import app.meeting.components.WhiteBoardAuthHelper
import app.obtato.ShapeEditorFragment
import app.shape.selection.UiState
import app.shape.selection.WhiteBoardShapeUtil
import app.whiteboard.Whiteboard
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.PropertiesProtos.Properties
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.DocumentProtos.Document.ScreenOrShapeElement
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import com.zoho.whiteboardeditor.EditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.AppResources
import whiteboard.boardServer
import whiteboard.editor.viewmodel.EditorState
import whiteboard.waitFor
import java.time.Duration

/**
 * Whiteboard formatting: in the editor screen, a colour tapped in a format tab's palette (the fill tab, the shape's stroke
 * tab), or picked in the stroke tab's custom colour picker (through the editor's navigation), colours the selected shape
 * and reaches the server as a delta (a colour tapped in the text tab colours the selected text box's text).
 */
@RunWith(RobolectricTestRunner::class)
class FormatTabsTest {
    /**
     * The board's only element, a blue rectangle at (40, 40); `shapeProps` reads it as element 0
     * of the first document.
     */
    private val shape = ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT)
        .setShapeObject(WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, 40f, 40f, color = Color.BLUE))
    /**
     * Built in a field initializer, so each test instance gets its own server, since JUnit 4
     * creates one instance per test method; `stopServer` closes it.
     */
    private val server = boardServer(
        ProjectData.newBuilder().setId("board2")
            .addDocDatas(DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc1").addElements(shape))
                .setBaseMeta(DocumentData.BaseMeta.newBuilder().setCollaborationId("chat2").setAuthor("u1")))
            .build()
    )

    @After
    fun stopServer() = server.close()

    /** Opens the board in the editor screen and selects its shape. */
    private fun openEditor(): Pair<EditorActivity, EditorState> {
        // Whiteboard is initialized with an auth helper for "board2" before the activity is built,
        // and the intent's "ResourceId" names the same board.
        val app = RuntimeEnvironment.getApplication()
        Whiteboard.initialize(app, Whiteboard.UserAgent("Meeting", "1.0", "14", "Robolectric", "JVM", "test"), WhiteBoardAuthHelper(app, "board2"))
        val intent = Intent(app, EditorActivity::class.java).putExtra("ResourceId", "board2").putExtra("wmsService", "WB")
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val editor = ViewModelProvider(activity)[EditorState::class.java]
        // `SelectAllShapes` is sent only once the state holds `UiState.Content`, so the loaded
        // document with its shape is there to select.
        waitFor { editor.getState().value!!.projectData is UiState.Content }
        editor.handleAction(EditorAction.ShapeAction.SelectionAction.SelectAllShapes)
        return activity to editor
    }

    /**
     * Runs main-looper tasks due within one second of simulated time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Reads the properties from the editor's current state, so it sees a change once the state
     * applies it, whether or not it was also sent.
     */
    private fun shapeProps(editor: EditorState): Properties =
        (editor.getState().value!!.projectData as UiState.Content).data.docDatasList[0].document.getElements(0).shapeObject.shape.props

    /** Shows [tab] over the editor and taps the palette's third colour (red). */
    private fun tapRedIn(activity: EditorActivity, tab: Fragment, paletteId: Int) {
        // `commitNow` attaches the tab synchronously over the activity's content, so `requireView`
        // below already has its view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        val palette = tab.requireView().findViewById<RecyclerView>(paletteId)!!
        // The palette binds its items later, so the test waits until index 2 exists before
        // clicking it.
        waitFor { palette.childCount > 2 }
        palette.getChildAt(2).performClick()
    }

    /** Taps red in [tab] over the editor with its shape selected; the shape's properties once the change reached the server. */
    private fun tapRedIn(tab: Fragment, paletteId: Int): Properties {
        val (activity, editor) = openEditor()
        tapRedIn(activity, tab, paletteId)

        // `poll` removes the first delta, and the part of its document id before "_" must be the
        // board's "doc1".
        waitFor { server.deltas.isNotEmpty() }
        assertEquals("doc1", server.deltas.poll()!!.getDocOp(0).mutateDocument.mDocId.substringBefore("_"))
        return shapeProps(editor)
    }

    private fun ColorProtos.Color.hsbList() = listOf(hsb.hue, hsb.saturation, hsb.brightness)

    @Test
    fun fillTabColourFillsTheSelectedShape() {
        val props = tapRedIn(FillColorFragment(), AppResources.ViewIds.colorList)
        // The expected colour is compared as stored, hue, saturation and brightness as floats in
        // that order.
        assertEquals(listOf(0f, 0.85f, 0.9f), props.getFills(0).solid.color.hsbList())
    }

    @Test
    fun strokeTabColourStrokesTheSelectedShape() {
        // The stroke tab's colour lands in the first stroke's fill, not in the shape's fills.
        val props = tapRedIn(ShapeEditorFragment(), AppResources.ViewIds.strokeColorList)
        assertEquals(listOf(0f, 0.85f, 0.9f), props.getStrokes(0).fill.solid.color.hsbList())
    }

    @Test
    fun textTabColourColoursTheSelectedTextBoxsText() {
        val (activity, editor) = openEditor()
        // The inserted text box becomes a second element; `textBox` picks the single element
        // flagged `textbox` and flattens the portions of all its paragraphs.
        editor.handleAction(EditorAction.ShapeAction.InsertTextShapeObject(WhiteBoardShapeUtil.TextType.NORMAL_TEXT))
        val textBox = { (editor.getState().value!!.projectData as UiState.Content).data.docDatasList[0].document.elementsList
            .single { it.shapeObject.shape.nvOProps.nvODProps.textbox }.shapeObject.shape.textBody.parasList.flatMap { it.portionsList } }
        // Waits for the insert's delta, so the text box exists on the server side before the
        // palette is tapped.
        waitFor { server.deltas.size >= 1 }
        tapRedIn(activity, TextFormatFragment(), AppResources.ViewIds.colorPaletteRecyclerView)

        val red = listOf(0f, 0.85f, 0.9f)
        // Waits until every portion carries the colour, then `distinct` checks that exactly one
        // colour is left across all portions.
        waitFor { textBox().all { it.props.fill.solid.color.hsbList() == red } }
        assertEquals(listOf(red), textBox().map { it.props.fill.solid.color.hsbList() }.distinct())
    }

    @Test
    fun textTabSuperscriptButtonShowsTheSelectedTextIsSuperscript() {
        val (activity, editor) = openEditor()
        editor.handleAction(EditorAction.ShapeAction.InsertTextShapeObject(WhiteBoardShapeUtil.TextType.NORMAL_TEXT))
        waitFor { server.deltas.size >= 1 }
        val tab = TextFormatFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()

        // After the click, a second delta follows the insert's one; the fifth button must then
        // read checked and the sixth unchecked.
        tab.getBinding().fifthButton.performClick()
        waitFor { server.deltas.size >= 2 }
        idle()
        assertEquals(true to false, tab.getBinding().fifthButton.isChecked to tab.getBinding().sixthButton.isChecked)
    }

    @Test
    fun customColourFromTheStrokeTabStrokesTheSelectedShape() {
        val (activity, editor) = openEditor()
        // The nav controller is looked up on the content view and driven directly to the stroke
        // tab's destination.
        val navController = Navigation.findNavController(activity, android.R.id.content)
        navController.navigate(AppResources.ViewIds.shapeEditorFragment)
        idle()
        val strokeTab = activity.supportFragmentManager.fragments.filterIsInstance<app.obtato.ShapeEditorFragment>().single()
        // A click on the custom colour view must move the back stack to the colour picker
        // destination.
        strokeTab.requireView().findViewById<android.view.View>(AppResources.ViewIds.strokeCustomColor)!!.performClick()
        idle()
        assertEquals(AppResources.ViewIds.colorPickerFragment, navController.currentBackStackEntry!!.destination.id)

        val picker = activity.supportFragmentManager.fragments.filterIsInstance<StrokeCustomColorFragment>().single().requireView()
        val square = picker.findViewById<WhiteBoardColorPicker>(AppResources.ViewIds.colorPicker)!!.colorSquare
        // A point in the colour square, half its width across and a quarter of its height down,
        // offset by its origin.
        val x = (square.originX + square.squareWidth / 2).toFloat()
        val y = (square.originY + square.squareHeight / 4).toFloat()
        // A down and an up at the same point and time, dispatched straight to the square, pick the
        // colour under it.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            square.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
        }
        picker.findViewById<android.view.View>(AppResources.ViewIds.updateColorBtn)!!.performClick()

        // The colour actually picked is read back from the picker's hex text, so the test does not
        // depend on which colour that point maps to.
        val picked = Color.parseColor(picker.findViewById<TextView>(AppResources.ViewIds.hexText)!!.text.toString())
        waitFor { server.deltas.isNotEmpty() }
        assertEquals("doc1", server.deltas.poll()!!.getDocOp(0).mutateDocument.mDocId.substringBefore("_"))
        val strokeHsb = { shapeProps(editor).getStrokes(0).fill.solid.color.hsbList() }
        // The stored stroke is compared with the picked colour through `toNormalizedHsv`, in the
        // same list form as `hsbList`.
        waitFor { strokeHsb() == WhiteBoardShapeUtil.toNormalizedHsv(picked).toList() }
        assertEquals(WhiteBoardShapeUtil.toNormalizedHsv(picked).toList(), strokeHsb())
    }

    /** The custom colour picker starts on the colour it is given, also where two channels are full (yellow, not white). */
    @Test
    fun customColourPickerStartsOnAColourWithTwoFullChannels() {
        // A plain activity is enough here, because the picker is built on its own with no editor
        // or server.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val picker = WhiteBoardColorPicker(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_width, "240dp").build())
        picker.setCurrentColor(Color.YELLOW)
        // Comparing hex strings makes a failure show both colours in hex.
        assertEquals(Integer.toHexString(Color.YELLOW), Integer.toHexString(picker.color))
    }
}
