package base

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's screens that show a generated binding B and hold one view model V: each names
 * its layout, the id its binding gives the view model and the view model itself.
 */
abstract class BaseActivity<B : ViewBinding, V : BaseViewModel> : AppCompatActivity() {
    abstract val layoutId: Int

    /** The screen's theme; the framework's ContextThemeWrapper holds the same getter. */
    abstract override fun getThemeResId(): Int

    abstract val viewModel: V
}
