/*
 * Builds NavDirections for the subscription flow, mostly by handing off to BookingNavDirections or
 * by wrapping a fixed action id in ActionOnlyNavDirections. Every factory sits in the companion
 * object, so callers never need an instance. The one custom direction, ValbeNexAction, carries a
 * ValbeNexType and builds its argument bundle only when arguments is read. The factories keep no
 * state of their own.
 */
package com.ralretia.app.presentation.ui.subscription.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import app.errors.BookingNavDirections
import app.errors.ErrorCodes
import com.ralretia.app.R
import java.io.Serializable

class SubscriptionFlowActions {
    companion object {
        fun createChatAction(messagingSessionType: MessagingSessionType, initialMessage: String?): NavDirections {
            return BookingNavDirections.openChat(messagingSessionType, initialMessage)
        }

        fun createWebViewUrlAction(url: String): NavDirections {
            return BookingNavDirections.openWebView(url)
        }

        fun createExternalUrlAction(url: String): NavDirections {
            return BookingNavDirections.openSubscriberWebView(url)
        }

        fun createNoopAction(): NavDirections {
            // Carries only an action id and no arguments, so the destination receives an empty
            // argument set.
            return ActionOnlyNavDirections(ErrorCodes.SUBSCRIPTION_FLOW_NOOP)
        }

        /** Back to the profile page, whose subscription details the invoice address belongs to. */
        fun actionToSubscriptionDetails(): NavDirections = ActionOnlyNavDirections(R.id.profileDestination)

        fun createValbeNexAction(valbeNexType: ValbeNexType): NavDirections {
            return ValbeNexAction(valbeNexType)
        }
    }

    /**
     * Private, so callers can only get it through createValbeNexAction; as a data class it
     * compares equal whenever the selection types are equal.
     */
    private data class ValbeNexAction(private val valbeNexType: ValbeNexType) :
            NavDirections {
        override val actionId: Int = ErrorCodes.SUBSCRIPTION_FLOW_TO_GENERIC_SELECTION

        /**
         * A getter rather than a stored value, so every read builds a new Bundle with the
         * selection type under the key valbeNexType.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The selection type goes into the bundle as Parcelable when possible, else as Serializable
                if (Parcelable::class.java.isAssignableFrom(ValbeNexType::class.java)) {
                    result.putParcelable(
                            "valbeNexType",
                            valbeNexType as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ValbeNexType::class.java)) {
                    result.putSerializable("valbeNexType", valbeNexType as Serializable)
                } else {
                    // The checks look at the declared class, not the instance, so the same branch
                    // is taken for every value; this one is reached only if ValbeNexType is
                    // neither Parcelable nor Serializable.
                    throw UnsupportedOperationException("${ValbeNexType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        /**
         * Gives a readable name in logs in place of the default data class text.
         */
        override fun toString(): String =
            "ActionSubscriptionFlowToValbeNex(valbeNexType=$valbeNexType)"
    }
}
