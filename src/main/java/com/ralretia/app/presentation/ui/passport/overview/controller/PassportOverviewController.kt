/*
 * Builds the passport overview list as Epoxy models from one display object: a header, one model
 * per earned badge, then a subheader and one row per locked-badge pair, but only when locked
 * badges are present. Rows appear in the order they are added. Every clickable model gets the same
 * onBadgeClicked lambda from the constructor, so all badge taps reach one handler.
 */
package com.ralretia.app.presentation.ui.passport.overview.controller

import com.ralretia.app.presentation.components.epoxy.MiniPlayerHostTypedEpoxyController
import passport.display2.EarnedBadgeDisplay
import passport.display2.LockedBadgeDisplay
import passport.display2.PassportOverviewDisplay
import passport.display2.PassportOverviewLockedBadgesDisplay
import app.view.PassportOverviewEarnedBadgeModel as PassportOverviewEarnedBadgeModel_
import app.view.PassportOverviewHeaderModel as PassportOverviewHeaderModel_
import app.view.PassportOverviewLockedBadgePairModel as PassportOverviewLockedBadgePairModel_
import app.view.PassportOverviewSubHeaderModel as PassportOverviewSubHeaderModel_

class PassportOverviewController(
    private val onBadgeClicked: (String) -> Unit
) : MiniPlayerHostTypedEpoxyController<PassportOverviewDisplay>() {

    override fun buildEpoxyModels(display: PassportOverviewDisplay) {
        header(display)
        display.earnedBadges.forEach { earnedBadge(it) }
        // When lockedBadges is null, neither the subheader nor any locked row is added. Earned
        // badges are shown either way.
        display.lockedBadges?.let {
            subHeader(it)
            // Each locked entry is turned into a pair and becomes one row, so a row can carry a
            // second badge or none.
            it.lockedBadges.forEach { lockedBadge ->
                lockedBadges(lockedBadge.toPair())
            }
        }
    }

    /**
     * The model id is the badge code, so a badge keeps its id across rebuilds as long as its code
     * is unchanged.
     */
    private fun earnedBadge(display: EarnedBadgeDisplay) {
        add(
            PassportOverviewEarnedBadgeModel_()
                .id(display.code)
                .setDisplay(display)
                .setCallback(onBadgeClicked)
        )
    }

    private fun header(display: PassportOverviewDisplay) {
        // The id is the hash of the whole display, so a change anywhere in the display gives the
        // header a new id.
        add(
            PassportOverviewHeaderModel_()
                .id(display.hashCode())
                .setDisplay(display.header).setCallback(onBadgeClicked)
        )
    }

    private fun lockedBadges(display: Pair<LockedBadgeDisplay, LockedBadgeDisplay?>) {
        // A Pair's hashCode combines both elements, so the row id changes when either badge
        // changes.
        add(
            PassportOverviewLockedBadgePairModel_()
                .id(display.hashCode())
                .setDisplay(display)
                .setCallback(onBadgeClicked)
        )
    }

    /**
     * No callback is set here, so the subheader gets no click handling from this controller.
     */
    private fun subHeader(display: PassportOverviewLockedBadgesDisplay) {
        add(
            PassportOverviewSubHeaderModel_()
                .id(display.hashCode())
                .setDisplay(display)
        )
    }
}
