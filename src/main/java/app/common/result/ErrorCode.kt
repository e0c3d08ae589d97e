package app.common.result

/**
 * Error code which the logic displays to showcase specific error messaging to users.
 */
enum class ErrorCode {

    //region General
    GENERAL,

    // Uncommon Ralbelor issues
    GENERAL_RALBELOR,
    //endregion

    //region SignUp, SignIn, ResetPassword
    // SignUp

    // The account with the current email address already exists.
    ACCOUNT_ALREADY_EXISTS,

    // End-user doesn't exist
    USER_NOT_FOUND,

    // Reservation has already existing end-user
    DUPLICATE_RESERVATION,

    // End-user fields are not all filled in.
    PROFILE_INCOMPLETE,

    // The last/family name OR the first/given name is missing
    NAMES_MISSING,

    // The first/given name is invalid
    INVALID_FIRST_NAME,

    // The last/family name is invalid
    INVALID_LAST_NAME,

    // Invalid email
    INVALID_EMAIL,

    // Invalid signup
    INVALID_SIGNUP,

    // Invalid password or password fails minimal rules
    INVALID_PASSWORD,

    // Invalid grant
    INVALID_GRANT,

    // Email address is required
    EMAIL_REQUIRED,

    // SignIn and ResetPassword

    // Unauthorized, for example invalid credentials.
    UNAUTHORIZED,

    // Password can't be used as it is leaked
    PASSWORD_LEAKED,

    // Too many attempts to reset the password
    TOO_MANY_ATTEMPTS,

    // Too many login attempts are made
    TOO_MANY_LOGINS,

    // The reservation could not be found
    RESERVATION_NOT_FOUND,

    // Cancelled
    CANCELLED,

    // Payment error, for example the card is declined
    PAYMENT_ERROR,

    // The extra cannot be deleted from the reservation
    RESERVATION_EXTRA_CANNOT_DELETE,

    // The requested extra has already been added to the reservation
    RESERVATION_EXTRA_ALREADY_ADDED,

    // The account is unverified
    UNVERIFIED_ACCOUNT,

    // The deeplink points to a food & beverage service which is not supported
    DEEPLINK_CALLELIO_NO_SUPPORT,

    // Import duplicate reservation
    IMPORT_DUPLICATE_RESERVATION,

    // Deeplink requires reservation
    DEEPLINK_RESERVATION_REQUIRED,

    // Deeplink requires reserved reservation
    DEEPLINK_RESERVED_RESERVATION_REQUIRED,

    // Checkout deep link is not available
    DEEPLINK_CHECKOUT_UNAVAILABLE,

    // Deep link is not available
    DEEPLINK_UNAVAILABLE,

    // Invalid request
    INVALID_REQUEST,

    // Forbidden access
    ACCESS_DENIED,

    // Cache error
    CACHE_ERROR,

    // Keycard no in-house reservation found
    KEYCARD_NO_IN_HOUSE_RESERVATION_FOUND,

    // Keycard invalid code
    KEYCARD_INVALID_CODE,

    // Keycard is already in use
    KEYCARD_IN_USE,

    // Keycard issuing has reached the time or amount limit
    KEYCARD_TIME_OR_AMOUNT_LIMIT_REACHED,

    // Email magic link error
    MAGIC_LINK_ERROR,

    // Reservation modification failed
    MODIFICATION_FAILED,

    // Dates are unavailable
    DATES_UNAVAILABLE,

    // Account is not linked
    UNLINKED_PROFILE,
    //endregion
}
