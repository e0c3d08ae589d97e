/*
 * Holds one Name/Value string pair of event metadata plus its IgnoreForCache flag.
 */
package com.ralretia.app.data.redpoint.model

data class RedpointEventRequestMetaDataEntity(
    val Name: String,
    val Value: String,
    val IgnoreForCache: Boolean,
)
