package model

/** The feature codes that a room's view must have. */
data class FeatureCriteria(val codes: List<String>)
