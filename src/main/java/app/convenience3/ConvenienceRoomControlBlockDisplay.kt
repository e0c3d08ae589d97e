/*
 * Data for a room control block: one text per control (media, colors, lights, climate, curtains,
 * blinds, moods), each with optional accessibility data, plus a title, optional room-number error
 * and tracking and navigation fields.
 */
package app.convenience3

import app.convenience.model.ReservationNavigationAction
import accessibility.AccessibilityData

data class ConvenienceRoomControlBlockDisplay(
    val title: String,
    val titleAccessibility: AccessibilityData?,
    val mediaText: String,
    val mediaAccessibility: AccessibilityData?,
    val roomNumberError: ConvenienceRoomControlBlockRoomNumberErrorDisplay?,
    val colorsText: String,
    val colorsAccessibility: AccessibilityData?,
    val lightsText: String,
    val lightsAccessibility: AccessibilityData?,
    val climateText: String,
    val climateAccessibility: AccessibilityData?,
    val curtainsText: String,
    val curtainsAccessibility: AccessibilityData?,
    val blindsText: String,
    val blindsAccessibility: AccessibilityData?,
    val moodsText: String,
    val moodsAccessibility: AccessibilityData?,
    val trackingKey: String,
    val destination: ReservationNavigationAction?,
) : ConvenienceBlock()
