/*
 * Runs the contextual action bar for selected shapes. On creation it stores the action mode in the
 * fragment, inflates the action menu and starts observing editor state. While shapes stay
 * selected, each state change re-prepares the menu; once the selection is empty, the mode is torn
 * down. Teardown resets the view model's action mode, drops state observers and clears the stored
 * mode, and menu clicks go to the fragment.
 */
package com.zoho.whiteboardeditor.view

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import app.canvas.event.EditorAction
import app.canvas.event.WhiteboardState
import app.resources.AppResources

class ActionModeCallback(val fragment : WhitebordEditorFragment) : ActionMode.Callback {
    companion object {
        fun updateMenuForSelection(callback: ActionModeCallback, mode: ActionMode?, menu: Menu?, editorState: WhiteboardState) {

            if (editorState.slideState.selectedShapesList.isNotEmpty()) {
                callback.onPrepareActionMode(mode, menu)
            } else {
                callback.onDestroyActionMode(mode)
            }
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        fragment.toolbarController = mode
        mode?.let { it.menuInflater.inflate(AppResources.Menus.action_menu, menu) }

        // The observer is tied to the view lifecycle, so it stops when the fragment's view is
        // destroyed even without teardown.
        fragment.editorViewModel.getState().observe(fragment.viewLifecycleOwner) {
            updateMenuForSelection(this, mode, menu, it)
        }
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        fragment.toolbarController?.finish()
        fragment.editorViewModel.handleAction(EditorAction.ShapeAction.SelectionAction.ResetShapeActionMode)
        // Removes every observer this lifecycle owner has on the state, not only the one added in
        // onCreateActionMode.
        fragment.editorViewModel.getState().removeObservers(fragment.viewLifecycleOwner)
        fragment.toolbarController = null
    }

    /**
     * menu!! throws if the menu is null; each of the three items is enabled and dimmed the same
     * way.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {

        // alpha 225 of 255, about 88% opacity
        menu!!.findItem(AppResources.ViewIds.C).setEnabled(true)

        menu.findItem(AppResources.ViewIds.C).getIcon()?.setAlpha(225)

        menu.findItem(AppResources.ViewIds.y).setEnabled(true)

        menu.findItem(AppResources.ViewIds.y).getIcon()?.setAlpha(225)

        menu.findItem(AppResources.ViewIds.D).setEnabled(true)

        menu.findItem(AppResources.ViewIds.D).getIcon()?.setAlpha(225)

        return true
    }

    override fun onActionItemClicked(mode: ActionMode?, menuItem: MenuItem): Boolean {
        return fragment.onOptionsItemSelected(menuItem)
    }


}
