/*
 * Keeps four lookup keys and turns them into a CheckinSingleOptionText on fetch, passing each key
 * to a suspending source that the caller supplies.
 */
package app.checkin.singleoption

import app.async.DataSourceLoader

data class CheckinSingleOptionTextBuilder(
    val title: String,
    val description: String,
    val resultHeader: String,
    val button: String

) : DataSourceLoader<CheckinSingleOptionText> {
    /**
     * Calls source once per field, in title, description, resultHeader, button order; any call may
     * suspend, and one that throws fails the whole fetch.
     */
    override suspend fun fetch(source: suspend (String) -> String): CheckinSingleOptionText {
        return CheckinSingleOptionText(
            title = source(title),
            description = source(description),
            resultHeader = source(resultHeader),
            button = source(button),
        )
    }

    // Text form uses the generated loader's name rather than this class name.
    override fun toString(): String =
        "Generated_comexampleapppresentationuicheckin_flowselectroomsingleoptionlsCheckinSingleOptionText(title=" +
            title + ", description=" + description + ", resultHeader=" + resultHeader + ", button=" + button + ")"
}
