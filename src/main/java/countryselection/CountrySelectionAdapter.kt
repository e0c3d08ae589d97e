/*
 * Shows country picker entries in a RecyclerView as country rows, header text or a loading view.
 * getItemViewType maps each entry's subtype to a constant, onCreateViewHolder builds the matching
 * view, and the holder's bind casts both the entry and the view back to that type. setItems
 * replaces the whole list, and a tap on a country row is passed to onItemSelected.
 */
package countryselection

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.country.picker.CountryListItem
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView as CountrySelectionLoadingView
import ui.countryselection.CountryItemView as CountrySelectionItemView
import ui.countryselection.TextItemView as CountrySelectionHeaderView

class CountrySelectionAdapter(
    private val onItemSelected: (CountryListItem.CountryItem) -> Unit,
) : RecyclerView.Adapter<CountrySelectionAdapter.CountryViewHolder>() {

    private val items = mutableListOf<CountryListItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {

        // Unknown view types fall back to a country row, although getItemViewType only returns the
        // three constants.
        val layout: View = when (viewType) {

            VIEW_TYPE_COUNTRY_ITEM -> CountrySelectionItemView(parent.context)

            VIEW_TYPE_LOADING_ITEM -> CountrySelectionLoadingView(parent.context)

            VIEW_TYPE_HEADER_ITEM -> CountrySelectionHeaderView(parent.context)

            else -> CountrySelectionItemView(parent.context)
        }

        return CountryViewHolder(layout)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(getItemViewType(position), items[position])
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {

        val item = items[position]
        // Any other CountryListItem subtype maps to the loading view, which bind leaves untouched.
        return when (item) {

            is CountryListItem.CountryItem -> VIEW_TYPE_COUNTRY_ITEM

            is CountryListItem.HeaderItem -> VIEW_TYPE_HEADER_ITEM

            else -> VIEW_TYPE_LOADING_ITEM
        }
    }

    fun setItems(items: List<CountryListItem>) {

        this.items.clear()
        this.items.addAll(items)
        // Every row is redrawn after the swap, because no diff between the old and new lists is
        // computed.
        notifyDataSetChanged()
    }

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(itemViewType: Int, country: CountryListItem) {
            when (itemViewType) {
                VIEW_TYPE_COUNTRY_ITEM -> {
                    // The cast holds because VIEW_TYPE_COUNTRY_ITEM is only returned for
                    // CountryItem, and a CountrySelectionItemView was created for that type.
                    with(country as CountryListItem.CountryItem) {

                        (itemView as CountrySelectionItemView).bind(this)
                        itemView.setOnClickListener { notifySelected(this, it) }
                    }
                }

                VIEW_TYPE_HEADER_ITEM -> {
                    with(country as CountryListItem.HeaderItem) {

                        (itemView as CountrySelectionHeaderView).bind(this)
                    }
                }
            }
        }

        private fun notifySelected(country: CountryListItem.CountryItem, selectedView: View) {

            onItemSelected(country)
        }
    }

    companion object {

        private const val VIEW_TYPE_COUNTRY_ITEM = 0

        private const val VIEW_TYPE_LOADING_ITEM = 1

        private const val VIEW_TYPE_HEADER_ITEM = 2
    }
}
