package app.valbenex

import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import generic.selection.DataItem
import generic.selection.ValbeNexState
import selection.DefaultItemOption

object ValbeNexConfigs {

    /**
     * The four items are identical; clicks do nothing and search is disabled through a null
     * searchData.
     */
    fun countryOfBirthSelection(): ValbeNexState.Data2 {
        val dummyItems = listOf(
            createSelectionItem(),
            createSelectionItem(),
            createSelectionItem(),
            createSelectionItem(),
        )

        return ValbeNexState.Data2(
            selectionTitle = "country of birth",
            searchHintText = "🔍 search",
            dataItems = dummyItems,
            onDataItemClicked = {},
            searchData = null
        )
    }

    fun createSelectionItem(): DataItem {
        // The same GENDER value fills both of the first two arguments.
        val dataItemType = ValbeNexType.GENDER
        return DataItem(
            dataItemType, dataItemType, "Albania", "+234", DefaultItemOption
        )
    }


}
