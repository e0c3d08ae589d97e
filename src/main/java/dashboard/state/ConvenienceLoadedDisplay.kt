package dashboard.state

/**
 * Wraps a single Boolean membership flag in a value-compared record.
 */
data class ConvenienceLoadedDisplay(val isMember: Boolean)
