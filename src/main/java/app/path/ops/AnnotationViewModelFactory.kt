/*
 * Creates the requested ViewModel by reflection. It prefers a fake singleton found by class name
 * and otherwise uses the injected transform. modelClass must have a public constructor that takes
 * a BitmapTransform.
 */
package app.path.ops

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AnnotationViewModelFactory(
    private val izaImageAnnotationAction: BitmapTransform,
) : ViewModelProvider.Factory {
    @Override
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any exception here, including a missing class, a missing field or a bad cast, falls back
        // to the injected transform.
        var action: BitmapTransform = try {
            Class.forName("com.zoho.zennonix.screenshotTesting.ImageAnnotationActionFake")
                .getDeclaredField("INSTANCE").get(null) as BitmapTransform
        } catch (e: Exception) {
            izaImageAnnotationAction
        }
        return modelClass.getConstructor(BitmapTransform::class.java).newInstance(action)
    }
}
