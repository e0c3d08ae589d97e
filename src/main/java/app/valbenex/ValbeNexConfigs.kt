package app.valbenex

import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import generic.selection.ValbeNexDataItem
import generic.selection.ValbeNexState

object ValbeNexConfigs {

    /**
     * The four items are identical; clicks do nothing and the search hint is set but no
     * accessible search label.
     */
    fun countryOfBirthSelection(): ValbeNexState.Data {
        val dummyItems = listOf(
            createSelectionItem(),
            createSelectionItem(),
            createSelectionItem(),
            createSelectionItem(),
        )

        return ValbeNexState.Data(
            title = "country of birth",
            searchLabel = "🔍 search",
            dataItems = dummyItems,
            onAction = {},
            accessibleSearchLabel = null
        )
    }

    fun createSelectionItem(): ValbeNexDataItem {
        // The same GENDER value fills both of the first two arguments.
        val dataItemType = ValbeNexType.GENDER
        return ValbeNexDataItem(
            dataItemType, dataItemType, "Albania", "+234", null
        )
    }


}
