/*
 * Pairs a picked Calendar date with the integer request code it belongs to.
 */
package picker

import java.util.Calendar

data class PickedDate(val requestCode: Int, val date: Calendar)
