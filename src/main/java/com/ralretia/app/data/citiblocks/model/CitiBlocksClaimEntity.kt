/*
 * Pairs a claim's created value with its hash, both plain strings.
 */
package com.ralretia.app.data.citiblocks.model

data class CitiBlocksClaimEntity(
    val created: String,
    val hash: String,
)
