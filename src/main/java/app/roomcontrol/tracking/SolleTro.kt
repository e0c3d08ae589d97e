/*
 * Declares the room control tracking calls: two screen views and four up or down actions.
 */
package app.roomcontrol.tracking

import screen.ScreenCategory

interface SolleTro {
    fun trackBlinds(screenCategory: ScreenCategory?)
    fun trackCurtainsUp()
    fun trackBlindsUp()
    fun trackBlindsDown()
    fun trackCurtains(screenCategory: ScreenCategory?)
    fun trackCurtainsDown()

}
