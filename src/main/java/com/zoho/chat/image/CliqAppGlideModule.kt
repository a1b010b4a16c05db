package com.zoho.chat.image

import al.c_2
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
import km.j_2
import okhttp3.OkHttpClient
import java.io.FileInputStream
import java.io.InputStream
import zl.a_2

@c_2
class CliqAppGlideModule : a_2(){
    override fun a(context: Context, builder: GlideBuilder) {
        // No-op
    }

    override fun b(context: Context, glide: Glide, registry: Registry) {
        registry.d(
            AuthenticatedImageUrl::class.java,
            java.io.InputStream::class.java,
            UrlModelLoader.OkHttpUrlLoaderFactory(OkHttpClient.Builder().build())
        )
        // This if has no braces, so only the encrypted file loader registration depends on it.
        if(EncryptedFileStore.isEncryptionEnabled())
        registry.d(
            EncryptedFile::class.java,
            java.io.FileInputStream::class.java,
            EncryptedFileModelLoader.EncryptedFileLoaderFactory()
        )
        else
        {
            registry.x(j_2::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
                .c(InputStream::class.java, j_2::class.java, SvgDecoder())

        }

    }
}
