/*
 * Shows a fixed placeholder layout, inflated without attaching to the container, and has no state
 * or behavior of its own.
 */
package app.ixvalor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zoho.meeting.AppResources

class PlaceholderFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(AppResources.LayoutIds.fragmentPlaceholder, container, false)
    }
}
