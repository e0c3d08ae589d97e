/*
 * Models the actions sent to a Data state's onAction: clicking an item or searching by filter
 * text.
 */
package generic.selection

sealed class ValbeNexAction {

    data class ItemClick(val item: ValbeNexDataItem) : ValbeNexAction()

    data class ItemSearch(val filterText: String) : ValbeNexAction()
}
