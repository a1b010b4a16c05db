/*
 * Backs an email autocomplete list of meeting members. Each row is tagged with its Member and
 * shows that member's email. The filter searches a copy of the members taken at construction,
 * matching emails case-insensitively. publishResults then empties the adapter and refills it with
 * the matches. members points to the same list handed to ArrayAdapter, so the clear and add calls
 * made by the filter change what getItem and getCount return.
 */
package app.recording

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.AppResources
import com.zoho.meeting.data.Member
import java.util.Locale

class MemberSuggestionAdapter(context: Context, items: ArrayList<Member>) :
  ArrayAdapter<Member>(context, AppResources.LayoutIds.memberSuggestionItem, items) {

  private val members: List<Member> = items

  /**
   * Kept separate from the shown list so that each filter run searches every original member, even
   * after publishResults has cleared the displayed rows.
   */
  private val allMembers: MutableList<Member> = ArrayList(items)

  /**
   * One buffer reused by every filter run; it is emptied at the start of each run.
   */
  var filteredMembers: MutableList<Member> = ArrayList()

  override fun getItem(position: Int): Member {
    return members[position]
  }

  override fun getCount(): Int {
    return members.size
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getFilter(): Filter {
    return filter
  }

  override fun getView(position: Int, convertView1: View?, parent: ViewGroup): View {
    var convertView = convertView1
    try {
      if (convertView == null) {
        // The adapter's context must be an Activity for this cast to succeed.
        val inflater = (context as Activity).layoutInflater
        convertView = inflater.inflate(
          AppResources.LayoutIds.memberSuggestionItem,
          parent,
          false,
        )
      }
      val viewHolder: Member = getItem(position)
      // The Member stored under memberTag lets code that holds only the row view recover which
      // member it shows.
      convertView?.setTag(AppResources.ViewIds.memberTag, viewHolder)
      val memberName = convertView?.findViewById<TextView>(AppResources.ViewIds.memberEmail) as TextView
      memberName.setText(viewHolder.email)
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // Covers the case where the try block threw before a view was inflated, so a view is still
    // returned.
    if (convertView == null) {
      val inflater = (context as Activity).layoutInflater
      convertView = inflater.inflate(
        AppResources.LayoutIds.memberSuggestionItem,
        parent,
        false,
      )
    }

    return convertView!!
  }

  private val filter: Filter = object : Filter() {
    // A UserData result yields its email, or "" when the email is null; a String yields itself.
    override fun convertResultToString(resultValue: Any): CharSequence {
      return when (resultValue) {
        is UserData -> resultValue.email ?: ""
        is String -> resultValue
        else -> ""
      }
    }

    override fun performFiltering(constraints: CharSequence?): FilterResults {
      // A null constraint skips matching and returns empty results with count 0, which
      // publishResults handles by clearing the list. For example, the constraint "Bo" keeps any
      // member whose lowercased email contains "bo", such as one containing "bob".
      constraints?.let {
        filteredMembers.clear()
        for (member in allMembers) {
          // Members whose email is null are never matched.
          member.email?.let { email ->
            if (email.lowercase(Locale.ROOT)
                .contains(it.toString().lowercase(Locale.ROOT))
            ) {
              filteredMembers.add(member)
            }
          }
        }
        val filterResults = FilterResults()
        // The buffer itself is published rather than a copy, so the next filter run clears the
        // same list.
        filterResults.values = filteredMembers
        filterResults.count = filteredMembers.size
        return filterResults
      }
      return FilterResults()
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, filterResults: FilterResults) {
      // When nothing matches, the adapter is emptied rather than left holding the previous
      // suggestions.
      if (filterResults.count > 0) {
        clear()
        val filteredList = filterResults.values as ArrayList<Member>
        for (member in filteredList) {
          add(member)
        }
        notifyDataSetChanged()
      } else {
        clear()
        notifyDataSetChanged()
      }
    }
  }
}
