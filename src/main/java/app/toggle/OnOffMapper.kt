/*
 * Maps a Boolean to OnOffState: true gives On, false gives Off.
 */
package app.toggle

fun toOnOff(value: Boolean): OnOffState = if (value) OnOffState.On else OnOffState.Off
