package com.zoho.meeting.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * The rating poll's ten-star rating bar (RatingPollBinding.starRating10, in no file): a plain
 * rating bar; its star count comes from its layout.
 */
class ZRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRatingBar(context, attrs)
