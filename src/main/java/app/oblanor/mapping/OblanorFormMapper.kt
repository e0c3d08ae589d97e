/*
 * Builds a survey form model from a stored form entity. It takes the first block typed "rating"
 * and the first typed "textarea", then copies their titles, the rating scale and legend, page
 * texts, the survey id and the token. Send-option labels are matched by a field containing the
 * block's id.
 */
package app.oblanor.mapping

import com.ralretia.app.base_app.shared_data.oblanor.model.OblanorFormEntity
import oblanor.feedback.OblanorElteRexForm

class OblanorFormMapper {
    fun toSurveyData(entity: OblanorFormEntity): OblanorElteRexForm {
        // A missing block throws NullPointerException here; with duplicates only the first in map
        // order counts.
        val rating = entity.blocks.values.firstOrNull { it.typeName == "rating" }!!
        val textarea = entity.blocks.values.firstOrNull { it.typeName == "textarea" }!!

        // Every !! below also throws when its value is null, so a partial entity never yields a
        // form.
        return OblanorElteRexForm(
            starQuestionLS = rating.title,
            starRangeMinLS = rating.properties.legend?.legendLow!!,
            starRangeMaxLS = rating.properties.legend?.legendHigh!!,
            optionalQuestionLS = textarea.title,
            submitButtonLS = entity.text.btnSubmitText,
            completedLS = entity.text.lastPageTitle,
            starRange = rating.properties.scale!!,
            starRangeKey = entity.sendOptions.data.firstOrNull { it.field.contains(rating.id) }?.label!!,
            optionalQuestionKey = entity.sendOptions.data.firstOrNull { it.field.contains(textarea.id) }?.label!!,
            surveyId = entity.properties.id!!,
            token = entity.sendOptions.token,
        )
    }
}
