/*
 * Produces navigation directions that carry arguments. The companion's two factories wrap their
 * inputs in private action classes, and each action class's arguments getter packs the inputs into
 * a Bundle under fixed keys. Callers only ever hold NavDirections, so the private classes can
 * change as long as the keys and action ids stay the same.
 */
package app.errors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import java.io.Serializable

class MainNavDirections {

    companion object NavDirectionsFactory {

        fun chatFragment(
            messagingSessionType: MessagingSessionType,
            initialMessage: String?
        ): NavDirections {
            // Both values are passed in explicitly, so the constructor defaults never apply on
            // this path, and a null initialMessage stays null.
            return ChatFragmentAction(
                messagingSessionType,
                initialMessage
            )
        }

        fun webViewFragment(url: String): NavDirections {
            return WebViewFragmentAction(
                url
            )
        }
    }

    private class ChatFragmentAction(
        val messagingSessionType: MessagingSessionType = MessagingSessionType.NONE,
        val initialMessage: String? = null
    ) : NavDirections {

        override val actionId = ErrorCodes.chatFragmentActionId

        /**
         * A new Bundle is built on every read. The type check calls putParcelable when
         * MessagingSessionType implements Parcelable and putSerializable otherwise. If it
         * implements neither, the session type key is left out entirely.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MessagingSessionType::class.java)) {
                    val data = messagingSessionType
                    result.putParcelable("messaging_session_type", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MessagingSessionType::class.java)) {
                    val data = messagingSessionType
                    result.putSerializable("messaging_session_type", data as Serializable)
                }
                // This key is stored even when the message is null, so it is present in every
                // Bundle.
                result.putString("initial_message", this.initialMessage)
                return result
            }

        /**
         * Two actions are equal only when they have exactly the same class and both fields match,
         * so actions built from the same inputs compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false

            other as ChatFragmentAction

            if (messagingSessionType != other.messagingSessionType) return false
            if (initialMessage != other.initialMessage) return false

            return true
        }

        /**
         * Combines both fields with the usual 31 multiplier, and a null initialMessage contributes
         * 0.
         */
        override fun hashCode(): Int {
            var result = messagingSessionType.hashCode()
            result = 31 * result + (initialMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionGlobalChatFragment(messagingSessionType=$messagingSessionType, initialMessage=$initialMessage)"
        }
    }

    private class WebViewFragmentAction(private val url: String) : NavDirections {

        override val actionId: Int = ErrorCodes.webViewFragmentActionId

        override val arguments: Bundle
            get() {
                // Each read returns a fresh Bundle that holds only the url key.
                return Bundle().also { result ->
                    result.putString("url", this.url)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false

            other as WebViewFragmentAction

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString(): String {
            return "ActionGlobalWebViewFragment(url=$url)"
        }
    }
}
