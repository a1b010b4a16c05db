/*
 * Adapts a nullable list of IxvaLorNumberPojo entries into data-bound rows of the country_code
 * layout. onCreateViewHolder inflates each row and records the parent's context, which
 * onBindViewHolder later needs for the toll-free label, so binding depends on a row having been
 * created first. Binding splits each entry's text into a bracketed part and the rest, and hands
 * both, plus the shared click listener, to the row's binding.
 */
package app.recording

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CountryCodeBinding
import com.zoho.meeting.R
import com.zoho.meeting.data.IxvaLorNumberPojo
import androidx.databinding.DataBindingUtil

class CountryData(
    val ixvaLorNumbers: List<IxvaLorNumberPojo?>?,
    var clickListener: Country
) :
    RecyclerView.Adapter<CountryData.IxvaLorViewHolder>() {
    var context: Context? = null
    override fun onBindViewHolder(holder: IxvaLorViewHolder, position: Int) {
        val number = ixvaLorNumbers!![position]
        holder.binding.setCountry(clickListener)
        var number_name = number?.ixvaLorNumber ?: ""
        var number_code = ""
        // Null or empty number text skips parsing, so both bound values stay empty.
        if (number_name.length != 0) {
            // Example: "Alpha (12)" gives start 6 and end 9, so number_code becomes "12" and
            // number_name becomes "Alpha " once the bracketed span is removed.
            if (number_name.contains("(")) {
                val start = number_name.indexOf("(")
                val end = number_name.indexOf(")")
                number_code = number_name.substring(start + 1, end)
                val replace = number_name.substring(start, end + 1);
                number_name = number_name.replace(replace, "")
            } else {
                // Without brackets, only TOLLFREE entries get a label; all others bind an empty
                // second value.
                if (number?.type == "TOLLFREE") {
                    number_code = context!!.getString(R.string.toll_free)
                }
            }
        }
        holder.binding.setCountryCode(number_name)
        holder.binding.setCountryName(number_code)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return ixvaLorNumbers?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IxvaLorViewHolder {

        val binding: CountryCodeBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.country_code, parent, false
            )
        context = parent.context
        return IxvaLorViewHolder(binding)
    }

    inner class IxvaLorViewHolder(val binding: CountryCodeBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    interface Country {
        fun onNumberClick(value: String)
    }
}
