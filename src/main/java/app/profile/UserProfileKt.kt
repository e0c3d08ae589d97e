package app.profile

/**
 * Part before the first slash, or the whole id without one.
 */
fun Profile.userIdPrefix(): String = this.id.split("/").firstOrNull().orEmpty()

fun Profile.hasCompanyEmail(): Boolean =
    this.email?.contains("@company.example") ?: false
