/*
 * Translates a media control action into the request entity sent for it, using one fixed lowercase
 * command word per action.
 */
package app.mapping2

import com.ralretia.app.base_app.shared_data.peltator.model.media.ControlMediaRequestEntity
import media2.MediaControl

class ControlMediaRequestMapper {

    fun toRequest(action: MediaControl): ControlMediaRequestEntity? {
        // Any action not listed here maps to null, so callers must handle a missing request.
        return when (action) {
            MediaControl.PLAY -> ControlMediaRequestEntity("play")
            MediaControl.PAUSE -> ControlMediaRequestEntity("pause")
            MediaControl.MUTE -> ControlMediaRequestEntity("mute")
            MediaControl.UNMUTE -> ControlMediaRequestEntity("unmute")
            MediaControl.POWER -> ControlMediaRequestEntity("power")
            else -> null
        }
    }
}
