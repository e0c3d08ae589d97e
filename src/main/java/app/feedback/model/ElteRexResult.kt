package app.feedback.model

/**
 * Stars and feedback are nullable, so a result can omit them. A thumbs-up answer gives isThumbsUp
 * and the recommendation choices instead of stars.
 */
data class ElteRexResult(
  val stars: Int? = null,
  val feedback: String? = null,
  val didSubmit: Boolean,
  val type: StayEventType = StayEventType.UNKNOWN,
  val metaData: Map<String, String>? = null,
  val isThumbsUp: Boolean = false,
  val recommendationPopularRestaurant: Boolean = false,
  val recommendationHotelLocation: Boolean = false,
  val recommendationNoSmoking: Boolean = false,
  val recommendationDigitalCheckIn: Boolean = false,
)
