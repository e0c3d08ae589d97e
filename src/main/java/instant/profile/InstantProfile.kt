/*
 * Value holder for a person's id and optional name and contact details.
 */
package instant.profile

data class InstantProfile(
    val personId: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
)
