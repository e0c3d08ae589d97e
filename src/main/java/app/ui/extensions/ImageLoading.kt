package app.ui.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.net.toUri
import app.resources2.Colors
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlin.math.min
import timber.log.Timber

/**
 * Loads a photo into this view
 *
 * @receiver The view to load the image into
 * @param imageUrl The url used to retrieve the image to display
 */
fun ImageView.loadImage(
    imageUrl: String?,
    apply: (RequestBuilder<Drawable>) -> Unit = {},
    onFinished: () -> Unit = {}
) = loadImageWithPlaceholder(imageUrl, true, apply, onFinished)

/**
 * Loads a photo into this view
 *
 * @receiver The view to load the image into
 * @param imageUrl The url used to retrieve the image to display
 * @param showPlaceholder If a placeholder should be used while loading the image
 * @param apply Any custom settings to use when loading the photo
 */
fun ImageView.loadImageWithPlaceholder(
    imageUrl: String?,
    showPlaceholder: Boolean,
    apply: (RequestBuilder<Drawable>) -> Unit = {},
    onFinished: () -> Unit = {}
) {
    // The caller's apply runs before the error and placeholder options, so these options override
    // the same options set by the caller.
    Glide.with(this)
        .load(imageUrl)
        .apply(apply)
        .let { builder ->
            RequestOptions().apply {
                // The error drawable is always set, so a null url or a failed load shows
                // Colors.imageError.
                error(Colors.imageError)
                if (showPlaceholder) {
                    placeholder(Colors.imagePlaceholder)
                }
            }.let {
                builder.apply(it)
            }
        }
        .transition(DrawableTransitionOptions.withCrossFade())
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                Timber.e(e, "Glide Error")
                // Returning false lets Glide go on to the target's onLoadFailed, which shows the
                // error drawable and calls onFinished.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets the target below receive the resource.
                return false
            }
        })
        .into(object : CustomViewTarget<ImageView, Drawable>(this@loadImageWithPlaceholder) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                this@loadImageWithPlaceholder.setImageDrawable(errorDrawable)
                onFinished()
            }

            // This is called when the request is cleared, for example when the view is reused;
            // onFinished is not called here.
            override fun onResourceCleared(placeholder: Drawable?) {
                this@loadImageWithPlaceholder.setImageDrawable(placeholder)
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                this@loadImageWithPlaceholder.setImageDrawable(resource)
                onFinished()
            }
        })
}

/**
 * Loads a photo into this view, first adding the query parameter "w" with the smaller of
 * [preferredSize] and the screen width, unless the url already has a "w" parameter
 *
 * @receiver The view to load the image into
 * @param imageUrl The url used to retrieve the image to display
 * @param preferredSize The preferred width of the image
 */
fun ImageView.loadImageResized(
    imageUrl: String?,
    preferredSize: Int,
    apply: (RequestBuilder<Drawable>) -> Unit = {},
    onFinished: () -> Unit = {}
) = loadImageResizedWithPlaceholder(imageUrl, preferredSize, true, apply, onFinished)

/**
 * Loads a photo into this view, first adding the query parameter "w" with the smaller of
 * [preferredSize] and the screen width, unless the url already has a "w" parameter
 *
 * @receiver The view to load the image into
 * @param imageUrl The url used to retrieve the image to display
 * @param preferredSize The preferred width of the image
 * @param showPlaceholder If a placeholder should be used while loading the image
 * @param apply Any custom settings to use when loading the photo
 */
fun ImageView.loadImageResizedWithPlaceholder(
    imageUrl: String?,
    preferredSize: Int,
    showPlaceholder: Boolean,
    apply: (RequestBuilder<Drawable>) -> Unit,
    onFinished: () -> Unit
) {
    if (imageUrl != null) {
        // If the url cannot be parsed, it is loaded unchanged
        val uri = try {
            imageUrl.toUri()
        } catch (e: Exception) {
            loadImageWithPlaceholder(imageUrl, showPlaceholder, apply)
            return
        }
        // This is the display width in pixels, not the width of this view.
        val widthString = context.resources.displayMetrics.widthPixels
        // For example, preferredSize 1200 on a 1080-pixel-wide display gives w=1080, while
        // preferredSize 600 gives w=600.
        val resizedWidth = min(preferredSize, widthString)
        val queryParameterNames = uri.queryParameterNames
        var uriBuilder = uri.buildUpon()
        // An existing w value is kept even if it is larger than the display; other query
        // parameters stay unchanged.
        if ("w" !in queryParameterNames) {
            uriBuilder = uriBuilder.appendQueryParameter("w", resizedWidth.toString())
        }
        loadImageWithPlaceholder(
            uriBuilder.build().toString(), showPlaceholder, apply, onFinished
        )
    } else {
        // A null url skips resizing and is passed on as is, so the error drawable is shown.
        loadImageWithPlaceholder(imageUrl, showPlaceholder, apply, onFinished)
    }
}
