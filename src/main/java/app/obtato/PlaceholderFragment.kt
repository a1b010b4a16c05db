package app.obtato

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.zoho.whiteboardeditor.view.BaseStrokeFragment
import res.AppResources

class PlaceholderFragment : BaseStrokeFragment() {
    override fun openColorPicker() {
        // Navigates only while the source destination is current, so repeated calls from another
        // destination do not push a second color picker.
        val current = androidx.navigation.fragment.d_2.a(this).J()
        if (current?.b?.e == AppResources.ViewIds.sourceDestination) {
            androidx.navigation.fragment.d_2.a(this).b0(AppResources.ViewIds.colorPickerDestination)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the header icon and the toolbar from the base layout are hidden in this fragment.
        requireView().findViewById<ImageView>(AppResources.ViewIds.headerIcon).visibility = View.GONE
        view.findViewById<Toolbar>(AppResources.ViewIds.toolbar).visibility = View.GONE
    }
}
