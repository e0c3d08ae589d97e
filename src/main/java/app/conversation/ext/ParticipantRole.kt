package app.conversation.ext

/*
   The SDK exposes Participant.role as a String.
   This class adds a type-safe representation of it.
 */
enum class ParticipantRole {
    Agent, Chatbot, EndUser, System;

    companion object {
        fun fromString(str: String?): ParticipantRole {
            val participantRole = try {
                // valueOf is case-sensitive and throws for unknown names; the catch turns that
                // into null.
                str?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
            // everything else counted as System
            return participantRole ?: System
        }
    }
}
