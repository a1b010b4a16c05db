/*
 * Shows shape icons from a list of drawable resource ids and reports taps by position. Each item
 * is inflated from the shape item layout, and its image view forwards clicks to onShapeClick with
 * the item's index, which callers map back onto their own parallel lists.
 */
package ui.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import resources.AppResources

class ShapeAdapter(private val shapes: List<Int>, private val onShapeClick: ((shapeIndex: Int) -> Unit)) :
    RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShapeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ShapeViewHolder(layoutInflater.inflate(AppResources.LayoutIds.shape_item, parent, false))
    }

    override fun onBindViewHolder(holder: ShapeViewHolder, position: Int) {
        // Each list entry is used directly as a drawable resource id.
        holder.imageView.setImageResource(shapes[position])
    }

    override fun getItemCount(): Int {
        return shapes.size
    }

    inner class ShapeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val imageView: AppCompatImageView

        init {
            imageView = itemView.findViewById<AppCompatImageView>(AppResources.ViewIds.shape_image)!!
            imageView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // layoutPosition is NO_POSITION while an item is being removed or has not been laid
            // out yet, and then there is no index to report.
            if (layoutPosition != RecyclerView.NO_POSITION) {
                onShapeClick.invoke(layoutPosition)
            }
        }
    }
}
