/*
 * Shows a list of menu labels in a bottom sheet dialog. The caller must set menuList before the
 * view is created; onCreateView then builds a vertical RecyclerView and hands the labels, the
 * activity and the dialog to a MenuAdapter. In onStart, once the dialog exists, the sheet is set
 * to full width and content height, and the decor view's measured height is passed to the sheet
 * behavior.
 */
package app.ixvalor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MenuListBinding
import app.recording.MenuAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.meeting.AppResources
import theme.ThemeResources

class MenuBottomSheetDialogFragment : BottomSheetDialogFragment() {
    lateinit var binding: MenuListBinding
    lateinit var bottomSheet: View
    /**
     * Set by the caller after newInstance and before the view is created. If it is unset, the list
     * is shown with no adapter and stays empty.
     */
    lateinit var menuList: ArrayList<String>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(AppResources.LayoutIds.menuList, container,false  )
        binding = MenuListBinding.bind(view)
        with (binding.menuRecyclerView) {
            layoutManager = LinearLayoutManager(this@MenuBottomSheetDialogFragment.context)
            if (::menuList.isInitialized) {
                // The dialog is passed in so the adapter can work with the sheet that contains it.
                val menuAdapter = MenuAdapter(requireActivity(), menuList, dialog)
                binding.menuRecyclerView.adapter = menuAdapter
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The dialog is looked up in onStart rather than onCreateView, because the sheet view
        // exists only after the dialog has been built.
        val dialog = dialog as BottomSheetDialog?
        dialog?.run {
            // Throws if the dialog has no view with the bottom sheet id.
            bottomSheet = findViewById(ThemeResources.ViewIds.bottomSheet)!!
            val layoutParams = bottomSheet.layoutParams
            layoutParams?.run {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Uses the decor view's height as already measured at this point; before the first
            // layout pass this can be 0.
            BottomSheetBehavior.from(bottomSheet).p1(requireActivity().window.decorView.measuredHeight)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
    companion object {
        fun newInstance(): MenuBottomSheetDialogFragment = MenuBottomSheetDialogFragment()
    }
}
