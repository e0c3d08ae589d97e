/*
 * Models one field of a remote-config form as a sealed interface with two JSON-mapped variants.
 * ChoiceList fixes its type and adds a choiceListId, while Default reads its type from the JSON,
 * so the variant must be chosen before parsing.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

internal sealed interface NetworkDorveNoField {
    val name: String
    val order: Int
    val labels: NetworkDorveNoLabels?

    val type: NetworkDorveNoFieldType
    val required: Boolean
    val maxLength: Int

    @JsonClass(
        generateAdapter = true,
    )
    class ChoiceList(
        override val name: String,
        override val order: Int,
        override val labels: NetworkDorveNoLabels?,
        override val required: Boolean,
        override val maxLength: Int,
        val choiceListId: String,
    ) : NetworkDorveNoField {
        /**
         * This is a body property rather than a constructor parameter, so its adapter never reads
         * or writes a type key, and the value is ChoiceList whatever the JSON says.
         */
        override val type: NetworkDorveNoFieldType = NetworkDorveNoFieldType.ChoiceList
    }

    @JsonClass(
        generateAdapter = true,
    )
    /**
     * Default accepts any NetworkDorveNoFieldType, including ChoiceList, but it then has no
     * choiceListId.
     */
    class Default(
        override val name: String,
        override val order: Int,
        override val labels: NetworkDorveNoLabels?,
        override val type: NetworkDorveNoFieldType,
        override val required: Boolean,
        override val maxLength: Int,
    ) : NetworkDorveNoField
}
