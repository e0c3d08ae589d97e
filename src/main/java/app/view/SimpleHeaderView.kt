/*
 * Shows the title and subtitle of the locked-badges section in a two-text header, and asks for
 * window insets once attached. setDisplay only copies the two strings.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextPairBinding4
import app.ui.extensions.requestApplyInsetsWhenAttached
import passport.display2.PassportOverviewLockedBadgesDisplay

class SimpleHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = TextPairBinding4.inflate(LayoutInflater.from(context), this)

    init {
        requestApplyInsetsWhenAttached()
    }

    fun setDisplay(data: PassportOverviewLockedBadgesDisplay) {
        binding.run {
            // The title goes to secondText and the subtitle to firstText.
            secondText.text = data.title
            firstText.text = data.subtitle
        }
    }
}
