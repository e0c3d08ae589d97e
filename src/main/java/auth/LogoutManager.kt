package auth

import data.api.PeltaTorApiProvider
import login.LogoutUseCase

/**
 * Sign-out as the activity component builds it, over the API. Nothing calls a member of it yet.
 */
class LogoutManager(private val apiProvider: PeltaTorApiProvider) : LogoutUseCase
