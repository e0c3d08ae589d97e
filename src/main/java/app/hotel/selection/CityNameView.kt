/*
 * A ConstraintLayout that inflates a single-text layout into itself and shows a city's name in
 * that text.
 */
package app.hotel.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.city.City
import app.databinding.SingleTextBinding

class CityNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent inflates the layout straight into the view.
     */
    private val binding = SingleTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only the name is read, and each call overwrites the previous text.
     */
    fun showCity(city: City) {
        binding.labelText.text = city.name

    }
}
