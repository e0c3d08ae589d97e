/*
 * Builds a flag drawable name from a Country's lowercased code.
 */
package app.keycard.viewmodel

import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

fun Country.toFlagResourceName() = "flag_${this.countryCode.lowercase()}"
