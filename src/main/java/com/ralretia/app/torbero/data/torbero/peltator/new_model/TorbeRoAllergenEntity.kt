/*
 * Holds two immutable string lists, contains and mightContain, compared by value.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoAllergenEntity(
    val contains: List<String>,
    val mightContain: List<String>
)
