package com.zoho.whiteboardeditor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.editor.EditorViewModelFactory
import app.whiteboard.Whiteboard
import com.zoho.whiteboardeditor.view.WhitebordEditorFragment
import whiteboard.editor.viewmodel.EditorState

/** The whiteboard editor on its own screen ([Whiteboard.startEditorActivity]): the editor fragment over the board named in the intent. */
class EditorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(Whiteboard.getThemeResId())
        super.onCreate(savedInstanceState)
        // The editor's view model is made here, as Whiteboard.openBoardInView does for a host activity,
        // so the editor's fragments find it through the activity's provider.
        ViewModelProvider(this, EditorViewModelFactory())[EditorState::class.java]
        if (savedInstanceState == null) {
            val args = bundleOf(
                "ResourceId" to intent.getStringExtra("ResourceId"),
                "wmsService" to intent.getStringExtra("wmsService"),
                "clientParams" to intent.getStringExtra("clientParams"),
                "isEditable" to true,
            )
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<WhitebordEditorFragment>(android.R.id.content, args = args)
            }
        }
    }
}
