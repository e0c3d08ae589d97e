package app.security

/**
 * A fixed table of long values.
 */
class LongVector(val values: LongArray)
