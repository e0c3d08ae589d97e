package com.ralretia.app.base_app.data.components.net.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import java.io.InputStream

import m9.g_2

import network.client.ClientBuilderProvider
import network.client.ClientProvider

import w9.a_2

class GlideAppModule: a_2() {

    /**
     * The cast requires the application class to implement ClientBuilderProvider, or this throws
     * ClassCastException.
     */
    override fun a(context: Context, glide: Glide, registry: Registry) {
        // Images are loaded through the HTTP client of the app's component
        val client = z21.a_2.a((context.applicationContext as ClientBuilderProvider).createBuilder().build(), ClientProvider::class.java).getClient()

        // Fetches g_2 models as InputStreams through OkHttp using that shared client.
        registry.r(g_2::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
