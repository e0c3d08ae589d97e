/*
 * Holds three string keys, and on fetch resolves each one through the supplied suspending lookup
 * to build a MediaChromecastHelpText. Equality and hashing cover all three keys, so builders with
 * identical keys compare equal and hash alike.
 */
package app.casting

import app.async.DataSourceLoader

class CastingHelpBuilder(
    private val title: String,
    private val description: String,
    private val helpLabel: String
) : DataSourceLoader<MediaChromecastHelpText> {
  /**
   * Invokes source once per field, in the order title, description, helpLabel, so a lookup that
   * suspends or throws pauses or aborts the whole fetch.
   */
  override suspend fun fetch(source: suspend (String) -> String): MediaChromecastHelpText {
    return MediaChromecastHelpText(
        title = source.invoke(this.title),
        description = source.invoke(this.description),
        helpLabel = source.invoke(this.helpLabel)
    )
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = result * 31 + description.hashCode()
    result = result * 31 + helpLabel.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CastingHelpBuilder) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (helpLabel != other.helpLabel) return false
    return true
  }

  override fun toString(): String {
    return "Generated_comcitizenmapppresentationuimediachromecasthelplsMediaChromecastHelpText(title=${title}, description=${description}, helpLabel=${helpLabel})"
  }
}
