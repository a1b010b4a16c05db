/*
 * Loads an image from an android.resource URI. The authority names the package and the last path
 * segment is the numeric resource id. Resources come from the app's own context or from the other
 * package. XML resources become drawables, and vector drawables are rasterized into a bitmap. Any
 * other resource is opened as a raw stream and passed on as a source with package, id and density
 * metadata. The Factory accepts only URIs with the android.resource scheme.
 */
package fetch

import android.content.ContentResolver
import android.util.TypedValue
import androidx.core.graphics.drawable.toDrawable
import app.image.source.DataSource
import app.image.source.ResourceMetadata
import app.image.source.SourceImageSource
import image.ImageLoader
import image.Uri
import image.pathSegments
import image.toImage
import okio.buffer
import okio.source
import request.Options
import request.getConfig
import size.Precision
import util.BitmapConverter
import util.MimeTypes
import util.getDrawableCompat
import util.getXmlDrawableCompat
import util.isVectorDrawable

internal class ResourceUriFetcher(
    private val uri: Uri,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult? {
        val packageName = uri.authority
        if (packageName.isNullOrBlank()) invalidUri(uri)

        val resId = uri.pathSegments.lastOrNull()?.toIntOrNull()
            ?: invalidUri(uri)

        val context = options.context
        val res = if (packageName == context.packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(packageName)
        }

        val typedValue = TypedValue()
        // With references resolved, typedValue.string holds the resource file path, and the path's
        // extension decides the MIME type.
        res.getValue(resId, typedValue, true)

        val mimeType = MimeTypes.getMimeTypeFromPath(typedValue.string.toString())
        if (mimeType == "text/xml") {
            // The app's own resources use the context's drawable loader; other packages need their
            // own Resources to inflate the XML.
            val drawable = if (packageName == context.packageName) {
                context.getDrawableCompat(resId)
            } else {
                context.getXmlDrawableCompat(res, resId)
            }

            // Vector drawables are rasterized to a bitmap before being returned.
            if (drawable.isVectorDrawable) {
                val config = options.getConfig()
                val bitmap = BitmapConverter.convert(
                    drawable,
                    config,
                    options.size,
                    options.scale,
                    options.precision == Precision.INEXACT,
                )
                val output = bitmap.toDrawable(context.resources)
                val image = output.toImage()
                return ImageFetchResult(image, true, DataSource.DISK)
            }
            val image = drawable.toImage()
            return ImageFetchResult(image, false, DataSource.DISK)
        }

        // A fresh TypedValue receives the density of the resource variant that was opened, for the
        // metadata.
        val typedValue_ = TypedValue()
        val source = res.openRawResource(resId, typedValue_).source().buffer()
        val fileSystem = options.fileSystem
        val metadata = ResourceMetadata(
            packageName = packageName,
            resId = resId,
            density = typedValue_.density,
        )

        return SourceFetchResult(
            source = SourceImageSource(source, fileSystem, metadata),
            mimeType = mimeType,
            dataSource = DataSource.DISK,
        )
    }

    fun invalidUri(uri: Uri): Nothing {
        throw IllegalStateException("Invalid android.resource URI: $uri")
    }

    class Factory : Fetcher.Factory<Uri> {

        private fun isResourceUri(uri: Uri): Boolean {
            return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }

        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            // Returns null for any other scheme, so no fetcher is created.
            if (!isResourceUri(data)) return null
            return ResourceUriFetcher(data, options)
        }
    }
}
