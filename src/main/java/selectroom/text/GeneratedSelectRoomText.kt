package selectroom.text

import app.async.DataSourceLoader

/**
 * The fields hold translation keys. fetch resolves each one through source, one at a time and
 * in order.
 */
internal data class Generated_comcitizenmapppresentationuicheckin_flowselectroomlsSelectRoomText(
    private val title: String,
    private val viewButton: String,
    private val roomButton: String,
    private val primaryButton: String,
    private val tag: String,
) : DataSourceLoader<SelectRoomText> {

    /**
     * If any lookup throws, the exception propagates and no partial SelectRoomText is returned.
     */
    override suspend fun fetch(source: suspend (key: String) -> String) = run {
        SelectRoomText(
            title = source.invoke(title),
            viewButton = source.invoke(viewButton),
            roomButton = source.invoke(roomButton),
            primaryButton = source.invoke(primaryButton),
            tag = source.invoke(tag),
        )
    }
}
