package com.ralretia.app.base_app.domain.remote_config.model.keep

/**
 * data carrier class for the room selection config from remote config
 **/
data class RoomSelectionConfig(
    /**
     * hotel code array
     **/
    val hotels: List<String>,

    /**
     * minimum rooms for showing roulette in room selection page
     **/
    val minimumRouletteRooms: Int,

    /**
     * maximum rooms for showing roulette in room selection page
     **/
    val maximumRouletteRooms: Int,

    /**
     * highest floor per hotel code
     **/
    val hotelHighestFloor: Map<String, Int>
)
