package app.oblanor.mapping

import com.ralretia.app.base_app.shared_data.oblanor.model.OblanorFormEntity
import oblanor.feedback.OblanorElteRexForm

class OblanorFormMapper {
    fun toSurveyData(entity: OblanorFormEntity): OblanorElteRexForm {
        // Both blocks are required. If either type is absent, !! throws NullPointerException and
        // no form is built.
        val rating = entity.blocks.values.firstOrNull { it.typeName == "rating" }!!
        val textarea = entity.blocks.values.firstOrNull { it.typeName == "textarea" }!!

        return OblanorElteRexForm(
            title = rating.title,
            legendLow = rating.properties.legend?.legendLow!!,
            legendHigh = rating.properties.legend?.legendHigh!!,
            fieldLabel = textarea.title,
            submitTitle = entity.text.btnSubmitText,
            confirmTitle = entity.text.lastPageTitle,
            scale = rating.properties.scale!!,
            ratingFieldValue = entity.sendOptions.data.firstOrNull { it.field.contains(rating.id) }?.label!!,
            textFieldValue = entity.sendOptions.data.firstOrNull { it.field.contains(textarea.id) }?.label!!,
            id = entity.properties.id!!,
            token = entity.sendOptions.token,
        )
    }
}
