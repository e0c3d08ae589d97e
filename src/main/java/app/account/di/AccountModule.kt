/*
 * Wires account dependencies by hand: AccountManager feeds AccountManagerWrapper, which with a
 * context feeds AccountManagerRepository, which backs the GuestPreferences returned as
 * PassportSession. Nothing is cached, so callers pass each result into the next provider.
 */
package app.account.di

import account.AccountManagerRepository
import account.AccountManagerWrapper
import android.accounts.AccountManager
import android.content.Context
import app.guest.prefs.GuestPreferences
import passport.session.PassportSession

/**
 * Creates the account-related dependencies.
 */
class AccountModule(private val context: Context) {

    fun provideAccountRepository(repository: AccountManagerRepository): PassportSession =
        GuestPreferences(repository)

    /**
     * Uses the context argument, not the one held by the module.
     */
    fun provideAccountManager(context: Context): AccountManager =
        AccountManager.get(context)

    fun provideAccountStore(context: Context, manager: AccountManagerWrapper): AccountManagerRepository =
        AccountManagerRepository(context, manager)

    fun provideDataSource(manager: AccountManager): AccountManagerWrapper =
        AccountManagerWrapper(manager)

    /**
     * Returns the context this module was created with.
     */
    fun getContext(): Context = context
}
