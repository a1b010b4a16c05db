/*
 * Shows a grid of library images for one project, loading each through Glide with an authorized
 * request and outlining the selected item. The selection starts from the constructor and changes
 * on taps caught by each holder's gesture detector. A confirmed single tap selects the item,
 * reports its index and redraws every item. A double tap selects the item and hands the image
 * itself to onDoubleTap.
 */
package app.obtato

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.shape.selection.ServerUrls
import androidx.core.content.ContextCompat as PermissionChecker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl as ImageUrl
import com.bumptech.glide.load.model.LazyHeaders as HttpHeaders
import com.google.android.material.card.MaterialCardView
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import v80.LibraryImageResponse
import resources.AppResources

class LibraryImageAdapter(
    private val projectId: String,
    private val images: List<LibraryImageResponse>,
    private var selectedPosition: Int,
    private val onClick: (Int) -> Unit,
    private val onDoubleTap: (LibraryImageResponse) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Requires selectedPosition to be a valid index into images.
     */
    val selectedItem: LibraryImageResponse
        get() = images[selectedPosition]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            AppResources.LayoutIds.libraryImageItem,
            parent,
            false
        )

        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageHolder = holder as ImageViewHolder
        val libImgId = images[position]

        // Built per item from the image id and projectId, with img_type fixed at 1.
        val url =
            ServerUrls.baseUrl + "/imglib/view?lib_img_id=" + libImgId.libraryImageIdValue + "&project_id=" + projectId + "&img_type=1"


        // The Authorization header carries the current user's token from the accounts SDK, fetched
        // again on every bind.
        val glideUrl = ImageUrl(
            url,
            HttpHeaders.Builder()
                .addHeader(
                    "Authorization",
                    "Zoho-oauthtoken " + IAMOAuth2SDK.getInstance(holder.itemView.context)
                        .let { it.getToken(it.getCurrentUser()).token }
                ).build()
        )


        Glide.with(holder.itemView.context).load(glideUrl)
            .into(imageHolder.imageView)
        val materialCard = holder.itemView.findViewById<MaterialCardView>(AppResources.ViewIds.imageCard)!!

        // The stroke is chosen at bind time, so a change to selectedPosition shows only once the
        // items are rebound.
        if (position == selectedPosition) {
            materialCard.strokeColor = PermissionChecker.getColor(
                holder.itemView.context,
                AppResources.Colors.selectedStroke
            )
        } else {
            materialCard.strokeColor = PermissionChecker.getColor(
                holder.itemView.context,
                AppResources.Colors.unselectedStroke
            )
        }
    }


    inner class ImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<ImageView>(AppResources.ViewIds.libraryImage)!!


        val gestureDetector: GestureDetector
        init {
            // Every touch goes to the detector, and its result becomes the listener's return
            // value.
            itemView.setOnTouchListener { _, motionEvent ->
                gestureDetector.onTouchEvent(motionEvent)
            }
            this.gestureDetector = GestureDetector(
                itemView.context,
                object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true claims the gesture; without it the detector would not see the
                    // taps that follow.
                    override fun onDown(e: MotionEvent): Boolean {
                        return true
                    }

                    // Fires only after the double-tap timeout passes, so a double tap never also
                    // lands here.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        selectedPosition = layoutPosition
                        onClick.invoke(selectedPosition)
                        // Every item is rebound so that the old and new selection strokes both
                        // update.
                        notifyDataSetChanged()
                        return super.onSingleTapConfirmed(e)
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // Nothing is notified here, so the stroke stays on the previous item until
                        // the next rebind.
                        selectedPosition = layoutPosition
                        this@LibraryImageAdapter.onDoubleTap.invoke(images[layoutPosition])
                        return super.onDoubleTap(e)
                    }
                })
        }
    }
}
