/*
 * Groups media settings into one immutable data class, and every field except entryTitle is
 * nullable, so callers must handle absent settings.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

data class MediaOptionsEntity(
    val entryTitle: String,
    val highlightItemId: String?,
    val highlightItemType: String?,
    val televisionChannelPriorityList: String?,
    val moviePriorityList: String?,
    val channelMPriorityList: String?,
    val radioChannelPriorityList: String?,
    val castingOptions: List<String>?,
    val iptvSupplier: String?,
    val chromecastMacAddressRetrievalUrl: String?
)
