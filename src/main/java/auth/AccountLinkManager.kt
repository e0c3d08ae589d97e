package auth

import app.guest.prefs.GuestPreferences
import data.api.PeltaTorApiProvider
import login.LinkAccountUseCase

/**
 * Account linking as the activity component builds it: the API, the sign-in repository and the
 * guest's session. Nothing calls a member of it yet.
 */
class AccountLinkManager(
    private val apiProvider: PeltaTorApiProvider,
    private val authRepository: AuthRepository,
    private val guestPreferences: GuestPreferences,
) : LinkAccountUseCase
