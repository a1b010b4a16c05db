package com.zoho.whiteboardeditor

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgument
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.Navigation
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import app.editor.EditorViewModelFactory
import app.obtato.PlaceholderFragment
import app.obtato.ShapeEditorFragment
import app.whiteboard.EditorAction
import app.whiteboard.Whiteboard
import com.zoho.whiteboardeditor.view.FillColorFragment
import com.zoho.whiteboardeditor.view.FillCustomColorFragment
import com.zoho.whiteboardeditor.view.InsertLibraryImagesFragment
import com.zoho.whiteboardeditor.view.LoaderFragment
import com.zoho.whiteboardeditor.view.StrokeConnectorFragment
import com.zoho.whiteboardeditor.view.StrokeCustomColorFragment
import com.zoho.whiteboardeditor.view.TextCustomColorFragment
import com.zoho.whiteboardeditor.view.TextFormatFragment
import com.zoho.whiteboardeditor.view.WhitebordEditorFragment
import resources.AppResources.ViewIds
import ui.click.ImageUploadFragment
import whiteboard.editor.viewmodel.EditorState

/**
 * The whiteboard editor on its own screen ([Whiteboard.startEditorActivity]): the editor's navigation host. Its graph starts
 * at the editor fragment over the board named in the intent; the format sheets, their colour pickers and the image sheets
 * open over it, and its controller is set on the content view, so their findNavController() finds it.
 */
class EditorActivity : AppCompatActivity() {
    private lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(Whiteboard.getThemeResId())
        super.onCreate(savedInstanceState)
        // The editor's view model is made here, as Whiteboard.openBoardInView does for a host activity,
        // so the editor's fragments find it through the activity's provider.
        ViewModelProvider(this, EditorViewModelFactory())[EditorState::class.java]
        navController = NavHostController(this).apply {
            setLifecycleOwner(this@EditorActivity)
            setOnBackPressedDispatcher(onBackPressedDispatcher)
            setViewModelStore(viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(this@EditorActivity, supportFragmentManager, android.R.id.content))
        }
        savedInstanceState?.getBundle(NAV_STATE)?.let(navController::restoreState)
        val args = bundleOf(
            "ResourceId" to intent.getStringExtra("ResourceId"),
            "wmsService" to intent.getStringExtra("wmsService"),
            "clientParams" to intent.getStringExtra("clientParams"),
            "isEditable" to true,
        )
        navController.setGraph(editorGraph(navController.navigatorProvider), args)
        Navigation.setViewNavController(findViewById<View>(android.R.id.content)!!, navController)
        // The host's actions on the editor (Whiteboard.emitUiAction): Close ends this screen (the meeting's whiteboard stopped).
        // The action the live data holds from before this screen opened is not for it.
        var held = Whiteboard.getUiActionsFlow().value != null
        Whiteboard.getUiActionsFlow().observe(this) { action ->
            if (held) held = false else if (action is EditorAction.Close) finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(NAV_STATE, navController.saveState())
    }

    /** The editor's destinations and actions, by the ids its fragments navigate with and check. */
    private fun editorGraph(provider: NavigatorProvider): NavGraph {
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        fun destination(id: Int, fragment: Class<out Fragment>) = fragments.createDestination().also { it.id = id; it.className = fragment.name }
        return NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestinations(
                destination(ViewIds.editorFragment, WhitebordEditorFragment::class.java),
                destination(ViewIds.loaderFragment, LoaderFragment::class.java).apply { putAction(ViewIds.projectLoadedAction, ViewIds.editorFragment) },
                // The fill tab reads its customColorPicker flag (the host's own picker instead of navigation), off by default.
                destination(ViewIds.fillFragment, FillColorFragment::class.java).apply {
                    addArgument("customColorPicker", NavArgument.Builder().setType(NavType.BoolType).setDefaultValue(false).build())
                },
                destination(ViewIds.colorPicker, FillCustomColorFragment::class.java),
                destination(ViewIds.shapeEditorFragment, ShapeEditorFragment::class.java),
                destination(ViewIds.sourceDestination, PlaceholderFragment::class.java),
                destination(ViewIds.colorPickerFragment, StrokeCustomColorFragment::class.java),
                destination(ViewIds.textFormatFragment, TextFormatFragment::class.java),
                destination(ViewIds.textColorPickerFragment, TextCustomColorFragment::class.java),
                destination(ViewIds.strokeConnectorFragment, StrokeConnectorFragment::class.java)
                    .apply { putAction(ViewIds.openColorPickerAction, ViewIds.colorPickerFragment) },
                destination(ViewIds.upload_destination, ImageUploadFragment::class.java),
                destination(ViewIds.next_destination, InsertLibraryImagesFragment::class.java),
            )
            setStartDestination(ViewIds.editorFragment)
        }
    }

    private companion object {
        const val NAV_STATE = "editorNavigation"
    }
}
