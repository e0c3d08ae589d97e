/*
 * Displays a PhotoItem in an inflated three-text layout. setData copies the first and second texts
 * and shows the third only when it is present.
 */
package app.checkin.display

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextTripleBinding
import photos.PhotoItem

class CheckinDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: TextTripleBinding =
        TextTripleBinding.inflate(LayoutInflater.from(context), this)

    fun setData(display: PhotoItem) {
        binding.apply {
            secondText.text = display.secondText
            firstText.text = display.firstText
            // A null thirdText sets the view to GONE, so it takes no space. A value makes it
            // VISIBLE again, which matters when the same view is bound more than once.
            display.thirdText?.let {
                thirdText.visibility = View.VISIBLE
                thirdText.text = it
            } ?: run {
                thirdText.visibility = View.GONE
            }
        }
    }
}
