package com.ralretia.app.base_app.domain.remote_config.model.keep

/**
 * data carrier class for the check-in config from remote config
 **/
data class CheckInConfig(
    /**
     * hotel code array
     **/
    val blockedHotels: List<String>
)
