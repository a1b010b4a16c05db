/*
 * Hosts a poll screen: the view is inflated through data binding, and the fragment subscribes as
 * an observer of the bound view model when one is present. Once the view exists, the
 * SessionManager fragment held in pollContent is placed into the poll container as a child
 * fragment. The close icon routes to the host activity's back handling, so closing behaves like
 * pressing back.
 */
package app.ixvalor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.binding.MeetingPollBinding
import com.zoho.meeting.AppResources
import poll.ui.SessionManager
import java.util.Observable
import java.util.Observer

class MeetingPollFragment : Fragment(), Observer {

    lateinit var binding: MeetingPollBinding
    var pollContent: SessionManager = SessionManager()

    private fun navigateBack(view: View) {
        requireActivity().onBackPressed()
    }

    private fun registerObserver(observable: Observable) {
        observable.addObserver(this)
    }

    override fun update(observable: Observable?, arg: Any?) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates the layout without attaching it to the container, because the fragment manager
        // attaches the returned root itself. The observer is registered only when the binding
        // already holds a view model; a null view model leaves the fragment unsubscribed.
        binding = DataBindingUtil.inflate(inflater, AppResources.LayoutIds.meetingPoll, container, false)
        (binding.viewModel)?.let(this@MeetingPollFragment::registerObserver)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the child fragment manager so the poll content belongs to this fragment's
        // lifecycle. The transaction is added to the back stack, so a back press can pop the
        // content before this fragment goes away.
        childFragmentManager.commit {
            replace(AppResources.ViewIds.pollContainer, pollContent)
            addToBackStack(null)
        }
        // Runs the commit right away rather than on a later frame, so the poll content is in place
        // before the close listener is wired.
        childFragmentManager.executePendingTransactions()
        binding.closeIcon.setOnClickListener(this@MeetingPollFragment::navigateBack)
    }

    companion object {
        fun newInstance() = MeetingPollFragment()
    }
}
