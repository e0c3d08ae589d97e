/*
 * Builds a light request for one zone that carries the brightness as a whole-number percentage.
 */
package room.lights

import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightRequestEntity

class LightRequestFactory {
    fun createRequest(brightness: Float, zone: String?): LightRequestEntity {
        // Truncates toward zero, so 0.756 gives 75.
        val percentage = (brightness * 100).toInt()
        return LightRequestEntity(
            Percentage = percentage,
            Zone = zone
        )
    }
}
