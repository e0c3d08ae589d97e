/*
 * Pages room-control screens from a list of items and maps each item type to its own fragment. Tab
 * titles and keys are looked up by position. Out-of-range positions give null instead of throwing,
 * except in getItem.
 */
package app.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import roomcontrol4.RoomControlItem
import roomcontrol4.RoomControlType

// Behavior 1: only the current fragment gets resumed.
class ScreenPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1), adapter.RoomControlAdapter {
    
    var items: List<RoomControlItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    
    /**
     * Changing titles triggers no refresh. A title is read only when getPageTitle is called next.
     */
    var titles: Map<RoomControlType, String> = emptyMap()
    
    override fun getCount(): Int = items.size
    
    override fun getPageTitle(position: Int): CharSequence? =
        try {
            items[position]
        } catch (e: Exception) {
            null
        }?.let { titles[it.type] }
    
    /**
     * The when covers every item subtype, so a new subtype must be added here. An index outside
     * items throws.
     */
    override fun getItem(position: Int): Fragment =
        when (val item = items[position]) {
            is RoomControlItem.Colors -> app.roomcontrol.colors.RoomControlFragment()
            is RoomControlItem.Lights -> app.roomcontrol.lights.RoomControlFragment()
            is RoomControlItem.Moods -> app.roomcontrol.moods.RoomControlFragment()
            is RoomControlItem.Curtains -> app.talvivo.TalviVoFragment()
            is RoomControlItem.Blinds -> app.roomcontrol.blinds.AnnouncementFragment()
            is RoomControlItem.Climate -> app.roomcontrol.temperature.RoomControlTemperatureFragment()
        }
    
    override fun getTabKey(position: Int): RoomControlType? =
        items.elementAtOrNull(position)?.type
    
}
