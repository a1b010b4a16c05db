package app.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.files.formatFileSize
import app.files.isSafeToOpen
import app.files.loadFileThumbnail
import app.files.loadThumbnail
import app.files2.FileInfo
import app.files2.FileSource
import app.recycler.LoadMoreAdapter
import app.res3.FilePickerComponent
import app.res3.FilePickerContract
import app.res3.R

/**
 * The picker sheet's two file lists. With a [listener] it is the strip of recent photos: one tile
 * per photo, tapped to select or unselect it, with [fileSource] (if given) as the first tile and the
 * next page asked for when the last photo is shown. Without one it is the list of chosen files,
 * one row each (config.fileInfoLayoutRes), where a row can be removed.
 */
class FilesAdapter(
    private val fileSource: FileSource?,
    private val filePickerInterface: FilePickerComponent,
    private val presenter: FilePickerContract.Presenter<Uri>,
    private val recyclerView: RecyclerView,
    private val listener: LoadMoreAdapter.LoadMoreListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Every file shown (photos of the strip, or rows of the chosen files list). */
    val imagesList = ArrayList<FileInfo>()

    /** The files that count as chosen: the tapped photos, or every row of the chosen files list. */
    val selectedImages = ArrayList<FileInfo>()

    private val isPhotoStrip = listener != null
    private val sourceTileCount = if (isPhotoStrip && fileSource != null) 1 else 0
    private var requestedOffset = -1

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** Rows of the chosen files list; each listed file counts as chosen. */
    fun setFiles(files: List<FileInfo>) {
        val start = imagesList.size
        imagesList.addAll(files)
        selectedImages.addAll(files)
        notifyItemRangeInserted(start + sourceTileCount, files.size)
    }

    /** The next page of photos for the strip. */
    fun setImageIds(imageIds: List<FileInfo>) {
        val start = imagesList.size
        imagesList.addAll(imageIds)
        notifyItemRangeInserted(start + sourceTileCount, imageIds.size)
    }

    override fun getItemCount(): Int = imagesList.size + sourceTileCount

    override fun getItemViewType(position: Int): Int = if (position < sourceTileCount) SOURCE_TILE else FILE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val config = presenter.config
        return Holder(when {
            viewType == SOURCE_TILE -> inflater.inflate(config.fileSourceItemLayoutRes, parent, false)
            isPhotoStrip -> inflater.inflate(R.layout.t_thumbnail, parent, false)
            else -> inflater.inflate(config.fileInfoLayoutRes ?: R.layout.t_file_info, parent, false)
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val config = presenter.config
        if (position < sourceTileCount) {
            val source = fileSource!!
            itemView.findViewById<TextView>(config.fileSourceNameViewRes)?.setText(source.nameResId)
            itemView.findViewById<ImageView>(config.fileSourceIconViewRes)?.setImageResource(source.iconResId)
            itemView.setOnClickListener { presenter.view?.onMaxCountReached(source.id) }
            return
        }
        val file = imagesList[position - sourceTileCount]
        if (isPhotoStrip) {
            val thumbnail = itemView.requireViewById<ImageView>(R.id.thumbnail)
            loadThumbnail(thumbnail, file.id, file.rotationAngle)
            itemView.isActivated = selectedImages.contains(file)
            itemView.setOnClickListener { toggle(file, itemView) }
            // The last photo on screen asks for the next page, once per page.
            if (position == itemCount - 1 && requestedOffset != imagesList.size) {
                requestedOffset = imagesList.size
                listener?.onLoadMore(imagesList.size)
            }
        } else {
            itemView.findViewById<TextView>(R.id.file_info_name)?.text = file.name
            itemView.findViewById<TextView>(R.id.file_info_size)?.text = formatFileSize(file.size, 1)
            itemView.findViewById<ImageView>(R.id.file_info_icon)?.let {
                loadFileThumbnail(it, file.uri, file.name, file.mimeType)
            }
            itemView.findViewById<View>(R.id.file_info_remove)?.setOnClickListener {
                remove(holder.bindingAdapterPosition)
            }
            itemView.setOnClickListener {
                if (!config.openFileOnFileInfoClick) return@setOnClickListener
                val intent = Intent(Intent.ACTION_VIEW).setDataAndType(file.uri, file.mimeType)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (intent.isSafeToOpen(itemView.context)) itemView.context.startActivity(intent)
            }
        }
    }

    /** Selects or unselects a photo of the strip, within the picker's file count. */
    private fun toggle(file: FileInfo, itemView: View) {
        val config = presenter.config
        if (selectedImages.remove(file)) {
            itemView.isActivated = false
        } else if (selectedImages.size + presenter.selectedUris.size < config.maxFileCount) {
            selectedImages.add(file)
            itemView.isActivated = true
        } else {
            presenter.view?.showMessage(R.string.max_number_of_allowed_selection, config.maxFileCount)
            return
        }
        presenter.view?.onSelectionChanged(selectedImages.size, config.maxFileCount, selectedImages)
    }

    /** Takes a chosen file out of the list and tells the presenter. */
    private fun remove(position: Int) {
        val index = position - sourceTileCount
        if (index < 0 || index >= imagesList.size) return
        val file = imagesList.removeAt(index)
        selectedImages.remove(file)
        notifyItemRemoved(position)
        presenter.onFileDeselected(position, 0, null, file)
        presenter.view?.onSelectionChanged(selectedImages.size, presenter.config.maxFileCount, selectedImages)
    }

    companion object {
        private const val SOURCE_TILE = 1
        private const val FILE = 2
    }
}
