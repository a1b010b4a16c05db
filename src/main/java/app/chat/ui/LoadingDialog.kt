/*
 * An AlertDialog with a spinner and a message, and, when built with showLoader true, a divider and
 * a clickable image. Clicking the image runs the stored operation and then closes the dialog. The
 * message is kept in loadingText: setMessage updates it, and onCreate copies it into the inflated
 * view, so a message set before showing still appears. onCreate also tints the spinner with the
 * primary color of the current session's theme.
 */
package app.chat.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.account.CliqUser
import app.chat.ThemeColors
import app.chat.sync.UserSessionStore
import com.zoho.accounts.zohoaccounts.WindowHelper
import com.zoho.chat.AppResources
import com.zoho.chat.ui.FontTextView

class LoadingDialog : AlertDialog {
    var loadingText = "Loading"
    lateinit var loadingMsg: FontTextView
    var themeConfig: CliqUser? = null
    /**
     * The lateinit views are assigned only in onCreate, so reading them before the dialog is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var loader:  ProgressBar
    lateinit var loadingImg: ImageView
    lateinit var divider: View
    private var showLoader: Boolean = false
    private var operation : (() -> Unit)? = null

    constructor(context: Context?) : super(context) {
        // Only the Context and Context-with-showLoader constructors clear the window's background; the
        // other two constructors skip it.
        val window = getWindow()
        if (window != null) {
            WindowHelper.setBackgroundColor(0, window)
        }
    }
    constructor(context: Context?, themeResId: Int) : super(context, themeResId)
    constructor(context: Context, showLoader: Boolean) : super(context) {
        this.showLoader = showLoader
        val window = getWindow()
        if (window != null) {
            WindowHelper.setBackgroundColor(0, window)
        }
    }
    constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )

    /**
     * The operation can run only from a click on the image, which is visible only when showLoader
     * is true. With no operation set, a click just dismisses the dialog.
     */
    fun setOperation(operation: () -> Unit) {
        this.operation = operation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.AppLayouts.loading_dialog)
        themeConfig = UserSessionStore.getCurrentSession()
        loader = requireViewById<ProgressBar>(AppResources.AppIds.loading_loader)
        loadingMsg = requireViewById<FontTextView>(AppResources.AppIds.loading_msg)
        divider = requireViewById<View>(AppResources.AppIds.loading_divider)
        loadingImg = requireViewById<ImageView>(AppResources.AppIds.loading_img)
        loadingImg.setOnClickListener {
            // The operation runs before dismiss, so it executes while the dialog is still showing.
            operation?.invoke()
            dismiss()
        }

        // The divider and image are shown or hidden together. Only the Context-with-showLoader
        // constructor can make them visible.
        if(showLoader){
            divider.visibility = View.VISIBLE
            loadingImg.visibility = View.VISIBLE
        }else{
            divider.visibility = View.GONE
            loadingImg.visibility = View.GONE
        }
        loadingMsg?.setTextColor(context.getColor(AppResources.ColorIds.loading_msg_text))
        loadingImg.setColorFilter(context.getColor(AppResources.ColorIds.loading_img_tint))
        divider?.setBackgroundColor(context.getColor(AppResources.ColorIds.loading_divider_bg))
        loadingMsg?.text = loadingText

        // Color.parseColor throws IllegalArgumentException when the theme's hex string is not a
        // valid color, and that would fail onCreate.
        loader.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                Color.parseColor(ThemeColors.getPrimaryColorHex(themeConfig)),
                PorterDuff.Mode.SRC_IN
            )
        )
    }

    override fun setMessage(message: CharSequence) {
        loadingText = message.toString()
        super.setMessage(message)
    }

    override fun show() {
        // This is set on every show, so touches outside the dialog never cancel it, whatever was
        // configured earlier.
        setCanceledOnTouchOutside(false)
        super.show()
    }
}
