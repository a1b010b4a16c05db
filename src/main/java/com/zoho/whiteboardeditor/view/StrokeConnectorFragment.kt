package com.zoho.whiteboardeditor.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.d_2
import app.canvas.event.EditorAction
import inject.Injectable
import jf.q_2
import resources.AppResources

/**
 * Stroke sheet for connectors; editorViewModel comes from BaseStrokeFragment.
 */
@Injectable
public class StrokeConnectorFragment : BaseStrokeFragment() {


    private fun handleDoneClick(view: View) {
        sendDoneEvent(view)
    }

    private fun sendDoneEvent(view: View) {
        editorViewModel.dispatch(EditorAction.ToolbarAction.DismissBottomSheetCommand)
    }

    override fun openColorPicker()
    {
        val navController = d_2.a(this)
        navController.J()?.let {
            // Navigates only when this fragment is the current destination, so a repeated tap
            // cannot push the color picker twice.
            if (it.b.e == AppResources.ViewIds.strokeConnectorFragment) {
                navController.b0(AppResources.ViewIds.openColorPickerAction);
            }
        }
    }


    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        val toolbar = view.findViewById<Toolbar>(AppResources.ViewIds.toolbar)
        // Binds the toolbar to this fragment's navigation controller for up navigation.
        q_2.A(toolbar, d_2.a(this))
        var btnDone = requireView().findViewById<ImageView>(AppResources.ViewIds.doneButton)
        btnDone.setOnClickListener { clickedView -> handleDoneClick(clickedView) }
    }
}
