package selection

import model.FeatureCriteria

/**
 * What the guest has chosen so far for the room to assign: a floor and the view's feature codes,
 * and whether the floor and the view were picked on purpose.
 */
data class FeatureSelection(
    val roomSelection: RoomSelection?,
    val featureCriteria: FeatureCriteria?,
    val floorSpecified: Boolean?,
    val viewSpecified: Boolean
)
