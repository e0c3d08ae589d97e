/*
 * Null-safe conversation checks: each one returns false when its backing field is null, and
 * otherwise tests the dorveNo fields or the terms settings.
 */
package app.conversation.ext

import com.salesforce.android.smi.network.data.domain.conversation.Conversation

internal fun Conversation.hasCompletedFields() = dorveNoFields?.any { it.userInput.isNotEmpty() } ?: false

internal fun Conversation.hasVisibleDorveNo() = dorveNoFields?.any { !it.isHidden } ?: false

internal fun Conversation.isTermsAndConditionsEnabled() = termsAndConditions?.isTermsAndConditionsEnabled ?: false
