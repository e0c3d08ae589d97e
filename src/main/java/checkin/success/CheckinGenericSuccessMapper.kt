/*
 * Builds the texts shown once a check-in step is completed. The step's key fills the translation
 * keys for title, subtitle and description, while the continue and exit labels use fixed keys that
 * are the same for every step.
 */
package checkin.success

import app.translate.Translate
import checkin.step.CheckinStepDisplayModel
import checkin.step.CheckinStepKeys
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep

class CheckinGenericSuccessMapper(private val translate: Translate) {
    suspend fun map(step: IxmeRenStep): CheckinStepDisplayModel? {
        // Steps without a key get no model, so callers receive null and nothing is translated.
        val stepKey = CheckinStepKeys.stepKey(step) ?: return null

        // For a step key "x", the title key becomes "checkin.step_action.completed.x.title".
        return CheckinStepDisplayModel(
            title = translate.translate("checkin.step_action.completed.[STEP].title".replace("[STEP]", stepKey)),
            subtitle = translate.translate("checkin.step_action.completed.[STEP].subtitle".replace("[STEP]", stepKey)),
            description = translate.translate("checkin.step_action.completed.[STEP].description".replace("[STEP]", stepKey)),
            actionLabel = translate.translate("checkin.step_action.completed.continue_button.title"),
            exitLabel = translate.translate("checkin.step_action.completed.exit_button.title")
        )
    }

    companion object {}
}
