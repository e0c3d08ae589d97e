/*
 * Turns a CheckinMobileKeyText whose fields are keys into one whose fields are the looked-up
 * texts, as a DataSourceLoader.
 */
package checkin.mobilekey

import app.async.DataSourceLoader

internal data class CheckinMobileKeyTextBuilder(
    private val title: String,
    private val description: String,
    private val extraKeyButton: String,
    private val skipButton: String,
) : DataSourceLoader<CheckinMobileKeyText> {

    /**
     * Calls source once per field, one after another in declaration order. If any call fails, the
     * failure propagates and no partial text is returned.
     */
    override suspend fun fetch(source: suspend (String) -> String): CheckinMobileKeyText {
        return CheckinMobileKeyText(
            title = source(this.title),
            description = source(this.description),
            extraKeyButton = source(this.extraKeyButton),
            skipButton = source(this.skipButton),
        )
    }

    override fun toString(): String {
        return "Generated_comsamplecoapppresentationuicheckin_flowcreatekeymobilekeylsCheckinMobileKeyText(title=" + title +
            ", description=" + description + ", extraKeyButton=" + extraKeyButton + ", skipButton=" + skipButton + ")"
    }
}
