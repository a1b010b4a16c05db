/*
 * Inflates the view_pager_item layout without attaching it to the container, binds it, and exposes
 * the binding through a public field.
 */
package app.webinar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ViewPagerItemBinding
import com.zoho.meeting.AppResources

class BindingFragment : Fragment() {

    /**
     * Set only inside onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewPagerItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(
            AppResources.LayoutIds.view_pager_item,
            container,
            false
        )
        binding = ViewPagerItemBinding.bind(view)
        return view
    }
}
