/*
 * Shows feed entries as RecyclerView rows built from a tweet item layout, and scales the text and
 * avatar to the given shape width. onCreateViewHolder inflates a row without attaching it, and the
 * holder caches its views. onBindViewHolder fills those views from the entry at the given position
 * and starts an asynchronous Glide load of the avatar URL. The list is kept by reference, so the
 * row count follows its current size.
 */
package com.zoho.shapes.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zoho.meeting.R

class TwitterFeedAdapter(private val feedDataList: ArrayList<FeedDataObject>, val shapeWidth: Float) : RecyclerView.Adapter<TwitterFeedAdapter.TwitterFeedHolder>() {

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    class TwitterFeedHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once per holder and may be null; binding asserts with !! that all
         * four exist.
         */
        internal val userImage: ImageView? = itemView.findViewById(R.id.user_image)
        internal val userName: TextView? = itemView.findViewById(R.id.user_name)
        internal val tweet: TextView? = itemView.findViewById(R.id.tweet)
        internal val time: TextView? = itemView.findViewById(R.id.time)

    }

    override fun onBindViewHolder(holder: TwitterFeedHolder, position: Int) {

        holder.userName!!.text = feedDataList[position].userName
        // Text sizes are in the default scaled-pixel unit: a width of 600 gives 10, about 8.6 and
        // 7.5.
        holder.userName.textSize = shapeWidth/60

        holder.tweet!!.text = feedDataList[position].tweet
        holder.tweet.textSize = shapeWidth/70

        holder.time!!.text = feedDataList[position].time
        holder.time.textSize = shapeWidth/80

        holder.userImage!!.layoutParams.width = (shapeWidth/10).toInt()
        holder.userImage.layoutParams.height = (shapeWidth/10).toInt()

        Glide.with(holder.itemView.context)
            .load(feedDataList[position].dpUrl)
            .into(holder.userImage)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwitterFeedHolder {
        val inflater = LayoutInflater.from(parent.context)

        val twitterLayout = inflater.inflate(R.layout.twitter_feed_item, parent, false)
        return TwitterFeedHolder(twitterLayout)
    }

    override fun getItemCount(): Int {
        return feedDataList.size
    }
}
