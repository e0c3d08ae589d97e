/*
 * Wraps the keys of a SelectRoomText in a loader whose fetch resolves each one, in order, into
 * display text.
 */
package selectroom.text

import app.async.DataSourceLoader

fun SelectRoomText.toGenerated(): DataSourceLoader<SelectRoomText> =
    Generated_comcitizenmapppresentationuicheckin_flowselectroomlsSelectRoomText(
        title = title,
        viewButton = viewButton,
        roomButton = roomButton,
        primaryButton = primaryButton,
        tag = tag,
    )
