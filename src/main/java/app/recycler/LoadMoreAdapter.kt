/*
 * Wraps a RecyclerView adapter so that scrolling forward near the end of the list asks a listener
 * for more items, and shows a progress footer while those items load. The init block reads the
 * view's layout manager, adds a scroll listener that fires onLoadMore at most once per load, and
 * attaches itself as the adapter. The consumer answers by calling appendItems, which inserts the
 * rows, records whether more may follow and allows the next trigger. Subclasses supply the row
 * holders and binding, while the last position is bound as the footer, which bindFooter shows or
 * collapses from mHasMore and mLoading.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.res3.R
import kotlin.math.min

abstract class LoadMoreAdapter<T>(
    recyclerView: RecyclerView,
    private val listener: LoadMoreListener?
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Backing list for the data rows; its size is the whole item count, so the footer shares the
     * last data position rather than adding a slot.
     */
    var mItems = ArrayList<T>()
    private var mHasMore = true
    /**
     * Span count when the layout manager is a GridLayoutManager, otherwise -1, which tells
     * bindFooter to square the footer after layout.
     */
    var mSpanCount: Int = -1
    /**
     * When true, a hidden footer also gets 0x0 layout params so it takes no space.
     */
    var mCollapseHidden = true
    /**
     * Blocks repeated onLoadMore calls while a load is outstanding; only appendItems clears it.
     */
    private var mLoadTriggered = false
    /**
     * The footer is visible only while this flag and mHasMore are both true.
     */
    var mLoading: Boolean = false

    init {
        val layoutManager: RecyclerView.LayoutManager = recyclerView.layoutManager
            ?: throw IllegalArgumentException("LayoutManager not assigned for RecyclerView")

        // Removes any scroll listeners already on this RecyclerView, so the one added below is the
        // only one.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Example: 100 items, 10 attached children and last visible position 40 give 90 <= 90,
            // so onLoadMore(100) fires and the start offset is the current item count.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only forward scrolling, down or right, can trigger a load.
                if (dy > 0 || dx > 0) {
                    val totalCount = recyclerView.layoutManager!!.itemCount
                    // The cast holds for LinearLayoutManager and its subclass GridLayoutManager;
                    // any other manager throws ClassCastException here.
                    val lastVisiblePosition =
                        (recyclerView.layoutManager as LinearLayoutManager)
                            .findLastVisibleItemPosition()
                    val visibleCount = recyclerView.layoutManager!!.childCount

                    // if LoadMore is triggered,
                    // previous load should have finished
                    if (!mLoadTriggered)

                    // listener should be present
                        if (listener != null)

                        // and there should be more items to load
                            if (mHasMore) {

                                // pre-load next n items
                                val threshold = 50

                                // check if the last visible + n is enough to show footer
                                if (totalCount - visibleCount <= lastVisiblePosition + threshold) {

                                    // we have started load, so no more cycles required
                                    mLoadTriggered = true

                                    // notify the consumer
                                    listener.onLoadMore(totalCount)
                                }
                            }
                }
            }
        })

        // Connect dataset to the RecyclerView
        recyclerView.setAdapter(this)

        // Extra customizations
        mHasMore = true
        mSpanCount =
            if (layoutManager is GridLayoutManager) (layoutManager as GridLayoutManager?)!!.spanCount else -1
        mCollapseHidden = true
        mLoadTriggered = false
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * The last position gets HEADER_VIEW_TYPE, which onCreateViewHolder turns into the progress
     * footer holder.
     */
    override fun getItemViewType(position: Int): Int {
        // display footer on last item
        return if (position == itemCount - 1) HEADER_VIEW_TYPE else ITEM_VIEW_TYPE
    }

    /**
     * Example: with 20 items, appending 5 gives a count of 25, so the insert is reported at
     * positions 20 to 24; an empty list sets mHasMore to false and ends further triggers.
     */
    fun appendItems(items: List<T>) {
        mItems.addAll(items)
        notifyItemRangeInserted(itemCount - items.size, items.size)

        // indicate any more additions
        mHasMore = items.isNotEmpty()

        // rebind the footer
        notifyItemChanged(itemCount - 1)

        // enables additional loadMore triggers
        mLoadTriggered = false
    }

    /*
        Inserts data items before the current ones.
     */
    fun prependItems(items: List<T>) {

        // sanity check
        if (items.isNotEmpty()) {

            // make room at the start
            mItems.addAll(0, items)

            // let the consumer know
            notifyItemRangeInserted(0, items.size)
        }
    }

    /**
     * Chooses footer or row by the holder's class rather than by position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // if footer
        if (holder is ProgressViewHolder) {
            bindFooter(holder)
        } else {
            bindItem(holder, position)
        }
    }

    abstract fun bindItem(holder: ViewHolder, position: Int)
    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == HEADER_VIEW_TYPE) createFooterViewHolder(parent) else createItemViewHolder(
            parent,
            viewType
        )
    }

    /**
     * Makes the footer square once, using its laid-out width and height.
     */
    class FooterResizeListener(private val holder: ViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Unregisters first so the resize runs only once per registration.
            holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val layoutParams = holder.itemView.layoutParams
            // Example: a 300x120 footer becomes 120x120.
            val devSize = min(holder.itemView.width, holder.itemView.height)
            layoutParams.width = devSize
            layoutParams.height = devSize
            holder.itemView.layoutParams = layoutParams
        }
    }

    /**
     * Shows the footer at its inflated size while a load is running and more data may follow;
     * otherwise hides it.
     */
    fun bindFooter(holder: ViewHolder) {
        // if loading more data
        if (mHasMore && mLoading) {

            // make the view visible
            holder.itemView.visibility = View.VISIBLE
            if (holder is ProgressViewHolder) {
                // Restores the inflated size, since a previous collapse may have set it to 0x0.
                val layoutParams = holder.itemView.layoutParams
                layoutParams.width = holder.footerWidth
                layoutParams.height = holder.footerHeight
                holder.itemView.layoutParams = layoutParams
            }

            // and make it square once laid out when no span count is set
            if (mSpanCount == -1) holder.itemView.viewTreeObserver
                .addOnGlobalLayoutListener(FooterResizeListener(holder))
        }

        // not loading or nothing more to load
        else {

            // hide the view
            holder.itemView.visibility = View.GONE
            // Zero size removes the hidden footer's space in the layout.
            if (mCollapseHidden) {
                val layoutParams = holder.itemView.layoutParams
                layoutParams.height = 0
                layoutParams.width = 0
                holder.itemView.layoutParams = layoutParams
            }
        }
    }

    private fun createFooterViewHolder(parent: ViewGroup): ViewHolder {
        return ProgressViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.load_more_footer, parent, false)
        )
    }

    /**
     * Captures the inflated footer size at creation so bindFooter can restore it after collapsing.
     */
    class ProgressViewHolder(itemView: View) : ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.requireViewById(R.id.progress_bar)
        val footerWidth = itemView.layoutParams.width
        val footerHeight = itemView.layoutParams.height

    }

    /**
     * Receives requests for more data; startFrom is the item count when the trigger fired.
     */
    interface LoadMoreListener {
        fun onLoadMore(startFrom: Int)
    }

    companion object {
        val HEADER_VIEW_TYPE = 1
        val ITEM_VIEW_TYPE = 2
    }
}
