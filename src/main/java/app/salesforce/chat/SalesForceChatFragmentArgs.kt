/*
 * Carries the navigation arguments for the chat fragment and rebuilds them from a Bundle. A
 * missing session type falls back to NONE and a missing initial message falls back to null, so a
 * bundle holding only initial_message "hi" yields (NONE, "hi").
 */
package app.salesforce.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import java.io.Serializable

data class SalesForceChatFragmentArgs(
  val messagingSessionType: MessagingSessionType = MessagingSessionType.NONE,
  val initialMessage: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SalesForceChatFragmentArgs {
      // Sets the class loader so Parcelable or Serializable values stored in the bundle can be
      // unmarshalled with this app's classes.
      bundle.classLoader = SalesForceChatFragmentArgs::class.java.classLoader
      val __messagingSessionType : MessagingSessionType?
      if (bundle.containsKey("messaging_session_type")) {
        // A present key must hold a non-null value, or the read raises IllegalArgumentException.
        // If the type is neither Parcelable nor Serializable, it raises
        // UnsupportedOperationException instead.
        if (Parcelable::class.java.isAssignableFrom(MessagingSessionType::class.java) ||
                Serializable::class.java.isAssignableFrom(MessagingSessionType::class.java)) {
          __messagingSessionType = bundle.get("messaging_session_type") as MessagingSessionType?
          if (__messagingSessionType == null) {
            throw IllegalArgumentException("""Argument "messaging_session_type" is marked as non-null but was passed a null value.""")
          }
        } else  {
          throw UnsupportedOperationException(MessagingSessionType::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __messagingSessionType = MessagingSessionType.NONE
      }
      val __initialMessage : String?
      if (bundle.containsKey("initial_message")) {
        // getString can still return null here if the key was stored with a null value.
        __initialMessage = bundle.getString("initial_message")
      } else {
        __initialMessage = null
      }
      return SalesForceChatFragmentArgs(
          __messagingSessionType, __initialMessage)
    }
  }
}
