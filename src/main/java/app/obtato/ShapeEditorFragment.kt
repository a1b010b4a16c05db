package app.obtato

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.zoho.whiteboardeditor.view.BaseStrokeFragment
import resources.AppResources

class ShapeEditorFragment : BaseStrokeFragment() {
    override fun openColorPicker() {
        // Navigates only while the current destination is the shape editor, so a repeated call
        // does not open the colour picker twice.
        if (androidx.navigation.fragment.d_2.a(this).J()?.b?.e == AppResources.ViewIds.shapeEditorFragment) {
            androidx.navigation.fragment.d_2.a(this).b0(AppResources.ViewIds.colorPickerFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the header image and stroke toolbar shown by the base fragment.
        requireView().findViewById<ImageView>(AppResources.ViewIds.headerImage).visibility = View.GONE
        view.findViewById<Toolbar>(AppResources.ViewIds.strokeToolbar).visibility = View.GONE
    }
}
