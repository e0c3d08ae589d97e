/*
 * Shows a category list header as one line of text taken from the header display's title.
 */
package app.torbero.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.SingleTextBinding2
import app.foodorder.CategoryListHeaderDisplay

class CategoryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this view as parent attaches the inflated layout as its children at construction.
     */
    private val binding = SingleTextBinding2.inflate(LayoutInflater.from(context), this)

    /**
     * Overwrites the text on each call, so a recycled view shows only the latest header.
     */
    fun bindCategory(category: CategoryListHeaderDisplay) {
        binding.contentText.text = category.title
    }
}
