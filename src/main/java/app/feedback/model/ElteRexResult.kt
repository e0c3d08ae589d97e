package app.feedback.model

/**
 * Stars and feedback are nullable, so a result can omit them.
 */
data class ElteRexResult(
  val stars: Int?,
  val feedback: String?,
  val didSubmit: Boolean,
  val type: StayEventType,
  val metaData: Map<String, String>? = null,
)
