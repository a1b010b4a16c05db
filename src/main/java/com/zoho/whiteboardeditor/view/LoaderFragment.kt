/*
 * Waits for the whiteboard project to load, then moves on in the navigation graph. On start it
 * observes the activity-scoped EditorState. When the project data becomes content, it navigates
 * with the project-loaded action. On error it replaces the spinner and loading text with the error
 * message. It also turns on the action bar's up arrow and treats a tap on it as a back press.
 */
package com.zoho.whiteboardeditor.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.zoho.whiteboardeditor.EditorActivity
import app.canvas.event.WhiteboardState
import inject.Injectable
import resources.AppResources
import app.shape.selection.UiState
import whiteboard.editor.viewmodel.EditorState

@Injectable
public class LoaderFragment : Fragment(AppResources.LayoutIds.loader) {
        public lateinit var editorViewModel: EditorState

     init {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    override fun onStart() {
        super.onStart()
        editorViewModel = ViewModelProvider(requireActivity()).get(EditorState::class.java).apply {
            // Removing earlier observers first stops repeated onStart calls from registering this
            // fragment more than once.
            getState().removeObservers(this@LoaderFragment)
            getState().observe(this@LoaderFragment) { whiteboardState -> onProjectStateChanged(whiteboardState) }
        }
        
    }

    


     public  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the host to be EditorActivity; any other host throws a ClassCastException here.
        val baseActivity = activity as EditorActivity
        val actionBar = baseActivity.supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun onProjectStateChanged(whiteboardState: WhiteboardState) {
        handleProjectState(whiteboardState)
    }

    private fun handleProjectState(whiteboardState: WhiteboardState) {
        when (val projectData = whiteboardState.projectData) {
            // Empty and Loading leave the loading layout as it is.
            UiState.Empty -> {

            }
            UiState.Loading -> {

            }
            is UiState.Content -> {
                val navController = requireView().findNavController()
                navController.currentBackStackEntry?.let {
                    // Navigation happens only while the loader is still the current destination,
                    // so a repeated content emission does not navigate again from another screen.
                    if (it.destination.id == AppResources.ViewIds.loaderFragment) {
                        navController.navigate(AppResources.ViewIds.projectLoadedAction);
                    }
                }            }
            is UiState.Error -> {
                view!!.findViewById<ProgressBar>(AppResources.ViewIds.progressBar)!!.visibility = View.GONE
                view!!.findViewById<TextView>(AppResources.ViewIds.loadingText)!!.visibility = View.GONE
                view!!.findViewById<TextView>(AppResources.ViewIds.errorText)!!.visibility = View.VISIBLE
                // projectData is smart-cast to Error here, so its errorMessage fills the error
                // text.
                view!!.findViewById<TextView>(AppResources.ViewIds.errorText)!!.text = projectData.errorMessage
            }
        }
    }

     public  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val baseActivity = activity as AppCompatActivity
        val actionBar: ActionBar? = baseActivity.supportActionBar
        // Only the up arrow and its icon are set; no menu items are inflated.
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val actionBar1 = baseActivity.supportActionBar
        actionBar1?.setHomeAsUpIndicator(AppResources.Drawables.navigationIcon)
    }

     public  override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        // The up arrow enabled in onCreateOptionsMenu arrives as android.R.id.home and behaves
        // like the back button.
        if (id == android.R.id.home) {
            activity!!.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
