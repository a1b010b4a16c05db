/*
 * A stroke settings screen for connectors, built on BaseStrokeFragment. It adds navigation to a
 * color picker, a toolbar wired to the navigation controller, and a done button that sends a
 * dismiss action through the inherited editorViewModel so the bottom sheet closes.
 */
package com.zoho.whiteboardeditor.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import app.canvas.event.EditorAction
import inject.Injectable
import resources.AppResources

@Injectable
public class StrokeConnectorFragment : BaseStrokeFragment() {


    private fun handleDoneClick(view: View) {
        sendDoneEvent(view)
    }

    private fun sendDoneEvent(view: View) {
        editorViewModel.handleAction(EditorAction.ToolbarAction.DismissBottomSheet)
    }

    override fun openColorPicker()
    {
        val navController = requireView().findNavController()
        navController.currentBackStackEntry?.let {
            // Navigation happens only while this screen is the current destination, so a second
            // request after the picker has opened does not navigate again.
            if (it.destination.id == AppResources.ViewIds.strokeConnectorFragment) {
                navController.navigate(AppResources.ViewIds.openColorPickerAction);
            }
        }
    }


    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        val toolbar = view.findViewById<Toolbar>(AppResources.ViewIds.toolbar)
        // Lets the toolbar show the title and up navigation for the current destination; throws if
        // the layout has no toolbar.
        NavigationUI.setupWithNavController(toolbar!!, view.findNavController())
        var btnDone = requireView().findViewById<ImageView>(AppResources.ViewIds.doneButton)!!
        btnDone.setOnClickListener { clickedView -> handleDoneClick(clickedView) }
    }
}
