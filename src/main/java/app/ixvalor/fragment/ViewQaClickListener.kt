package app.ixvalor.fragment

import android.view.View

/** The "view Q&A" button of the questions-updated notice (QuestionsFragment2): the questions load again (onRetryClicked). */
class ViewQaClickListener(private val fragment: QuestionsFragment2) : View.OnClickListener {
    override fun onClick(view: View) = fragment.onRetryClicked(view)
}
