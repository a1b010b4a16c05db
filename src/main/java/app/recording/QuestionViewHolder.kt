package app.recording

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.meeting.R

/**
 * One question row (layout question_item) of QuestionAdapter: the question, its time, who asked it and its answers'
 * container. Views are looked up once per holder.
 */
class QuestionViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
  val questionView: TextView? = view.findViewById(R.id.tv_question)
  val timeView: TextView? = view.findViewById(R.id.tv_question_time)
  val questionedByView: TextView? = view.findViewById(R.id.tv_questioned_by)
  val answersContainer: LinearLayout = view.requireViewById(R.id.ll_answers)
}
