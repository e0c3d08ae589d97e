package app.feedback.model

import accessibility.AccessibilityData
import oblanor.feedback.OblanorElteRexForm

/**
 * Idle means there is no form to show.
 */
sealed class ElteRexState {
  object Idle : ElteRexState()

  /** A form fetched for an app event, with its display state. */
  data class EventBasedFeedbackShown(
    val form: OblanorElteRexForm,
    val display: ElteRexState,
  ) : ElteRexState()

  data class ShowError(val error: Throwable) : ElteRexState()

  data class Loading(val isLoading: Boolean) : ElteRexState()

  data class ElteRexForm(
    val starQuestion: String,
    val accessibleStarQuestion: AccessibilityData,
    val starRangeMin: String,
    val starRangeMax: String,
    val accessibleStarRatingTemplate: AccessibilityData,
    val optionalQuestion: String,
    val accessibleFeedbackField: AccessibilityData,
    val submitButton: String,
    val accessibleSubmitButton: AccessibilityData,
    val completed: String,
    val starRange: Int,
    val type: StayEventType,
    val metaData: Map<String, String>?,
    val form: OblanorElteRexForm,
  ) : ElteRexState() {
    /** UI test tags of the question, the feedback field and the submit button, per form type. */
    val titleTestTag: String get() = "elterex_title_${type.analyticsValue}"
    val inputTestTag: String get() = "elterex_input_${type.analyticsValue}"
    val buttonTestTag: String get() = "elterex_button_${type.analyticsValue}"
  }
}
