package com.ralretia.app.base_app.data.components.net.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

import network.client.ClientBuilderProvider
import network.client.ClientProvider

class GlideAppModule: AppGlideModule() {

    /**
     * The cast requires the application class to implement ClientBuilderProvider, or this throws
     * ClassCastException.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Images are loaded through the HTTP client of the app's component
        val client = dagger.hilt.EntryPoints.get((context.applicationContext as ClientBuilderProvider).createBuilder().build(), ClientProvider::class.java).getClient()

        // Fetches GlideUrl models as InputStreams through OkHttp using that shared client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
