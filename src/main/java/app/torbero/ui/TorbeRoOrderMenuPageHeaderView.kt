/*
 * Menu page header with two button lists: primary categories on the first list and secondary ones
 * on the second. Each list is fed by its own controller and scrolled by its own helper. Binding or
 * refreshing renders the same display into both, setting data first and then scrolling to the
 * matching category. Clicks pass from the controllers to listeners read at click time. Each
 * measure pass reports this view to an optional listener as a DisplayBinder, and the first list
 * adds the top system inset to its padding.
 */
package app.torbero.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import app.databinding.RecyclerPairBinding
import bu.TorbeRoOrderMenuCategoriesHeaderDisplay
import app.resources2.Colors
import app.resources2.Dimens
import extensions.applyInsetsListener
import com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll.CategoryScrollHelper
import com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll.TorbeRoOrderPrimaryCategoryButtonsController
import com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll.TorbeRoOrderSecondaryCategoryButtonsController

class TorbeRoOrderMenuPageHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DisplayBinder {

  val viewBinding = RecyclerPairBinding.inflateInto(LayoutInflater.from(context), this)
  private var onPrimaryCategoriesChangedListener: ((List<String>) -> Unit)? = null
  private var onSecondaryCategoryClickListener: ((String) -> Unit)? = null
  private var onMeasuredListener: ((DisplayBinder) -> Unit)? = null
  /**
   * Created on first access, which happens in init when its adapter is attached. The callback
   * reads the listener field at call time, so setting a listener later still takes effect.
   */
  private val categorySecondaryButtonsController by lazy {
    TorbeRoOrderSecondaryCategoryButtonsController {
      onSecondaryCategoryClickListener?.invoke(it)
    }
  }
  private val categoryPrimaryButtonsController by lazy {
    TorbeRoOrderPrimaryCategoryButtonsController {
      onPrimaryCategoriesChangedListener?.invoke(it)
    }
  }
  private var primaryScrollHandler: CategoryScrollHelper? = null
  /**
   * Created on first access and cached in primaryScrollHandler, so every render scrolls through
   * the same helper instance.
   */
  private val categoryPrimaryButtonsScrollHandler: CategoryScrollHelper
    get() {
      if (primaryScrollHandler == null) {
        primaryScrollHandler = CategoryScrollHelper(
          viewBinding.firstList
        )
      }
      return primaryScrollHandler!!
    }

  private var secondaryScrollHandler: CategoryScrollHelper? = null
  private val categorySecondaryButtonsScrollHandler: CategoryScrollHelper
    get() {
      if (secondaryScrollHandler == null) {
        secondaryScrollHandler = CategoryScrollHelper(
          viewBinding.secondList
        )
      }
      return secondaryScrollHandler!!
    }

  /**
   * Secondary buttons are set and scrolled before primary ones, and each scroll call follows its
   * own list's setData call.
   */
  private fun render(display: TorbeRoOrderMenuCategoriesHeaderDisplay) {
    categorySecondaryButtonsController.setData(display.secondaryCategoryButtons)
    categorySecondaryButtonsScrollHandler.scrollToSecondaryCategory(display.secondaryCategoryButtons)

    categoryPrimaryButtonsController.setData(display.primaryCategoryButtons)
    categoryPrimaryButtonsScrollHandler.scrollToPrimaryCategory(display.primaryCategoryButtons)
  }

  /**
   * Declared before the init block, so it already holds its value when init calls applyTopInset;
   * the inset lambda reads it again on each dispatch.
   */
  val topPadding = resources.getDimensionPixelOffset(Dimens.headerTopPadding)

  init {
    setBackgroundColor(
      ContextCompat.getColor(
        context,
        Colors.headerBackground
      )
    )
    viewBinding.secondList.adapter = categorySecondaryButtonsController.adapter
    viewBinding.firstList.adapter = categoryPrimaryButtonsController.adapter
    applyTopInset()
  }

  private fun applyTopInset() {
    // Padding is rebuilt from the fixed header padding on every dispatch, so repeated insets never
    // stack. For example, 24 px plus 63 px from insets.systemWindowInsetTop gives 87 px.
    viewBinding.firstList.applyInsetsListener { v, insets, _, _ ->
      val top = topPadding + insets.systemWindowInsetTop
      v.updatePadding(
        top = top // Adjust top padding
      )
    }
  }

  override fun bind(display: TorbeRoOrderMenuCategoriesHeaderDisplay) {
    render(display)
  }

  fun setPrimaryCategoriesListener(listener: ((List<String>) -> Unit)?) {
    onPrimaryCategoriesChangedListener = listener
  }

  fun setSecondaryCategoryClickListener(listener: ((String) -> Unit)?) {
    onSecondaryCategoryClickListener = listener
  }

  fun refresh(display: TorbeRoOrderMenuCategoriesHeaderDisplay) {
    render(display)
  }

  fun setMeasuredListener(listener: ((DisplayBinder) -> Unit)?) {
    onMeasuredListener = listener
  }

  /**
   * The listener runs after every measure pass, which can happen several times per layout, so it
   * may receive this view repeatedly.
   */
  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(
      widthMeasureSpec,
      heightMeasureSpec
    )
    onMeasuredListener?.invoke(this)
  }
}
