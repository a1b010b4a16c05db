/*
 * Shows the actions for one media item as a list in a bottom sheet. onCreateView inflates the
 * layout and finds the list. onActivityCreated then builds a MediaActionAdapter from the user
 * config, the context, the item and the listener, and attaches it. For that reason
 * setHostAndListener must be called before that stage for its values to be used. The dialog gets a
 * DialogShowListener2 as its show listener, and the companion's expandSheet can put a shown
 * BottomSheetDialog into the expanded state.
 */
package app.chat.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.CliqUser
import app.chat.gallery.MediaActionAdapter
import app.media4.MediaGalleryData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.chat.AppResources

class MediaActionsBottomSheet(
    private var config: CliqUser?,
    val mediaItem: MediaGalleryData
) : BottomSheetDialogFragment() {
    private var actionListener: MediaActionListener? = null
    private var activity: Activity? = null

    private lateinit var actionsRecyclerView: RecyclerView
    private lateinit var mediaActionsAdapter: MediaActionAdapter

    companion object {
        // Expands the bottom sheet fully once the dialog is shown
        @JvmStatic
        fun expandSheet(dialog: DialogInterface) {
            // Failures are caught, so the sheet state is left unchanged: the cast fails if the
            // dialog is not a BottomSheetDialog, and the !! throws if the sheet view is missing.
            try {
                val targetFragment = (dialog as BottomSheetDialog).findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                val behavior = BottomSheetBehavior.from<FrameLayout?>(targetFragment!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            } catch (e: Exception) {
                Log.getStackTraceString(e)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dlgView = inflater.inflate(AppResources.AppLayouts.media_actions_sheet, container, false)
        val contentView: ViewGroup = dlgView as ViewGroup

        // The !! throws NullPointerException if the inflated layout has no view with the
        // media_actions_list id.
        actionsRecyclerView = contentView.findViewById<RecyclerView>(AppResources.AppIds.media_actions_list)!!
        return contentView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DialogShowListener2())
        return dialog
    }

    /**
     * The adapter takes the listener once, in onActivityCreated, so a listener set after that
     * point never reaches the adapter.
     */
    fun setHostAndListener(activity: Activity?, listener: MediaActionListener?) {
        this.activity = activity
        this.actionListener = listener
    }

    /**
     * This runs after onCreateView, so actionsRecyclerView is already assigned when the adapter is
     * attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mediaActionsAdapter = MediaActionAdapter(
            config,
            requireContext(),
            mediaItem,
            actionListener
        )
        // The layout manager uses the activity passed to setHostAndListener, not requireContext.
        actionsRecyclerView.layoutManager = LinearLayoutManager(activity)
        actionsRecyclerView.adapter = mediaActionsAdapter
    }

    /**
     * The adapter receives this listener and reports share, delete, download, update, folder and
     * URL events through it.
     */
    interface MediaActionListener {
        fun onShare(item: MediaGalleryData)
        fun onDelete(item: MediaGalleryData)
        fun onDownload(item: MediaGalleryData)
        fun onItemUpdated(id: String, itemType: String, position: Int)
        fun onFolderOpened(folder: String)
        fun onUrlChanged(url: String?)
    }
}
