/*
 * Sorts entries that wrap convenience blocks by block kind, for use with any sort that takes a
 * Comparator.
 */
package app.convenience.flow

import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceBlock
import app.convenience3.ConvenienceHotelBlockDisplay
import app.convenience3.ConvenienceLinkBlockDisplay

// Orders link blocks before hotel blocks; all other combinations compare as equal.
class KindComparator: Comparator<ConvenienceData<ConvenienceBlock>> {
    override fun compare(valueOne: ConvenienceData<ConvenienceBlock>, valueTwo: ConvenienceData<ConvenienceBlock>): Int {
        // Starting at zero makes every pair not matched below, including blocks of other types,
        // compare as equal.
        var result = 0
        when (valueOne.data) {
            is ConvenienceHotelBlockDisplay -> {
                // Hotel against link gives 1 and link against hotel gives -1, so swapping the
                // arguments flips the sign as Comparator requires.
                when(valueTwo.data){
                    is ConvenienceLinkBlockDisplay -> result = 1
                    is ConvenienceHotelBlockDisplay -> result = 0
                }
            }
            is ConvenienceLinkBlockDisplay -> {
                when(valueTwo.data){
                    is ConvenienceHotelBlockDisplay -> result = -1
                    is ConvenienceLinkBlockDisplay -> result = 0
                }
            }
        }
        return result
    }
}
