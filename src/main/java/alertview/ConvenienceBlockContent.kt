/*
 * Lays out convenience blocks in a full-width column, choosing the link or hotel composable by
 * each entry's data type and passing the same event callback to both.
 */
package alertview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.convenience2.ConvenienceData
import app.convenience2.ReservationAction
import app.convenience3.ConvenienceBlock
import app.convenience3.ConvenienceHotelBlockDisplay
import app.convenience3.ConvenienceLinkBlockDisplay
import app.theme2.SpacingScale

@Composable
fun ConvenienceBlockContent(
	display: List<ConvenienceData<ConvenienceBlock>>,
	onEvent: (event: ReservationAction) -> Unit,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing20)
	) {
		// One flag shared by all link blocks: it is false if any block has null links or any link
		// without an icon, and true when there are no link blocks.
		val allLinkIconExist =  display.map { it.data }.filterIsInstance<ConvenienceLinkBlockDisplay>().all {
			it.links?.all {
				it.linkIcon!=null
			} ?: false
		}
		display.forEach { block ->
			when (block.data) {
				is ConvenienceLinkBlockDisplay -> {
					// The cast matches the type that the when branch just checked on block.data.
					ConvenienceLinkBlock(block as ConvenienceData<ConvenienceLinkBlockDisplay>, onEvent, allLinkIconExist)
				}
				is ConvenienceHotelBlockDisplay -> {
					// This vertical padding adds to the column's spacedBy gap.
					ConvenienceHotelBlock(block as ConvenienceData<ConvenienceHotelBlockDisplay>, onEvent,
						modifier = Modifier
							.padding(vertical = SpacingScale.spacing12)
					)
				}
				 else-> {

				}
			}
		}
	}
}
