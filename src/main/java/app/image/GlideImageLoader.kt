/*
 * Loads an image from a URL string into an ImageView through Glide, first giving a bare address
 * the https scheme.
 */
package app.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import imageloading.ImageLoader

class GlideImageLoader(private val context: Context) : ImageLoader {
    override fun loadImage(imageView: ImageView, url: String) {
        Glide.with(context)
            .load(ensureHttps(url))
            .into(imageView)
    }

    private fun ensureHttps(url: String): String {
        return if (url.startsWith("http:") || url.startsWith("https:")) url else "https:$url"
    }

    companion object
}
