package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.zoho.meeting.R

/**
 * One onboarding page of the launch screen; the screen sets its caption and picture as the
 * pager reaches it.
 */
class SplashScreenFragment : Fragment() {

    class Binding(val root: View, val splashTitle: TextView, val splashImage: ImageView)

    private var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_splash_screen, container, false)
        binding = Binding(root, ViewCompat.requireViewById(root, R.id.splashTitle), ViewCompat.requireViewById(root, R.id.splashImage))
        return root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The page's views; throws while the page has no view. */
    fun requireBinding(): Binding =
        binding ?: throw IllegalStateException("SplashScreenFragment has no view")
}
