/*
 * A ConstraintLayout that inflates a title, an action button and a button container, then fills
 * the container with one extra-option view per AddExtrasExtraDisplay. The first setData call
 * creates the option views, and later calls rebind the existing children by position. Each setData
 * call also updates the button's enabled state and text. Listeners are kept in fields. The
 * checked-change field is read only when a toggle happens, but the lock listener is copied into
 * each option view when that view is created.
 */
package com.ralretia.app.presentation.ui.addextras.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.checkin4.ReservationExtra
import app.checkin.view.ExtraOptionView as CMCheckinExtraOptionContainer
import app.ui.binding.GuidelineButtonBinding
import booking.addextras.AddExtrasDisplay
import booking.addextras.AddExtrasExtraDisplay
import app.snackbar.Emoji
import app.ui.addextras.AddExtrasText
import addextras.AddExtrasViewModel

class AddExtrasContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val viewBinding: GuidelineButtonBinding =
        GuidelineButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by bindViewModel and looked up inside each option's checked callback, so binding after
     * the views exist still takes effect.
     */
    private var checkedChangedListener: ((ReservationExtra, Boolean) -> Unit)? = null

    private var lockClickedListener: ((Emoji, String, String, String) -> Unit)? = null

    private var headerText: String? = null
    var onLockClicked: ((Emoji, String, String, String) -> Unit)?
        get() = lockClickedListener
        set(value) {
            lockClickedListener = value
        }

    /**
     * The lock listener is captured here at creation time, so a lock listener set after the first
     * setData never reaches the views that already exist.
     */
    private fun addExtraOption(option: AddExtrasExtraDisplay) {
        viewBinding.buttonContainer.apply container@{
            CMCheckinExtraOptionContainer(this@AddExtrasContainer.context).apply {
                setData(option)

                setOnCheckedChangeListener { checked ->
                    checkedChangedListener?.invoke(option.extra, checked)
                }
                // Adapts the option view's nullable arguments: the first two are forced non-null
                // with !!, which throws on null, and the last two become empty strings when null.
                onLockClicked = lockClickedListener?.let { l -> { e, t, s, m -> l(e!!, t!!, s.orEmpty(), m.orEmpty()) } }
                this@container.addView(this)
            }
        }
    }

    /**
     * When no header text has been set, the button text is cleared to null; setData calls this
     * again so the text is reapplied after each rebind.
     */
    private fun updateHeaderText() {
        headerText?.apply {
            viewBinding.actionButton.setText(this)
        } ?: viewBinding.actionButton.setText(null)
    }

    private fun bindExtraOption(
        option: AddExtrasExtraDisplay,
        container: CMCheckinExtraOptionContainer
    ) {
        container.apply {
            // Detach the listener so that setting the data does not report a change
            setOnCheckedChangeListener { _ -> }
            setData(option)
            setOnCheckedChangeListener { checked ->
                checkedChangedListener?.invoke(option.extra, checked)
            }
        }
    }

    /**
     * The number of children created on the first call fixes how many views there are. Later lists
     * are matched to children by index, so item i always updates child i.
     */
    private fun setExtrasData(data: List<AddExtrasExtraDisplay>) {
        if (viewBinding.buttonContainer.childCount == 0) {
            data.forEach(::addExtraOption)
        } else {
            data.forEachIndexed { index, addExtrasExtraDisplay ->
                bindExtraOption(
                    addExtrasExtraDisplay,
                    container = viewBinding.buttonContainer.getChildAt(index) as CMCheckinExtraOptionContainer
                )
            }
        }

    }

    fun setHeaderText(text: AddExtrasText) {
        headerText = text.acceptButton
        viewBinding.run {
            titleText.text = text.header
        }
        updateHeaderText()
    }

    /**
     * Each toggle is forwarded to checkExtra with that option's extra, and the action button's
     * click calls onSaveClicked.
     */
    fun bindViewModel(viewModel: AddExtrasViewModel) {
        checkedChangedListener = viewModel::checkExtra
        viewBinding.actionButton.setOnClickListener {
            viewModel.onSaveClicked()
        }
    }

    internal fun setData(display: AddExtrasDisplay) {
        setExtrasData(display.extras)
        viewBinding.actionButton.isEnabled = display.buttonEnabled

        updateHeaderText()
    }

    fun setLoading(isLoading: Boolean) {
        viewBinding.actionButton.setLoading(isLoading)
    }

}
