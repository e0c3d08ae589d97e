/*
 * Builds a survey submission payload from a feedback form result. The token and survey id pass
 * straight through, followed by a list of entries, each with a key, a value and a type tag. The
 * star rating becomes a "numeric" entry and the free-text answer a "text" entry, with an empty
 * string when there is no answer. Every other value goes through categoryEntity, so listOfNotNull
 * drops any entry whose value is null. Besides the form metadata, the payload carries the
 * profile's person id, a session token, the locale language tag, a loaded text value and device
 * facts read from Build.
 */
package app.oblanor.mapping

import android.os.Build
import api.error.TokenProvider
import app.language2.GetUserLocale
import app.text4.TextLoader
import app.tresult.getOrNull
import com.ralretia.app.base_app.shared_data.oblanor.model.OblanorFormPostDataEntity
import com.ralretia.app.base_app.shared_data.oblanor.model.OblanorFormPostEntity
import profile.GetInstantProfileUseCase
import oblanor.feedback.OblanorElteRexFormResult

class OblanorElteRexPostMapper(
    private val getProfile: GetInstantProfileUseCase,
    private val sessionCodeGenerator: TokenProvider,
    private val getUserLocale: GetUserLocale,
    private val firebaseTokenProvider: TextLoader,

    ) {

    /**
     * Entries are sent in the order listed here. The profile and text-loader results are turned
     * into values with getOrNull, so when either yields null only that entry is left out and the
     * rest of the payload is still built.
     */
    suspend fun map(model: OblanorElteRexFormResult): OblanorFormPostEntity {
        return OblanorFormPostEntity(
            token = model.token,
            surveyid = model.surveyId,
            data = listOfNotNull(
                OblanorFormPostDataEntity(
                    model.starRangeKey,
                    model.stars,
                    "numeric"
                ),
                OblanorFormPostDataEntity(
                    model.optionalQuestionKey,
                    model.feedback ?: "",
                    "text"
                ),
                categoryEntity(model.metaData.reservationId, "reservation_id"),
                categoryEntity(model.metaData.bookingId, "booking_id"),
                categoryEntity(model.metaData.ratePlan, "rate_plan"),
                categoryEntity(model.metaData.stayLength, "stay_length"),
                categoryEntity(model.metaData.hotelCode, "hotel_code"),
                categoryEntity(model.metaData.room, "room_number"),
                categoryEntity(getProfile().getOrNull()?.personId, "profile_id"),
                categoryEntity(sessionCodeGenerator.getToken(), "session_code"),
                categoryEntity("2.12.1", "app_version"),
                categoryEntity(Build.VERSION.SDK_INT.toString(), "os_version"),
                categoryEntity(Build.MODEL, "device_model"),
                categoryEntity(getUserLocale.resolveLanguageTag(), "lang"),
                categoryEntity(model.metaData.source, "booking_channel"),
                categoryEntity(model.metaData.subSource, "booking_channel_sub"),
                categoryEntity(firebaseTokenProvider.loadText().getOrNull(), "user_pseudo_id"),
                categoryEntity(model.metaData.triggerOrigin, "trigger_origin"),
                categoryEntity(model.metaData.triggerType, "trigger_type"),
                categoryEntity(model.metaData.checkinStep, "checkin_step")
            )
        )
    }

    // Wraps a present value as a "category" entry; absent values yield no entry.
    private fun categoryEntity(data: Any?, label: String): OblanorFormPostDataEntity? {
        // The label comes first in the entity even though the call sites pass it second. For
        // example, categoryEntity("12", "room_number") gives the entry ("room_number", "12",
        // "category"), while categoryEntity(null, "room_number") gives null.
        return data?.let { OblanorFormPostDataEntity(label, it, "category") }
    }

}
