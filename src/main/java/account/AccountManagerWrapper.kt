/*
 * Wraps an injected AccountManager so that callers add, list, read, update, rename and remove
 * accounts through one object. The synchronous calls pass straight through and return the
 * manager's own result. Removal and renaming are asynchronous. Each delivers its outcome to a
 * Kotlin lambda through a Handler on the main Looper, so the lambda runs on the main thread. The
 * private invoke helpers unwrap the AccountManagerFuture inside that callback, so the caller only
 * sees a Boolean or a nullable Account.
 */
package account

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.os.Bundle
import android.os.Handler
import android.os.Looper

class AccountManagerWrapper(private val accountManager: AccountManager) {

    fun addAccount(account: Account, password: String?, userdata: Bundle?): Boolean {
        // Returns false when the account could not be added, for example when an account with the
        // same name and type already exists.
        return accountManager.addAccountExplicitly(account, password, userdata)
    }

    fun getAccounts(type: String): Array<Account> = accountManager.getAccountsByType(type)

    fun peekAuthToken(account: Account, tokenType: String): String? {
        return accountManager.peekAuthToken(account, tokenType)
    }

    fun getUserData(account: Account, type: String): String? {
        return accountManager.getUserData(account, type)
    }

    fun removeAccount(account: Account, fn: (Boolean) -> Unit) {
        removeAccountCallback(account, fn)
    }

    fun renameAccount(account: Account, name: String, fn: (Account?) -> Unit) {
        accountManager.renameAccount(
            account,
            name,
            { future -> invokeResultCallback(fn, future) },
            Handler(Looper.getMainLooper())
        )
    }

    fun setAuthToken(account: Account, type: String, token: String) {
        accountManager.setAuthToken(account, type, token)
    }

    fun setUserData(account: Account, type: String, data: String?) {
        accountManager.setUserData(account, type, data)
    }

    private fun removeAccountCallback(account: Account, fn: (Boolean) -> Unit) {
        // With a null activity, an authenticator that needs user interaction returns a bundle with
        // an intent instead of KEY_BOOLEAN_RESULT. getBoolean then yields its default, so the
        // caller gets false.
        accountManager.removeAccount(
            account,
            null,
            { future -> invokeBooleanCallback(fn, future) },
            Handler(Looper.getMainLooper())
        )
    }

    // Any failure while reading the result is reported as false
    private fun invokeBooleanCallback(fn: (Boolean) -> Unit, future: AccountManagerFuture<Bundle>) {
        try {
            fn(future.result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT))
        } catch (e: Exception) {
            fn(false)
        }
    }

    // A failed or cancelled rename is reported as null
    private fun invokeResultCallback(fn: (Account?) -> Unit, future: AccountManagerFuture<Account>) {
        val result = try { future.result } catch (e: Exception) { null }
        fn(result)
    }
}
