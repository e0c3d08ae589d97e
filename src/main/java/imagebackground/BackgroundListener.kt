package imagebackground

import android.graphics.drawable.Drawable
import android.view.View
import app.resources2.Colors
import g9.a_2
import i9.q_2
import y9.f_2
import z9.i_2

/**
 * Listener for image load requests.
 * It clears the background of the given view when the image fails to load and
 * applies a background to it once the image is ready.
 *
 * @property viewTarget The view whose background is updated.
 * @property showBackground If the background of the view should be updated at all.
 */
class BackgroundListener(private val viewTarget: View, private val showBackground: Boolean) :
    f_2<Drawable> {

    /**
     * Resource id 0 removes the view's background. Nothing changes when showBackground is false,
     * and the result is always false.
     */
    override fun a(
        e: q_2?,
        model: Any?,
        target: i_2<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        if (showBackground) viewTarget.setBackgroundResource(0)
        return false
    }

    /**
     * The view gets Colors.imageBackground only when showBackground is true. The result is always
     * false.
     */
    override fun b(
        resource: Drawable,
        model: Any?,
        target: i_2<Drawable>,
        dataSource: a_2,
        isFirstResource: Boolean,
    ): Boolean {
        if (showBackground) viewTarget.setBackgroundResource(Colors.imageBackground)
        return false
    }
}
