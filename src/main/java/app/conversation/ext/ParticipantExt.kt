/*
 * Maps a participant's role string to a ParticipantRole value.
 */
package app.conversation.ext

import com.salesforce.android.smi.network.data.domain.participant.Participant

val Participant.roleType
    get() = ParticipantRole.fromString(role)
