package imageloading

import android.widget.ImageView

/** Loads the image at a url into an image view, for the views that render markdown images. */
interface ImageLoader {
    fun loadImage(imageView: ImageView, url: String)
}
