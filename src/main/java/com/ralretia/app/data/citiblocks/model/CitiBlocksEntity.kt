/*
 * Pairs a status string with one non-null CitiBlocksClaimEntity claim.
 */
package com.ralretia.app.data.citiblocks.model

data class CitiBlocksEntity(
    val status: String,
    val claim: CitiBlocksClaimEntity,
)
