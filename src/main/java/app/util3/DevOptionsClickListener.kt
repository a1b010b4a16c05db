/*
 * Counts taps on a view to unlock a dev options screen. Each tap restarts a 4000 ms timer that
 * sets the count back to zero, so the taps must come in quick succession. From the 13th tap on,
 * one reused toast shows progress. Once the stored flag is set, every later tap opens
 * DevOptionsFragment instead of counting.
 */
package app.util3

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zoho.meeting.MyApplication
import sharedpreference.PreferenceStore

class DevOptionsClickListener(
    private val activity: AppCompatActivity
) : View.OnClickListener {
    var clickCount = 0
    val toast: Toast = Toast.makeText(MyApplication.getInstance(), "", Toast.LENGTH_SHORT)
    var requiredClicks = 15
    private val resetRunnable = Runnable { clearClickCount() }

    override fun onClick(view: View?) {
        // Removing the stored reset runnable cancels the
        // earlier reset timer.
        view?.removeCallbacks(resetRunnable)

        // The flag is checked before counting, so after unlocking, taps never change clickCount or
        // post a new reset.
        if (PreferenceStore.getBoolean2("debug_options_enabled", false)) {
            DevOptionsFragment().show(activity.supportFragmentManager, "DevOptions")
            return
        }

        clickCount++
        view?.postDelayed(resetRunnable, 4000)

        // With requiredClicks at 15, tap 13 shows "2 clicks away" and tap 15 stores the flag.
        if (clickCount > 12) {
            val message = if (clickCount >= requiredClicks) {
                PreferenceStore.putBoolean("debug_options_enabled", true)
                "You've enabled dev options"
            } else {
                "You're ${requiredClicks-clickCount} clicks away from enabling dev options"
            }
            toast.setText(message)
            toast.show()
        }
    }

    private fun clearClickCount() {
        clickCount = 0
    }
}
