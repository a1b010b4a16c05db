/*
 * Shows the stroke editor from BaseStrokeFragment with its header image and stroke toolbar hidden.
 * It opens the color picker through the navigation controller, but only while the shape editor is
 * the current destination.
 */
package app.obtato

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.zoho.whiteboardeditor.view.BaseStrokeFragment
import resources.AppResources

class ShapeEditorFragment : BaseStrokeFragment() {
    override fun openColorPicker() {
        // The navigation runs only when the current back-stack destination is the shape editor, so
        // a second call made after the picker is already on top does nothing.
        if (requireView().findNavController().currentBackStackEntry?.destination?.id == AppResources.ViewIds.shapeEditorFragment) {
            requireView().findNavController().navigate(AppResources.ViewIds.colorPickerFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(AppResources.ViewIds.headerImage)!!.visibility = View.GONE
        view.findViewById<Toolbar>(AppResources.ViewIds.strokeToolbar)!!.visibility = View.GONE
    }
}
