/*
 * Shows file sources as a list of icon-and-name rows, and a click on a row hands that source's id
 * to the hosting fragment when the fragment is a FilePickerContract.View. The list can be replaced
 * wholesale through setSources, which redraws everything, or through updateSources, which diffs by
 * id and sends only the changes. The layout chosen for each row depends on getGridPadding for its
 * position and the FilePicker.Config.
 */
package app.recycler

import android.content.ActivityNotFoundException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.files.getGridPadding
import app.files.showFormattedToast
import app.files2.FileSource
import app.res3.FilePicker
import app.res3.FilePickerContract
import app.res3.R

/**
 * fileSources is the live backing list; both update methods change it in place.
 */
class SourceListAdapter(
        private val config: FilePicker.Config,
        private val fragment: Fragment,
        private val fileSources: MutableList<FileSource> = arrayListOf()
) : RecyclerView.Adapter<SourceListAdapter.ItemViewHolder>() {
    private val headerType: Int = 1
    private val itemType: Int = 2

    /**
     * Replaces the sources and reports the changes as fine-grained adapter events, with move
     * detection on.
     */
    fun updateSources(newFileSources: List<FileSource>) {
            // The old entries are copied before the list is cleared, since the diff callback must
            // still read them.
            val old = fileSources.toList()
            fileSources.clear()
            fileSources.addAll(newFileSources)
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return old.size
                }

                override fun getNewListSize(): Int {
                    return newFileSources.size
                }

                override fun areItemsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                ): Boolean {
                    return old[oldItemPosition].id == newFileSources[newItemPosition].id
                }

                override fun areContentsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                ): Boolean {
                    // Contents count as equal whenever ids match, so a source whose id stays the
                    // same is never reported as changed.
                    return old[oldItemPosition].id == newFileSources[newItemPosition].id
                }
            }, true).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return fileSources.size
    }

    /**
     * Only a getGridPadding result equal to headerType yields headerType; every other result maps
     * to itemType.
     */
    override fun getItemViewType(position: Int): Int {
        when (getGridPadding(position, config)) {
            headerType -> {
                return headerType
            }
        }
        return itemType
    }

    /**
     * Replaces the list without diffing and rebinds every row.
     */
    fun setSources(sourcesList: List<FileSource>) {
        fileSources.clear()
        fileSources.addAll(sourcesList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemView = holder.itemView
        // The view ids for name and icon come from the config, so both layouts must contain them,
        // or requireViewById throws.
        val sourceNameTv = itemView.requireViewById<TextView>(config.fileSourceNameViewRes)
        val fileSource = fileSources[position]
        sourceNameTv.setText(fileSource.nameResId)
        val sourceImage = itemView.requireViewById<ImageView>(config.fileSourceIconViewRes)
        sourceImage.setImageResource(fileSource.iconResId)
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // If the fragment is not a picker view, a click does nothing. If an activity
                // cannot be found, a toast is shown instead.
                try {
                    // hand the selected file source to the fragment
                    (fragment as? FilePickerContract.View<*>)?.onMaxCountReached(fileSource.id)
                } catch (e: ActivityNotFoundException) {
                    // The toast is shown on the row's own context.
                    showFormattedToast(itemView.context, R.string.no_activity_found)
                }
            }
        })
    }

    class ItemViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ItemViewHolder {
        /**
         * itemType rows use the remaining-space layout; headerType rows use the plain source
         * layout.
         */
        if (viewType == itemType) {
            return ItemViewHolder(LayoutInflater.from(parent.context)
                    .inflate(config.fileSourceItemForLayoutResRemainingSpace, parent, false))
        }
        return ItemViewHolder(LayoutInflater.from(parent.context)
                .inflate(config.fileSourceItemLayoutRes, parent, false))
    }
}
