/*
 * Acts as the single static entry point for hosting a whiteboard editor, with all state kept in
 * the companion object. `initialize` configures `BoardSdk` and stores the auth helper, theme and
 * logger. After that, `loadBoard` creates a board through the SDK API, and `openBoardInView` or
 * `startEditorActivity` shows the editor either as a fragment in a container view or as its own
 * activity. `refreshBoardView`, `captureBoard` and `saveBoard` act only on a
 * `WhitebordEditorFragment` found in a given container. Shared `LiveData` objects for UI actions,
 * custom UI state and error state are reached through the getters.
 */
package app.whiteboard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import whiteboard.editor.viewmodel.EditorState
import app.editor.EditorViewModelFactory
import app.resources.R
import app.route.ShortCode
import app.sdk.BoardSdk
import app.shape.selection.ServerUrls
import com.zoho.whiteboardeditor.EditorActivity
import com.zoho.whiteboardeditor.view.WhitebordEditorFragment

class Whiteboard {
    /**
     * Editor options copied into the fragment bundle by `openBoardInView`; every flag defaults to
     * false except `showModeSwitchDialog`, and the fields are private, so they are read only
     * through the `is...Enabled` accessors.
     */
    data class CustomUI(
        private val markerOptions: Boolean = false,
        private val toolbarOptions: Boolean = false,
        private val colorPicker: Boolean = false,
        private val camera: Boolean = false,
        private val showModeSwitchDialog: Boolean = true,
    ) {
        fun isCameraEnabled() = camera
        fun isColorPickerEnabled() = colorPicker
        fun isMarkerOptionsEnabled() = markerOptions
        fun isShowModeSwitchDialogEnabled() = showModeSwitchDialog
        fun isToolbarOptionsEnabled() = toolbarOptions
    }

    /**
     * Passed unchanged to `BoardSdk.setup` in `initialize`; the private constructor values are
     * exposed read-only through the matching `raw...` properties.
     */
    data class UserAgent(
        private val appName: String,
        private val appVersion: String,
        private val androidVersion: String,
        private val manufacturer: String,
        private val model: String,
        private val installSource: String,
    ) {
        val rawAndroidVersion: String get() = androidVersion
        val rawAppName: String get() = appName
        val rawAppVersion: String get() = appVersion
        val rawInstallSource: String get() = installSource
        val rawManufacturer: String get() = manufacturer
        val rawModel: String get() = model
    }

    /**
     * The type stored as `logger`; within this file only `onLog` is invoked, for fragment lookup
     * messages.
     */
    interface UiListener {
        fun onLog(message: String)
        fun onZoomStateChanged(isBlocked: Boolean)
        fun onReady()
        fun onError(code: ErrorCode2)
    }

    /** The outcome of creating a board: its id, or a failure. */
    interface BoardCallback {
        fun onError()
        fun onSuccess(boardId: String)
    }

    enum class ErrorCode2 {
        SEND_DELTA_FAILED,
        WMS_CONNECTION_FAILED,
    }

    /**
     * `captureBoard` calls `onFailure` itself when the container holds no editor fragment;
     * otherwise the listener is handed to the fragment's thumbnail export.
     */
    interface SnapshotListener {
        fun onCaptured(bitmap: Bitmap)
        fun onFailure()
    }

    companion object {
        /**
         * Assigned only by `initialize`, so calling `getAuthHelper` before it throws
         * `UninitializedPropertyAccessException`.
         */
        private lateinit var authenticationHelper: AuthHelper
        /**
         * The JVM names keep the property's generated accessors from clashing with the explicit
         * `getLogger` and `setLogger` methods, which would otherwise have identical JVM
         * signatures.
         */
        @get:JvmName("currentLogger") @set:JvmName("changeLogger")
        var logger: UiListener? = null
        /**
         * Overwritten on every `openBoardInView` call, even one that aborts because the container
         * view is missing, so a new call discards the previous callback.
         */
        private var loadCallback: (() -> Unit)? = null
        private val customUiState: MutableLiveData<CustomUiState> = MutableLiveData()
        private var themeResId: Int? = null
        private val uiActionsFlow: MutableLiveData<EditorAction> = MutableLiveData()
        /**
         * Seeded with a default `UIState`, so observers receive a value as soon as they become
         * active.
         */
        private val errorState: MutableLiveData<UIState> = MutableLiveData(UIState())

        /**
         * `BoardSdk.setup` runs before any field is stored, so if it throws, nothing is kept; the
         * logger is always replaced, and calling without one clears an earlier logger.
         */
        fun initialize(
            context: Context,
            userAgent: UserAgent,
            authenticationHelper: AuthHelper,
            logger: UiListener? = null,
            themeResId: Int? = null,
        ) {
            BoardSdk.setup(context, authenticationHelper, userAgent)
            this.authenticationHelper = authenticationHelper
            this.themeResId = themeResId
            setLogger(logger)
        }

        /**
         * The callback goes straight to `createWhiteboard`, and the outcome arrives there as
         * `onSuccess(boardId)` or `onError`.
         */
        fun loadBoard(
            zsoid: String,
            boardName: String,
            service: String,
            clientParams: String,
            callBack: BoardCallback,
        ) {
            // Every load points the shared base URL at this fixed host, overriding any value set
            // before the call (the whiteboard.baseUrl setting, read by ServerUrls, still wins).
            ServerUrls.baseUrl = "https://wbtest.example"
            BoardSdk.instance.getApi()
                .createWhiteboard(
                    zsoid,
                    boardName,
                    service,
                    clientParams,
                    callBack,
                )
        }

        /**
         * Resets the editor only when the fragment in `viewID` is a `WhitebordEditorFragment`; any
         * other fragment, or none, just produces a log message.
         */
        fun refreshBoardView(
            activity: AppCompatActivity,
            viewID: Int,
        ) {
            logger?.onLog("LoadBoardIntoView $viewID")
            val fragment = activity.supportFragmentManager.findFragmentById(viewID)
            if (fragment is WhitebordEditorFragment) {
                fragment.resetEditor()
            } else {
                logger?.onLog("Whiteboard fragment not found")
            }
        }

        /**
         * Delegates to the fragment's export when the container holds the editor; otherwise it
         * reports failure at once without capturing anything.
         */
        fun captureBoard(
            activity: AppCompatActivity,
            viewID: Int,
            snapshotListener: SnapshotListener,
        ) {
            val fragment = activity.supportFragmentManager.findFragmentById(viewID)
            if (fragment is WhitebordEditorFragment) {
                fragment.exportSlideThumbnails(snapshotListener)
            } else {
                snapshotListener.onFailure()
            }
        }

        /**
         * Resets any editor already in the container first, then builds the argument bundle. With
         * the defaults, `wmsService` is `ShortCode("WB")` and its `code.toString()` is stored
         * under `"wmsService"`, while all `CustomUI` flags except `showModeSwitchDialog` are
         * false.
         */
        fun openBoardInView(
            activity: AppCompatActivity,
            viewID: Int,
            resourceID: String,
            isEditable: Boolean,
            customUI: CustomUI = CustomUI(),
            wmsService: ShortCode = ShortCode("WB"),
            clientParams: String? = null,
            openPenTool: Boolean = false,
            callback: (() -> Unit)? = null,
        ) {
            refreshBoardView(activity, viewID)
            logger?.onLog("LoadBoardIntoView $viewID")
            // Makes sure the editor view model exists for this activity
            ViewModelProvider(activity, EditorViewModelFactory())[EditorState::class.java]
            val componentBundle =
                bundleOf(
                    "ResourceId" to resourceID,
                    "wmsService" to wmsService.code.toString(),
                    "isEditable" to isEditable,
                    "customMarkerOptions" to customUI.isMarkerOptionsEnabled(),
                    "customToolbarOptions" to customUI.isToolbarOptionsEnabled(),
                    "customColorPicker" to customUI.isColorPickerEnabled(),
                    "showModeSwitchDialog" to customUI.isShowModeSwitchDialogEnabled(),
                    "customCamera" to customUI.isCameraEnabled(),
                    "clientParams" to clientParams,
                    "openPenTool" to openPenTool,
                )
            loadCallback = callback
            // When the container id is not in the activity's view hierarchy, no transaction is
            // committed and only the callback has been stored.
            if (activity.findViewById<View?>(viewID) == null) {
                logger?.onLog("Called load Board into null Fragment")
                return
            }
            activity.supportFragmentManager.commit {
                // Lets the `FragmentManager` reorder and optimise the operations in this
                // transaction.
                setReorderingAllowed(true)
                val existing = activity.supportFragmentManager.findFragmentById(viewID)
                // An editor already in the container is replaced, otherwise a new one is added
                if (existing is WhitebordEditorFragment) {
                    val fragment = WhitebordEditorFragment()
                    fragment.arguments = componentBundle
                    replace(viewID, fragment, null)
                } else {
                    // A non-editor fragment already in the container is not removed; the editor is
                    // added alongside it.
                    add<WhitebordEditorFragment>(viewID, args = componentBundle)
                }
            }
        }

        /**
         * `FLAG_ACTIVITY_NEW_TASK` allows starting from a non-activity context, and together with
         * `MULTIPLE_TASK` and `NEW_DOCUMENT` each call opens a separate task. Only the resource
         * id, service code and client params are passed, so editability and `CustomUI` options are
         * not available here.
         */
        fun startEditorActivity(
            resourceID: String,
            context: Context,
            wmsService: ShortCode = ShortCode("WB"),
            clientParams: String? = null,
        ) {
            val intent = Intent(context, EditorActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                putExtra("ResourceId", resourceID)
                putExtra("wmsService", wmsService.code.toString())
                putExtra("clientParams", clientParams)
            }
            context.startActivity(intent)
        }

        fun emitUiAction(uiActions: EditorAction) {
            // `postValue` can be called from any thread and delivers on the main thread; if
            // several actions are posted before that happens, observers receive only the last one.
            getUiActionsFlow().postValue(uiActions)
        }

        /**
         * Triggers `refreshEditor` on the hosted editor and does nothing, silently, when the
         * container holds no editor fragment.
         */
        fun saveBoard(activity: AppCompatActivity, viewId: Int) {
            val fragment = activity.supportFragmentManager.findFragmentById(viewId)
            if (fragment is WhitebordEditorFragment) {
                fragment.refreshEditor()
            }
        }

        fun getAuthHelper(): AuthHelper { return authenticationHelper }
        fun getLogger(): UiListener? { return logger }
        fun getLoadCallback(): (() -> Unit)? { return loadCallback }
        fun getCustomUiState(): MutableLiveData<CustomUiState> { return customUiState }
        /**
         * Falls back to `R.style.AppTheme` when `initialize` received no theme.
         */
        fun getThemeResId(): Int { return themeResId ?: R.style.AppTheme }
        fun getUiActionsFlow(): MutableLiveData<EditorAction> { return uiActionsFlow }
        fun getErrorState(): MutableLiveData<UIState> { return errorState }
        fun setLogger(listener: UiListener?) { logger = listener }
        fun setLoadCallback(function: (() -> Unit)?) { loadCallback = function }

        /**
         * Two scope names joined by a comma with no spaces.
         */
        const val scopes: String = "Whiteboard.projects.ALL,WhiteBoard.documents.ALL"
    }
}
