/*
 * Builds a three-tab formatting sheet for a shape, with fill color, shape format and text format
 * pages in a ViewPager linked to a TabLayout. Each page is given this fragment's arguments, so all
 * three work from what the caller passed in. The editor state comes from the activity in onAttach.
 * The done button sends a dismiss action through it so the bottom sheet closes.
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
import app.obtato.ShapeEditorFragment
import resources.AppResources
import whiteboard.editor.viewmodel.EditorState

@Injectable
public class ShapeFormatFragment : Fragment() {
    public lateinit var editorViewModel: EditorState

       override fun onAttach(context : Context) {
        super.onAttach(context)
        // Activity scope gives the same EditorState instance the editor itself uses, so the
        // dismiss action reaches it.
        editorViewModel = ViewModelProvider(activity!!).get(EditorState::class.java);
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.LayoutIds.formatTabs, container, false)
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var fragmentAdapter = PageAdapter(childFragmentManager)
        var toolPropertiesFragment: Fragment = FillColorFragment()
        var formatFragment: Fragment = ShapeEditorFragment()
        var textFragment: Fragment = TextFormatFragment()
        // The order of these calls fixes the tab positions: 0 fill, 1 format, 2 text, matching
        // getPageTitle.
        fragmentAdapter.addFragment(toolPropertiesFragment)
        fragmentAdapter.addFragment(formatFragment)
        fragmentAdapter.addFragment(textFragment)
        // Each page gets this fragment's arguments before the adapter first asks for it.
        toolPropertiesFragment.arguments = arguments
        formatFragment.arguments = arguments
        textFragment.arguments = arguments
        var viewPager = requireView().findViewById<ViewPager>(AppResources.ViewIds.viewPager)!!
        var btnDone = requireView().findViewById<ImageView>(AppResources.ViewIds.doneButton)!!;
        // A method reference works here because handleDoneClick takes the clicked View.
        btnDone.setOnClickListener(::handleDoneClick)
        viewPager.adapter = fragmentAdapter
        var tabLayout = requireView().findViewById<TabLayout>(AppResources.ViewIds.tabLayout)!!
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun handleDoneClick(view: View) {
        sendDoneEvent(view)
    }

    private fun sendDoneEvent(view: View) {
        editorViewModel.handleAction(EditorAction.ToolbarAction.DismissBottomSheet)
    }


    /**
     * getItem returns the same instances that were added, indexed by position, and getCount is the
     * list size.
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
                0 -> title = getString(AppResources.Strings.fillTabTitle)
                1 -> title = getString(AppResources.Strings.formatTabTitle)
                // Positions past 2 fall through the when and get a null title.
                2 -> title = getString(AppResources.Strings.textTabTitle)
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
