/*
 * Builds a two-tab formatting sheet for an image inside a bottom sheet. The view is inflated from
 * a shared tab layout. onViewCreated then fills a PageAdapter with a shape style page and a
 * placeholder page, gives the adapter to the ViewPager and links the TabLayout to it, so tab
 * titles come from getPageTitle. The editor state is fetched from the activity in onAttach, and
 * the done button sends a dismiss action through it.
 */
package com.zoho.whiteboardeditor.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.canvas.event.EditorAction
import inject.Injectable
import app.obtato.PlaceholderFragment
import app.obtato.ShapeStyleFragment
import resources.AppResources
import whiteboard.editor.viewmodel.EditorState

@Injectable
public class ImageFormatFragment : Fragment() {

    public lateinit var editorViewModel: EditorState

    private fun handleDoneClick(view: View) {
        sendDoneEvent(view)
    }

    private fun sendDoneEvent(view: View) {
        editorViewModel.handleAction(EditorAction.ToolbarAction.DismissBottomSheet)
    }

    override fun onAttach(context : Context) {
        super.onAttach(context)
        // Scoped to the activity rather than to this fragment, so the dismiss action reaches the
        // same EditorState the rest of the editor uses.
        editorViewModel = ViewModelProvider(activity!!).get(EditorState::class.java);
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.LayoutIds.formatTabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var fragmentAdapter = PageAdapter(childFragmentManager)
        var styleFragment: Fragment = PlaceholderFragment()
        fragmentAdapter.addFragment(ShapeStyleFragment())
        fragmentAdapter.addFragment(styleFragment)
        // Only the placeholder page receives this fragment's arguments; the style page is created
        // without any.
        styleFragment.arguments = arguments
        var viewPager = requireView().findViewById<ViewPager>(AppResources.ViewIds.viewPager)!!
        var btnDone = requireView().findViewById<ImageView>(AppResources.ViewIds.doneButton)!!
        // Any tap on the done button dismisses the bottom sheet; the clicked view is passed along
        // but not used to build the action.
        btnDone.setOnClickListener { clickedView -> handleDoneClick(clickedView) }
        viewPager.adapter = fragmentAdapter
        var tabLayout = requireView().findViewById<TabLayout>(AppResources.ViewIds.tabLayout)!!
        tabLayout.setupWithViewPager(viewPager)
    }

    
    /**
     * Pages appear in the order addFragment was called, and getPageTitle assumes index 0 is the
     * style page and index 1 the second page.
     */
    inner class PageAdapter : FragmentPagerAdapter {

        val pages = ArrayList<Fragment>()

        
        constructor(fm: FragmentManager) : super(fm, 0) {
        }

        override fun getCount(): Int {
            return pages.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            var title: CharSequence? = null
            when (position) {
                0 -> title = getString(AppResources.Strings.styleTabTitle)
                // Positions past 1 fall through the when and get a null title.
                1 -> title = getString(AppResources.Strings.formatTabTitle)
            }
            return title
        }

        override fun getItem(position: Int): Fragment {
            return pages.get(position)
        }

        fun addFragment(fragment: Fragment) {
            pages.add(fragment)
        }

    }

}
