package app.obtato

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import disposal.DisposableSet
import n.i_2
import resources.AppResources

abstract class ToolbarFragment : Fragment() {
    /**
     * Recreated in every onStart because a disposed set is replaced rather than reused.
     */
    var disposables = DisposableSet(0)

    /**
     * Throws if the fragment has no view yet or has lost it.
     */
    val toolbar: Toolbar get() = view!!.findViewById(AppResources.ViewIds.toolbar)

    abstract fun onToolbarReady(toolbar: Toolbar)

    override fun onStart() {
        super.onStart()
        disposables = DisposableSet(0)
    }

    override fun onStop() {
        super.onStop()
        // Clears subscriptions made while started, so none run after the fragment stops.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    @i_2
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(AppResources.ViewIds.toolbar)
        jf.q_2.A(toolbar, androidx.navigation.fragment.d_2.a(this))
        // Subclasses get the toolbar only after it is wired to the fragment's navigation
        // controller.
        onToolbarReady(toolbar)
    }
}
