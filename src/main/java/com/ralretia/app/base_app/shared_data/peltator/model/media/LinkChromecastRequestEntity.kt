/*
 * Pairs a MAC address with a UUID string, and neither field accepts null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class LinkChromecastRequestEntity(val macAddress: String, val chromecastUUID: String)
