// Stand-in for navigation-fragment's FragmentNavigator (androidx.navigation:navigation-fragment is not served here), written
// over navigation-runtime's Navigator API with only what the whiteboard editor's navigation host needs: each destination's
// fragment is added to one container over the ones below it (so the editor stays under its sheets), and popping a destination
// pops its fragment transaction.
package androidx.navigation.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("fragment")
class FragmentNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
) : Navigator<FragmentNavigator.Destination>() {

    override fun createDestination(): Destination = Destination(this)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        for (entry in entries) {
            val fragment = fragmentManager.fragmentFactory.instantiate(context.classLoader, (entry.destination as Destination).className!!)
            fragment.arguments = entry.arguments
            val transaction = fragmentManager.beginTransaction().setReorderingAllowed(true).add(containerId, fragment, entry.id)
            // The first destination is the host's content; each later one can be popped off it.
            if (state.backStack.value.isEmpty()) transaction.commitNow() else transaction.addToBackStack(entry.id).commit()
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        fragmentManager.popBackStack(popUpTo.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        state.pop(popUpTo, savedState)
    }

    /** A destination shown as a fragment of [className]. */
    @NavDestination.ClassType(Fragment::class)
    class Destination(navigator: Navigator<out Destination>) : NavDestination(navigator) {
        var className: String? = null
    }
}
