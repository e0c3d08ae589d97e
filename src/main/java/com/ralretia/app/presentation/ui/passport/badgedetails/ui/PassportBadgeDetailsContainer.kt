/*
 * Renders a Tile as a card in either a locked or an unlocked state, inside a ConstraintLayout that
 * inflates the card layout into itself. setDisplay fills the text fields and rotation common to
 * both states, then calls the locked or unlocked setter based on the Tile subtype. Each setter
 * overwrites every view property that the other one changes, so the same container can be shown
 * again with a different tile.
 */
package com.ralretia.app.presentation.ui.passport.badgedetails.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.AnimatedCardBinding
import app.ui.extensions.resolveDrawable
import app.errors.IconRes
import app.model.tile.Tile
import app.model.tile.Tile.Locked as LockedTile
import app.model.tile.Tile.Unlocked as UnlockedTile

class PassportBadgeDetailsContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each drawable is resolved on first use and then reused by later calls.
     */
    private val unlockedBackground by lazy {
        resolveDrawable(IconRes.badgeUnlockedBackground)
    }
    private val lockedBackground by lazy {
        resolveDrawable(IconRes.badgeLockedBackground)
    }
    private val checkMark by lazy {
        resolveDrawable(IconRes.badgeCheckMark)
    }
    private val binding = AnimatedCardBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setLocked(display: LockedTile) {
        binding.also {
            it.animationView.setImageDrawable(
                ContextCompat.getDrawable(context, display.background)
            )
            it.frameLayout.background = lockedBackground
            // Clears any check mark left by an earlier unlocked display.
            it.detailText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // Shows the subtitle again after an unlocked display has hidden it.
            it.subtitleText.visibility = View.VISIBLE
            it.subtitleText.text = display.title
        }
    }

    private fun setUnlocked(display: UnlockedTile) {
        binding.also {
            it.animationView.loadUrl(display.image, showPlaceholder = false)
            it.frameLayout.background = unlockedBackground
            it.detailText.setCompoundDrawablesWithIntrinsicBounds(checkMark, null, null, null)
            // GONE removes the subtitle's space from the layout, not just its content.
            it.subtitleText.visibility = View.GONE
        }
    }

    fun setDisplay(display: Tile) {
        binding.detailText.text = display.status
        binding.footerText.text = display.title
        binding.titleText.text = display.description
        binding.contentLayout.rotation = display.rotation
        when (display) {
            is UnlockedTile -> setUnlocked(display)
            is LockedTile -> setLocked(display)
        }
    }
}
