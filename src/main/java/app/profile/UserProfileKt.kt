/*
 * Derives small facts from a profile's id and email.
 */
package app.profile

/**
 * An id without a slash is returned whole.
 */
fun UserProfile.userIdPrefix(): String = this.userId.split("/").firstOrNull().orEmpty()

fun UserProfile.hasCompanyEmail(): Boolean =
    this.email?.contains("@company.example") ?: false
