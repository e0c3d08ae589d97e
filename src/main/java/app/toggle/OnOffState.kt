package app.toggle

/**
 * A switch state, as toOnOff gives it.
 */
enum class OnOffState { On, Off }
