/*
 * Reuses the stroke panel with its header icon and toolbar hidden, and opens the color picker
 * through navigation.
 */
package app.obtato

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.zoho.whiteboardeditor.view.BaseStrokeFragment
import resources.AppResources

class PlaceholderFragment : BaseStrokeFragment() {
    override fun openColorPicker() {
        val current = requireView().findNavController().currentBackStackEntry
        // Navigates only from the source destination, so a repeated call while the picker is
        // already on top does not stack another copy.
        if (current?.destination?.id == AppResources.ViewIds.sourceDestination) {
            requireView().findNavController().navigate(AppResources.ViewIds.colorPickerDestination)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(AppResources.ViewIds.headerIcon)!!.visibility = View.GONE
        view.findViewById<Toolbar>(AppResources.ViewIds.toolbar)!!.visibility = View.GONE
    }
}
