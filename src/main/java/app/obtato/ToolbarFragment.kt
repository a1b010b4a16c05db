/*
 * Base for fragments whose layout holds a toolbar. Once the view exists, it binds the toolbar to
 * the navigation controller and passes it to onToolbarReady. It also keeps one disposable
 * container for each start-stop cycle.
 */
package app.obtato

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.annotation.CallSuper
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import io.reactivex.disposables.CompositeDisposable
import resources.AppResources

abstract class ToolbarFragment : Fragment() {
    var disposables = CompositeDisposable()

    /**
     * This works only while the fragment has a view, and it throws before the view is created or
     * after it is destroyed.
     */
    val toolbar: Toolbar get() = view!!.findViewById<Toolbar>(AppResources.ViewIds.toolbar)!!

    abstract fun onToolbarReady(toolbar: Toolbar)

    override fun onStart() {
        super.onStart()
        // A fresh container is needed because a disposed CompositeDisposable disposes at once
        // anything added to it later.
        disposables = CompositeDisposable()
    }

    override fun onStop() {
        super.onStop()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Subclasses that override this must call super, or the toolbar is never bound and
     * onToolbarReady never runs.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(AppResources.ViewIds.toolbar)!!
        NavigationUI.setupWithNavController(toolbar, view.findNavController())
        onToolbarReady(toolbar)
    }
}
