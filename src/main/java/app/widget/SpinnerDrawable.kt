package app.widget

import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.zoho.meeting.MyApplication

/** A list's load-more spinner: the pull-to-refresh ring, in the size [style] names (0 large, 1 default). */
class SpinnerDrawable(style: Int) : CircularProgressDrawable(MyApplication.INSTANCE) {
    init {
        setStyle(style)
    }
}
