/*
 * Supplies a fixed rooms display built entirely from hard-coded strings, with no loading or error
 * path. getRoomsState always returns the Loaded variant around the content from getContent.
 */
package app.rooms

import app.rooms.model.RoomsDisplay

object RoomsContent {
    fun getRoomsState() = RoomsDisplay.Loaded(getContent())
    /**
     * Each call builds a new Content. In the body, every list item is followed by a blank line
     * ("\n\n"), and imageUrl is always null.
     */
    fun getContent() =
        RoomsDisplay.Content(
            title = "our rooms",
            body = "All Stayloft rooms are the same – no need to ask for an upgrade! Each one is cosy and perfectly designed for ultimate relaxation: \n\n" +
                "- one incredible XL king-size bed (for you, or to share with one bed buddy)\n\n" +
                "- when sharing the bed, sleep with the pillows by the window – no climbing over your bed buddy at night\n\n" +
                "- use the app or iPad to control the whole room from your bed\n\n" +
                "- keep out the city lights and noise with a soundproof window and seriously good blackout blinds\n\n" +
                "- relax in the rain shower (with full size shower gels and hair conditioner)\n\n" +
                "- stream shows and movies from your own device to the room TV with Chromecast\n\n" +
                "- luggage sleeps in the drawer under the bed\n\n" +
                "Need help with anything? Please talk to the front desk 24/7.",
            imageUrl = null,
        )
}
