/*
 * Shows gallery media as a grid of thumbnails and lets the user pick items, either one at a time
 * or by toggling several. setItems replaces the list, onCreateViewHolder inflates each cell, and
 * onBindViewHolder loads the thumbnail with Glide, draws the type badge and selection overlay, and
 * wires the click handlers. Those handlers share the selectedItems set: every add must first pass
 * the selection-limit check and then checkFileAndSelect, which vets type, size and duration before
 * running the add. Each change is reported through SelectionListener, flagged as either
 * toggle-mode or a single pick.
 */
package app.picker

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.feedback.ToastUtils
import app.media.getMimeType
import app.media.ui.ChatUtils
import app.media.ui.DimensionUtils
import app.resources6.MediaPicker
import app.resources6.R
import app.ui.binding.GalleryItemBinding
import com.bumptech.glide.Glide
import com.zoho.media.picker.PickerOptions
import com.zoho.media.picker.ui.fragments.GalleryFragment
import java.io.File
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

class GalleryAdapter(
    private val longPressSelectEnabled: Boolean,
    private val alreadySelectedCount: Int,
    private val selectedFiles: MutableSet<String> = mutableSetOf(),
    private val pickerOptions: PickerOptions,
    private val selectionListener: SelectionListener? = null
) : RecyclerView.Adapter<GalleryAdapter.ItemViewHolder>() {


    /**
     * The list currently shown; in this adapter it is only ever replaced as a whole, by setItems.
     */
    private var items = listOf<GalleryFragment.GalleryItem>()
    /**
     * Items picked in this adapter, matched by GalleryItem equality; a non-empty set switches
     * plain clicks into toggle mode. This same set object is handed to the listener, so receivers
     * see any later changes to it.
     */
    val selectedItems = mutableSetOf<GalleryFragment.GalleryItem>()

    companion object {
        // Longest item duration that checkFileAndSelect accepts: 540 × 1000 = 540,000 ms, which is
        // nine minutes.
        const val MAX_VIDEO_DURATION_MS = 540 * 1000
    }

    fun setItems(newItems: List<GalleryFragment.GalleryItem>) {
        items = newItems
        // Redraws every cell, so each bound cell's selection state is rebuilt from selectedItems.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Receives the selection after each change; isLongPress is true for toggle-mode changes,
     * including plain clicks while a selection exists, and false for a single pick.
     */
    fun interface SelectionListener {
        fun onSelectionChanged(selectedItems: Set<GalleryFragment.GalleryItem>, isLongPress: Boolean)
    }

    /**
     * Compares two item lists for DiffUtil: rows are the same item when their paths match, and
     * unchanged when the items are equal.
     */
    class DiffCallback(
        private val oldItems: List<GalleryFragment.GalleryItem>,
        private val newItems: List<GalleryFragment.GalleryItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].path == newItems[newItemPosition].path
    }

    /**
     * Turns a byte count into a short label by picking the power of 1024 from the base-1024
     * logarithm. Example: 1536 gives a logarithm of about 1.06, truncated to 1, so 1536 / 1024 =
     * 1.5 and the result is "1.5 kB"; 500 gives group 0 and "500 B". Zero or negative sizes return
     * "0" with no unit.
     */
    fun formatFileSize(sizeBytes: Long): String {
        if (sizeBytes <= 0) return "0"

        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        val digitGroups = (log10(sizeBytes.toDouble()) / log10(1024.0)).toInt()

        // The pattern keeps at most one decimal place and adds grouping separators, so a value
        // such as 1000 prints as 1,000.
        return DecimalFormat("#,##0.#").format(
            sizeBytes / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // Thumbnail target is 100 dp converted to pixels and is used for both width and height.
        val size = DimensionUtils.dpToPx(100).toInt()
        // Derived from the file's last-modified time and attached to the Glide request below.
        val signature = em.e_2(
            File(item.path).lastModified()
        )
        Glide.with(holder.binding.root.context)
            .asDrawable()
            .load(item.path)
            .d(
                bm.j_2()
                    .B0(size, size)
            )
            .Q1(0.5f)
            .i()
            .q(kl.j_2.d)
            .L0(signature)
            .t(sl.q_2.c)
            .s()
            .into(holder.binding.imageView)

        // Badge choice: an item whose type is 3 takes precedence and shows the video badge with
        // its formatted duration; otherwise any path containing "gif" in any letter case gets the
        // GIF badge. Every branch sets both the badge and the duration text, so a recycled holder
        // does not keep the previous item's badge.
        when {
            item.type == 3 -> {
                holder.binding.typeIcon.visibility = View.VISIBLE
                holder.binding.typeIcon.setImageResource(
                    R.drawable.ic_video_indicator
                )
                holder.binding.durationText.text = item.durationFormatted
            }

            item.path.contains("gif", ignoreCase = true) -> {

                holder.binding.typeIcon.visibility = View.VISIBLE
                holder.binding.typeIcon.setImageResource(
                    R.drawable.ic_gif_indicator
                )
                holder.binding.durationText.text = null
            }

            else -> {
                holder.binding.typeIcon.visibility = View.GONE
                holder.binding.durationText.text = null
            }
        }

        // The overlay and check mark are set in both directions because holders are reused for
        // other positions.
        if (selectedItems.contains(item)) {
            holder.binding.selectionOverlay.visibility = View.VISIBLE
            holder.binding.selectionCheck.visibility = View.VISIBLE
        } else {
            holder.binding.selectionOverlay.visibility = View.GONE
            holder.binding.selectionCheck.visibility = View.GONE
        }

        // A long press toggles the item in or out of selectedItems, and a non-empty set then puts
        // plain clicks into toggle mode as well.
        if (longPressSelectEnabled) {
            holder.binding.imageView.setOnLongClickListener { view ->
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item)
                    holder.binding.selectionOverlay.visibility = View.GONE
                    holder.binding.selectionCheck.visibility = View.GONE
                } else {
                    // Check selection limit
                    if (selectedItems.size + alreadySelectedCount + 1 > pickerOptions.maxSelectionAllowed) {
                        // The limit also counts items picked earlier outside this adapter.
                        // Example: with a limit of 10, 3 already selected and 6 here, 6 + 3 + 1 =
                        // 10 is allowed; with 7 here, 11 exceeds the limit and only the toast
                        // shows.
                        Toast.makeText(
                            holder.binding.root.context,
                            holder.itemView.context.getString(
                                R.string.max_selection_reached,
                                pickerOptions.maxSelectionAllowed.toString()
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The add and the overlay update run only if the file passes the type,
                        // size and duration checks.
                        checkFileAndSelect(view.context, item) {
                            selectedItems.add(item)
                            holder.binding.selectionOverlay.visibility = View.VISIBLE
                            holder.binding.selectionCheck.visibility = View.VISIBLE
                        }
                    }
                }

                // Called after every long press, with the live set, including when the limit or a
                // file check blocked the add.
                selectionListener?.onSelectionChanged(selectedItems, true)

                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }

        // While a selection exists, a click toggles the item just like a long press; with no
        // selection it tries a one-item pick that never enters selectedItems.
        holder.binding.imageView.setOnClickListener { view ->
            if (selectedItems.isNotEmpty()) {
                // We're in multi-select mode
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item)
                    holder.binding.selectionOverlay.visibility = View.GONE
                    holder.binding.selectionCheck.visibility = View.GONE
                } else {
                    // Check selection limit
                    if (selectedItems.size + alreadySelectedCount + 1 > pickerOptions.maxSelectionAllowed) {
                        Toast.makeText(
                            holder.binding.root.context,
                            holder.itemView.context.getString(
                                R.string.max_selection_reached,
                                pickerOptions.maxSelectionAllowed.toString()
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        checkFileAndSelect(view.context, item) {
                            selectedItems.add(item)
                            holder.binding.selectionOverlay.visibility = View.VISIBLE
                            holder.binding.selectionCheck.visibility = View.VISIBLE
                        }
                    }
                }
                selectionListener?.onSelectionChanged(selectedItems, true)
            } else {
                // Single select mode
                checkFileAndSelect(view.context, item) {
                    // Sends a fresh one-item set with false, leaving selectedItems empty.
                    selectionListener?.onSelectionChanged(mutableSetOf(item), false)
                }
            }
        }
    }

    inner class ItemViewHolder(val binding: GalleryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = GalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        ChatUtils.applyStyle(binding.imageView, 5)
        /**
         * When a media handler is set, its value tints the selection overlay; otherwise the
         * layout's own tint stays.
         */
        MediaPicker.mediaHandler?.let {
            binding.selectionOverlay.backgroundTintList =
                ColorStateList.valueOf(it.getIconResId())
        }
        return ItemViewHolder(binding)
    }

    public override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        // Clears the old thumbnail so a reused cell shows nothing until the next load finishes.
        holder.binding.imageView.setImageDrawable(null)
    }

    /**
     * Runs function only if the item passes three checks in order, showing a toast and returning
     * at the first failure. The MIME type must contain image/ or video/ and must not contain tiff,
     * wmv or avi. A GIF or WebP image must not exceed pickerOptions.maxAllowedFileSize. A known
     * duration must not exceed MAX_VIDEO_DURATION_MS. Other images pass whatever their size, and
     * items with a null duration skip the last check.
     */
    fun checkFileAndSelect(
        context: Context,
        item: GalleryFragment.GalleryItem,
        function: () -> Unit
    ) {
        // Holds the MIME type of the file, which the checks below match by case-insensitive
        // substring.
        val extn = getMimeType(File(item.path))
        if (!(extn.contains("image/", ignoreCase = true) || extn.contains(
                "video/",
                ignoreCase = true
            )) || extn.contains("tiff", ignoreCase = true) || extn.contains("wmv", ignoreCase = true) || extn.contains(
                "avi",
                ignoreCase = true
            )
        ) {
            ToastUtils.showToast(context, R.string.unsupported_file_type, context, Toast.LENGTH_SHORT)
            return
        } else if (extn.contains(
                "image",
                ignoreCase = true
            ) && (extn.contains("gif", ignoreCase = true) || extn.contains("webp", ignoreCase = true)) && item.size > pickerOptions.maxAllowedFileSize
        ) {
            Toast.makeText(
                context,
                context.getString(R.string.max_file_size_exceeded, formatFileSize(pickerOptions.maxAllowedFileSize)),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else if (item.duration != null && item.duration > MAX_VIDEO_DURATION_MS) {
            ToastUtils.showToast(context, R.string.video_duration_exceeded, context, Toast.LENGTH_SHORT)
            return
        }

        function()
    }
}
