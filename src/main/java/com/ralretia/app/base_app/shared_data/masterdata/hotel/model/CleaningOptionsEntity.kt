/*
 * Immutable value holder; the data class supplies equality, hashing and copy.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

import com.ralretia.app.base_app.shared_data.masterdata.model.AssetEntity

/**
 * Only moreInfoVideo may be null; window times are kept as unparsed strings.
 */
data class CleaningOptionsEntity(
    val entryTitle: String,
    val flipOptInStatus: Boolean,
    val optInWindowStartTime: String,
    val optInWindowEndTime: String,
    val supportsCitizenMovement: Boolean,
    val raisedThisMonth: Double,
    val raisedThisYear: Double,
    val donationPerNight: Double,
    val moreInfoVideo: AssetEntity?
)
