/*
 * Carries a title, description and help label that default to fixed keys, and compares and hashes
 * by all three.
 */
package app.casting

class MediaChromecastHelpText(
  val title: String = "media.casting_help.title",
  val description: String = "media.casting_help.body.chromecast",
  val helpLabel: String = "media.casting_help.label.ambassador"
) {
  /**
   * Folds the three field hashes with multiplier 31, so equal fields always produce equal hashes,
   * as equals requires.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = result * 31 + description.hashCode()
    result = result * 31 + helpLabel.hashCode()
    return result
  }

  /**
   * The same-instance check returns before any field comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MediaChromecastHelpText) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (helpLabel != other.helpLabel) return false
    return true
  }

  override fun toString(): String {
    return "MediaChromecastHelpText(title=${title}, description=${description}, helpLabel=${helpLabel})"
  }
}
