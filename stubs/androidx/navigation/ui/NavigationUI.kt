/*
 * Stand-in for androidx.navigation:navigation-ui's NavigationUI (the library is not served here), over the served
 * navigation-runtime: only setupWithNavController(Toolbar, NavController), which the editor's panels call. The toolbar
 * shows the current destination's label and, away from the graph's start destination, an up button that navigates up;
 * it follows destination changes while the toolbar lives.
 */
package androidx.navigation.ui

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import java.lang.ref.WeakReference

object NavigationUI {
    @JvmStatic
    fun setupWithNavController(toolbar: Toolbar, navController: NavController) {
        val toolbarRef = WeakReference(toolbar)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: androidx.navigation.NavDestination, arguments: android.os.Bundle?) {
                val bar = toolbarRef.get()
                if (bar == null) {
                    controller.removeOnDestinationChangedListener(this)
                    return
                }
                destination.fillInLabel(bar.context, arguments)?.let { bar.title = it }
                val topLevel = controller.graph.findStartDestination().id == destination.id
                if (topLevel) {
                    bar.navigationIcon = null
                } else {
                    bar.navigationIcon = DrawerArrowDrawable(bar.context).apply { progress = 1f }
                    bar.setNavigationContentDescription(androidx.appcompat.R.string.abc_action_bar_up_description)
                }
            }
        })
        toolbar.setNavigationOnClickListener { navController.navigateUp() }
    }
}
