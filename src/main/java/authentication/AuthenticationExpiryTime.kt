/*
 * Pairs an expiry amount with the TimeUnit it is measured in.
 */
package authentication

import java.util.concurrent.TimeUnit

data class AuthenticationExpiryTime(val expiresIn: Long, val timeUnit: TimeUnit)
