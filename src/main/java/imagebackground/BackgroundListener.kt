package imagebackground

import android.graphics.drawable.Drawable
import android.view.View
import app.resources2.Colors
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Listener for image load requests.
 * It clears the background of the given view when the image fails to load and
 * applies a background to it once the image is ready.
 *
 * @property viewTarget The view whose background is updated.
 * @property showBackground If the background of the view should be updated at all.
 */
class BackgroundListener(private val viewTarget: View, private val showBackground: Boolean) :
    RequestListener<Drawable> {

    /**
     * Resource id 0 removes the view's background. Nothing changes when showBackground is false,
     * and the result is always false.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        if (showBackground) viewTarget.setBackgroundResource(0)
        return false
    }

    /**
     * The view gets Colors.imageBackground only when showBackground is true. The result is always
     * false.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        if (showBackground) viewTarget.setBackgroundResource(Colors.imageBackground)
        return false
    }
}
