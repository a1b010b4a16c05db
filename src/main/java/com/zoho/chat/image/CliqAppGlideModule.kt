/*
 * Registers the app's Glide components. Authenticated image URLs load over OkHttp, and encrypted
 * attachments load through a file fetcher when encryption is on. SVG streams are decoded into
 * PictureDrawable.
 */
package com.zoho.chat.image

import android.content.Context
import android.graphics.drawable.PictureDrawable
import app.glide.SvgDecoder
import app.glide.SvgDrawableTranscoder
import app.glide.AuthenticatedImageUrl
import app.security.EncryptedFile
import app.security.EncryptedFileStore
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import okhttp3.OkHttpClient
import java.io.FileInputStream
import java.io.InputStream
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class CliqAppGlideModule : AppGlideModule(){
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // No-op
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // This factory gets its own new client, so the shared default client held by
        // OkHttpUrlLoaderFactory is not used here.
        registry.append(
            AuthenticatedImageUrl::class.java,
            java.io.InputStream::class.java,
            UrlModelLoader.OkHttpUrlLoaderFactory(OkHttpClient.Builder().build())
        )
        // The encryption setting is read only when Glide builds its registry, so turning
        // encryption on later adds no loader.
        if(EncryptedFileStore.isEncryptionEnabled())
        registry.append(
            EncryptedFile::class.java,
            java.io.FileInputStream::class.java,
            EncryptedFileModelLoader.EncryptedFileLoaderFactory()
        )
        // Together these let an InputStream be decoded to SVG and then transcoded to
        // PictureDrawable.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())

    }
}
