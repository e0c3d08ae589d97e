/*
 * Carries a selection's outcome, tagged by its ValbeNexType; municipality, country and gender all
 * default to null, so callers may set just one of them.
 */
package generic.selection

import app.gender.model.Gender
import app.municipality.model.Municipality
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType

data class ValbeNexResult(
    val type: ValbeNexType,
    val municipality: Municipality? = null,
    val country: Country? = null,
    val gender: Gender? = null
)
