package app.redpoint2

import com.ralretia.app.data.redpoint.model.RedpointVisitRequestVisitorAttributesEntity

class RedpointVisitorAttributesMapper {
    /**
     * Each visitor attribute becomes one name/value entry, in the map's order.
     */
    fun toVisitorAttributes(attributes: Map<String, String>): List<RedpointVisitRequestVisitorAttributesEntity> =
        attributes.map { (name, value) -> RedpointVisitRequestVisitorAttributesEntity(Name = name, Value = value) }
}
