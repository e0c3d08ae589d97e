package app.redpoint2

import com.ralretia.app.data.redpoint.model.RedpointVisitResponseEntity

class RedpointVisitResponseMapper(
    private val metaDataMapper: RedpointMetaDataMapper
) {
    // A missing or blank visitor id is treated as an error.
    fun extractVisitorId(visitResponseEntity: RedpointVisitResponseEntity): String {
        // takeIf turns a blank id into null, so !! throws for both cases.
        return visitResponseEntity.VisitorID?.takeIf {
            it.isNotBlank()
        }!!
    }
}
