/*
 * Edge-to-edge screen that loads the current user's photo from the "imageUrl" extra into a
 * PhotoCropView and lets the user save or cancel. Save writes the cropped bitmap and crop
 * coordinates into the shared ImageConfig instance and finishes with RESULT_OK. Cancel or a failed
 * load finishes with RESULT_CANCELED. The caller reads the result from ImageConfig, not from the
 * returned intent, which is the unchanged launching intent.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import app.config.ImageConfig
import app.profile.ImageLoader
import app.profile.ImageRequest2
import app.profile.PhotoError

class ProfileCropActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_profile_crop)

        // Keep the layout clear of the system bars by turning the insets into margins
        ViewCompat.setOnApplyWindowInsetsListener(ActivityCompat.requireViewById<ViewGroup>(this, R.id.crop_content)) { v, windowInsets ->
            val insets = windowInsets.getInsets(519)
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top
                leftMargin = insets.left
                bottomMargin = insets.bottom
                rightMargin = insets.right
            }
            // Consuming the insets stops child views from applying them again on top of these
            // margins.
            WindowInsetsCompat.CONSUMED
        }

        // Both !! lines are preconditions: a missing extra or no signed-in user throws during
        // onCreate.
        val imageUrl = intent.getStringExtra("imageUrl")!!
        val zuid = IAMOAuth2SDK.getInstance(this).getCurrentUser()?.zuid!!
        val imageRequest = ImageRequest2(imageUrl, zuid)
        val saveButton = ActivityCompat.requireViewById<ImageView>(this, R.id.crop_save)
        val cancelButton = ActivityCompat.requireViewById<ImageView>(this, R.id.crop_cancel)
        val cropView = ActivityCompat.requireViewById<PhotoCropView>(this, R.id.crop_view)


        imageLoader.loadImage(this, imageRequest, object : ImageLoader.PhotoFetchCallback {
            override fun onBitmapLoaded(bitmap: Bitmap?, fromCache: Boolean) {
                cropView.setBitmap(bitmap)
            }

            // Left empty, so only the bitmap callback fills the crop view.
            override fun onDrawableLoaded(drawable: Drawable?) {
            }

            override fun onFailure(error: PhotoError) {
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        })

        saveButton.setOnClickListener {
            // A null bitmap skips the update, but the coordinates below are still stored.
            cropView.getBitmap()?.let { ImageConfig.instance.updateBitmap(it) }
            ImageConfig.instance.sizes = cropView.getImageCoordinates()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        cancelButton.setOnClickListener {
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }
    /**
     * Property initializers run at construction, so the loader exists before onCreate uses it.
     */
    private var imageLoader = ImageLoader()
}
