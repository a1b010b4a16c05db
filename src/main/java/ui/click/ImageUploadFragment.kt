/*
 * Lets the user bring a photo into the whiteboard editor, from the camera or the gallery, and also
 * hosts a settings dialog and a navigation panel. Each tap goes through a small listener class
 * that calls back into the fragment. Camera and gallery taps check runtime permissions first, then
 * launch an activity whose result comes back in onActivityResult. Both paths load the image with
 * Glide at a bounded size and hand the bitmap to submitBitmap, which writes it to disk and sends
 * an InsertImage action to the activity-scoped EditorState observed from onStart.
 */
package ui.click

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import app.binding2.FourPanelBinding
import app.canvas.event.EditorAction
import app.canvas.event.WhiteboardState
import app.shape.selection.UiState
import app.whiteboard.Whiteboard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import resources.AppResources
import v80.TextStyleConstants
import v80.computeScaleFactor
import v80.getRequestDirectory
import v80.saveBitmapToFile
import inject.Injectable
import whiteboard.editor.viewmodel.EditorState

@Injectable
class ImageUploadFragment : Fragment() {

    /**
     * Parts of generated file names. uploadImageFromUri joins all four with separators, giving
     * WB_<timestamp>_.jpg. The fallback in resolveFileName leaves out the separator before the
     * extension, giving WB_<timestamp>.jpg.
     */
    private val namePrefix = "WB"
    private val separator = "_"
    private val extension = ".jpg"
    /**
     * SimpleDateFormat pattern; it is always formatted with Locale.ENGLISH, so the digits stay
     * ASCII whatever the device locale is.
     */
    private val dateFormat = "yyyyMMdd_HHmmss"
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! outside that window
     * throws.
     */
    private var binding: FourPanelBinding? = null
    /**
     * Content URI of the MediaStore row that openCamera creates before launching the camera.
     * onActivityResult reads it back to load the photo, or to delete the row when the capture did
     * not return RESULT_OK.
     */
    var imageUri: Uri? = null
    /**
     * These codes are shared by the permission requests and the activity launches, so each
     * callback can tell the camera flow from the gallery flow.
     */
    private val cameraRequestCode = 100
    private val galleryRequestCode = 101
    /**
     * Latest editor state seen that held project content. Only onUploadStateChanged replaces it,
     * and submitBitmap checks it before any image is saved.
     */
    private var uploadState = WhiteboardState.createDefault()
    /**
     * Assigned in onStart; any use before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editorViewModel: EditorState

    private val requiredBinding: FourPanelBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so imageUri and uploadState survive a
        // rotation while the camera or picker activity is in front.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FourPanelBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Panel roles: the first starts the camera flow, the second the gallery picker, the third
        // navigates onward, and the icon opens the settings dialog.
        binding!!.firstPanel.setOnClickListener(CameraClickListener(this))
        binding!!.secondPanel.setOnClickListener(FirstClickListener(this))
        binding!!.thirdPanel.setOnClickListener(NextClickListener(this))
        binding!!.iconView.setOnClickListener(SecondClickListener(this))
    }

    override fun onStart() {
        super.onStart()
        editorViewModel = ViewModelProvider(requireActivity()).get(EditorState::class.java)
        // onStart can run many times for one instance. Removing this owner's observers first
        // leaves a single observer registered instead of one per start.
        editorViewModel.getState().removeObservers(this)
        editorViewModel.getState().observe(this) { this@ImageUploadFragment.onUploadStateChanged(it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any single denial aborts silently. An empty grantResults array also aborts the camera
        // request.
        if (requestCode == cameraRequestCode) {
            if (grantResults.isEmpty()) {
                return
            }
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return
                }
            }
            openCamera()
        } else if (requestCode == galleryRequestCode) {
            // Unlike the camera branch, an empty grantResults array passes this loop, and the
            // picker still opens.
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return
                }
            }
            val intent = Intent().apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }
            this.startActivityForResult(intent, galleryRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A gallery result that is not OK is ignored. A camera result that is not OK deletes the
        // empty MediaStore row inserted by openCamera and forgets its URI.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                cameraRequestCode -> uploadImageFromUri()
                galleryRequestCode -> handleGalleryResult(data)
            }
        } else if (requestCode == cameraRequestCode) {
            imageUri?.let { requireContext().contentResolver.delete(it, null, null) }
            imageUri = null
        }
    }

    private fun requestCameraPermission() {
        // Up to API 32 this uses READ_EXTERNAL_STORAGE; from API 33 image access needs
        // READ_MEDIA_IMAGES instead.
        val readStoragePermission = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            Manifest.permission.READ_MEDIA_IMAGES
        }
        val cameraPermissionStatus = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        val storagePermissionStatus = ContextCompat.checkSelfPermission(requireContext(), readStoragePermission)
        // Both permissions are requested together if either is missing. checkSelfPermission
        // returns only GRANTED or DENIED, so the two branches cover every case.
        if (cameraPermissionStatus == PackageManager.PERMISSION_DENIED || storagePermissionStatus == PackageManager.PERMISSION_DENIED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA, readStoragePermission), cameraRequestCode)
        } else if (cameraPermissionStatus == PackageManager.PERMISSION_GRANTED && storagePermissionStatus == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        }
    }

    private fun openCamera() {
        // Installs a VM policy built from an empty builder, which turns off every VM-level
        // StrictMode detection set earlier, for the whole process.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        val recordImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val storageAccess = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // This string extra is replaced two statements later under the same key by the Uri of the
        // new MediaStore row, so the camera app receives only that Uri.
        recordImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, storageAccess.toString())
        val imageValues = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "MyPicture")
            put(MediaStore.Images.Media.DESCRIPTION, "Photo taken on ${System.currentTimeMillis()}")
        }
        // The row is created before the capture so the camera app has a target to write into. If
        // insert returns null, uploadImageFromUri later shows the upload error.
        imageUri =
            requireActivity().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues)
        recordImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(recordImageIntent, cameraRequestCode)
    }

    private fun pickFromGallery() {
        val readStoragePermission = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            Manifest.permission.READ_MEDIA_IMAGES
        }
        val storagePermissionStatus = ContextCompat.checkSelfPermission(requireContext(), readStoragePermission)
        if (storagePermissionStatus == PackageManager.PERMISSION_DENIED) {
            requestPermissions(arrayOf(readStoragePermission), galleryRequestCode)
        } else if (storagePermissionStatus == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent().apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }
            startActivityForResult(intent, galleryRequestCode)
        }
    }

    private fun handleGalleryResult(data: Intent?) {
        val uri = data?.data
        // The MIME type comes from a ContentProviderClient. Any failure there, such as null data
        // or no provider, is only printed and leaves type empty, so the URI extension test below
        // decides.
        var type = ""
        try {
            val client = requireContext().contentResolver.acquireContentProviderClient(uri!!)!!
            type = client.getType(uri) ?: ""
            try {
                client.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Only PNG and JPEG MIME types pass this test; a type such as image/webp goes on to
            // the URI extension check.
            if (type.isNotEmpty() && (type.contains("image/png") || type.contains("image/jpg") || type.contains("image/jpeg"))) {
                // override asks Glide to downsample toward a 1600-pixel target size, and
                // DiskCacheStrategy.NONE keeps this load out of Glide's disk cache.
                Glide.with(requireContext()).asBitmap().override(MAX_IMAGE_DIMENSION).diskCacheStrategy(DiskCacheStrategy.NONE).load(uri).into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            bmp: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Keeps letters, digits, underscore, hyphen, dot and whitespace and
                            // turns any other character into an underscore; for example, my
                            // photo(1).png becomes my photo_1_.png.
                            val fileName = Pattern.compile("[^0-9a-zA-Z_\\-.\\s]")
                                .matcher(resolveFileName(uri))
                                .replaceAll("_")
                            submitBitmap(bmp, fileName)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Toast.makeText(
                                context,
                                resources.getString(AppResources.StringIds.error_image_upload),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    }
                )
            } else if (uri!!.toString().contains(".png") || uri.toString().contains(".jpg") || uri.toString().contains(
                    ".jpeg"
                )
            ) {
                // Reached when the MIME type is empty or not PNG/JPEG but the URI string contains
                // .png, .jpg or .jpeg. A null uri has already thrown in the condition and reached
                // the generic catch with the error toast.
                Glide.with(requireContext()).asBitmap().override(MAX_IMAGE_DIMENSION).diskCacheStrategy(DiskCacheStrategy.NONE).load(uri).into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            bmp: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val fileName = Pattern.compile("[^0-9a-zA-Z_\\-.\\s]")
                                .matcher(resolveFileName(uri))
                                .replaceAll("_")
                            submitBitmap(bmp, fileName)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Toast.makeText(
                                context,
                                resources.getString(AppResources.StringIds.error_image_upload),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    }
                )
            } else {
                Toast.makeText(
                    context,
                    resources.getString(AppResources.StringIds.unsupported_image), Toast.LENGTH_SHORT
                )
                    .show()
            }
        } catch (e: FileNotFoundException) {
            // This handler comes before the generic one, so a missing file shows its own message.
            Toast.makeText(context, resources.getString(AppResources.StringIds.file_not_found), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, resources.getString(AppResources.StringIds.error_image_upload), Toast.LENGTH_SHORT).show()
        }
    }

    private fun uploadImageFromUri() {
        // imageUri is null here when the insert in openCamera returned null; then only the error
        // toast appears.
        if (imageUri != null) {
            Glide.with(requireContext()).asBitmap().override(MAX_IMAGE_DIMENSION).diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(imageUri!!)
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Toast.makeText(context, resources.getString(AppResources.StringIds.unsupported_image), Toast.LENGTH_SHORT).show()
                        }
                        @SuppressLint("SimpleDateFormat")
                        override fun onResourceReady(bmp: Bitmap, transition: Transition<in Bitmap>?) {
                            try {
                                // Camera photos always get a generated name, for example
                                // WB_<timestamp>_.jpg, never one read from the provider.
                                val timestamp =
                                    SimpleDateFormat(dateFormat, Locale.ENGLISH).format(Date())
                                val fileName = namePrefix + separator + timestamp + separator + extension
                                submitBitmap(bmp, fileName)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    }
                )
        } else {
            Toast.makeText(context, resources.getString(AppResources.StringIds.error_image_upload), Toast.LENGTH_SHORT).show()
        }
    }

    /*
     * Saves the bitmap under a random name in the project's request directory
     * and asks the editor to insert it as an image.
     */
    private fun submitBitmap(bitmap: Bitmap, fileName: String) {
        // Drops the image silently, with no toast, until onUploadStateChanged has stored a state
        // with project content.
        if (uploadState.projectData !is UiState.Content<*>) return

        // The project id comes from the fragment arguments; wb_upload is the key passed to
        // getRequestDirectory when none is given.
        val projectId: String = arguments?.let { bundle ->
            bundle.getString("projectId")
        } ?: "wb_upload"

        // context is null once the fragment is detached, and the !! then throws.
        val requestsDir = context?.getRequestDirectory(projectId)!!

        // Two independent UUIDs: jobId is the first argument of InsertImage, and activeKey is both
        // the on-disk file name and a key passed to the editor.
        val jobId = UUID.randomUUID().toString()
        val activeKey = UUID.randomUUID().toString()
        // ext carries the full sanitized or generated file name into InsertImage, not only an
        // extension.
        val ext = fileName
        // The file is written under the random activeKey rather than fileName, so two uploads of
        // the same picture do not overwrite each other.
        val stored = saveBitmapToFile(bitmap, activeKey, requestsDir, true)

        if (stored) {
            val filePath = File(requestsDir.absolutePath, activeKey)
            val bmWidth = bitmap.width
            val bmHeight = bitmap.height

            val sharedPreferences = requireActivity().getSharedPreferences(
                TextStyleConstants.ADD_LIBRARY_TAG,
                Context.MODE_PRIVATE
            )

            // The library flag travels as the string 1 or 0. It is read from the same preference
            // that the settings dialog writes.
            val addToLibrary = if (sharedPreferences.getBoolean(TextStyleConstants.ADD_TO_LIBRARY_TAG, false)) "1" else "0"
            // Height is passed before width.
            val mode = computeScaleFactor(bmHeight.toFloat(), bmWidth.toFloat())
            val absolutePath = filePath.path

            // A missing clientParams argument becomes an empty string.
            val clientParams =  arguments?.getString("clientParams") ?: ""
            editorViewModel.handleAction(
                EditorAction.ShapeAction.InsertImage(
                    jobId,
                    activeKey,
                    ext,
                    bmWidth,
                    bmHeight,
                    mode,
                    absolutePath,
                    addToLibrary,
                    clientParams
                )
            )
        } else {
            Toast.makeText(context, resources.getString(AppResources.StringIds.error_image_upload), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Range is suppressed for getColumnIndex, which returns -1 when a column is absent.
     */
    @SuppressLint("Range")
    private fun resolveFileName(uri: Uri?): String {
        // Tries DISPLAY_NAME from the provider for content URIs, then the last path segment. For
        // example, a path /storage/pics/cat.png yields cat.png, and a path without a slash is used
        // whole.
        return try {
            val segment = uri?.let {
                if (it.scheme == "content") {
                    requireContext().contentResolver.query(it, null, null, null, null)!!.use { cursor ->
                        if (cursor.moveToFirst()) {
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        } else null
                    }
                } else null
            } ?: uri?.path?.let {
                val slash = it.lastIndexOf('/')
                if (slash != -1) it.substring(slash + 1) else it
            }
            // When both steps give null, or a null query cursor hits the !!, a
            // NullPointerException results, and the catch turns it into a timestamped name.
            segment ?: throw NullPointerException("fileName is null")
        } catch (e: NullPointerException) {
            // Fall back to a name built from the current time
            val timestamp = SimpleDateFormat(dateFormat, Locale.ENGLISH).format(Date())
            "$namePrefix$separator$timestamp$extension"
        }
    }

    private fun showSettingsDialog() {
        val sharedPreferences = requireActivity().getSharedPreferences(
            TextStyleConstants.ADD_LIBRARY_TAG,
            Context.MODE_PRIVATE
        )
        // The layout is inflated without a parent because the dialog supplies one through setView.
        val settingsLayout = LayoutInflater.from(view!!.context)
            .inflate(AppResources.LayoutIds.settings_dialog, null)
        val addToLibrarySwitch = settingsLayout.findViewById<SwitchCompat>(AppResources.ViewIds.add_to_library_switch)!!
        addToLibrarySwitch.isChecked = sharedPreferences.getBoolean(TextStyleConstants.ADD_TO_LIBRARY_TAG, false)
        // Writes only when the switch differs from the stored value, so setting the same state
        // again causes no preference write.
        addToLibrarySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            val persistedPreference =
                sharedPreferences.getBoolean(TextStyleConstants.ADD_TO_LIBRARY_TAG, false)
            if (isChecked != persistedPreference) {
                sharedPreferences.edit().putBoolean(TextStyleConstants.ADD_TO_LIBRARY_TAG, isChecked).apply()
            }
        }
        // A theme override of 0 lets the builder take its dialog theme from the context.
        MaterialAlertDialogBuilder(settingsLayout.context, 0).setView(settingsLayout).setCancelable(true).create().show()
    }

    /**
     * When the customCamera argument is true, the tap skips the permission and intent flow here
     * and only updates Whiteboard's error state.
     */
    private class CameraClickListener(private val fragment: ImageUploadFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            // A missing "customCamera" flag or missing arguments count as false.
            val customCamera = fragment.arguments?.getBoolean("customCamera", false) ?: false
            if (customCamera) {
                // Sets launchCamera on a copy of the current value. If that value is null, null is
                // set instead.
                Whiteboard.getErrorState().setValue(Whiteboard.getErrorState().value?.copy(launchCamera = true))
            } else {
                fragment.requestCameraPermission()
            }
        }
    }

    private class FirstClickListener(private val fragment: ImageUploadFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.pickFromGallery()
        }
    }

    private class NextClickListener(private val fragment: ImageUploadFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            // Navigates only while the current back-stack entry is the upload destination, so a
            // repeated tap after navigating does nothing. The fragment's arguments are passed on
            // to the next destination.
            val currentDestination = fragment.requireView().findNavController().currentBackStackEntry
            if (currentDestination != null) {
                val id = currentDestination.destination.id
                if (id == AppResources.ViewIds.upload_destination) {
                    fragment.requireView().findNavController().navigate(AppResources.ViewIds.next_destination, fragment.arguments)
                }
            }
        }
    }
    private class SecondClickListener(private val fragment: ImageUploadFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.showSettingsDialog()
        }
    }
    /**
     * Ignores states without project content and states equal to the stored one. uploadState
     * therefore holds the last content state seen, or the initial default until one arrives.
     */
    private fun onUploadStateChanged(kvDocState: WhiteboardState) {
        if (kvDocState.projectData is UiState.Content<*> && uploadState != kvDocState) {
            uploadState = kvDocState
        }
    }



    companion object {
        /**
         * Target size in pixels passed to every Glide load's override in this fragment.
         */
        private const val MAX_IMAGE_DIMENSION = 1600
    }
}
