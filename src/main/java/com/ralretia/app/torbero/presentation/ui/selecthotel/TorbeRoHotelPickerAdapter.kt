/*
 * Turns each DisplayState into a plain TextView row whose text size shows its level. Taps on hotel
 * rows go to the callback given at construction. setData swaps in the whole list and redraws every
 * row.
 */
package com.ralretia.app.torbero.presentation.ui.selecthotel

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.display5.DisplayState
import app.torbero.switching.TorbeRoSwitchInfo

/**
 * The hotel picker's rows, one text row for each display state: the title, the continent and city
 * headers, and the hotels, which are the only rows that can be tapped.
 */
class TorbeRoHotelPickerAdapter(
    private val onHotelClicked: (TorbeRoSwitchInfo) -> Unit
) : RecyclerView.Adapter<TorbeRoHotelPickerAdapter.RowHolder>() {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<DisplayState> = emptyList()

    fun setData(displayStates: List<DisplayState>) {
        items = displayStates
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        // 16dp converted to pixels for the sides and halved above and below. At density 2.0 that
        // is 32 px and 16 px.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        return RowHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(padding, padding / 2, padding, padding / 2)
        })
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // The size marks the level: 24sp for the title, 20sp for a continent, 18sp for a city and
        // 16sp for a hotel.
        val (text, size) = when (val item = items[position]) {
            is DisplayState.HeaderDisplay -> item.title to 24f
            is DisplayState.ContinentDisplay -> item.continent to 20f
            is DisplayState.CityDisplay -> item.city.name to 18f
            is DisplayState.HotelDisplay -> item.menu.hotel.name to 16f
        }
        holder.text.text = text
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        val hotel = (items[position] as? DisplayState.HotelDisplay)?.menu
        // setOnClickListener marks a view clickable even with a null listener. isClickable is
        // therefore set afterwards, so a recycled row that once held a hotel stops reacting.
        holder.text.setOnClickListener(hotel?.let { menu -> View.OnClickListener { onHotelClicked(menu) } })
        holder.text.isClickable = hotel != null
    }
}
