/*
 * Manages the app's single sign-in account through the account wrapper, using the package name as
 * the account type and treating the first account found as the current one. Creating an account
 * first removes all existing ones, so the new account becomes the current one. Removal and
 * renaming report back through callbacks, which suspend functions turn into TResult values. Reads
 * and writes of tokens and user data do nothing, or return null, when there is no account.
 */
package account

import android.accounts.Account
import android.content.Context
import app.tresult.TResult
import com.ralretia.app.base_app.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountManagerRepository(
    private val context: Context,
    private val accountManager: AccountManagerWrapper
) {
    /**
     * When several accounts exist, reads and writes use only the first; removeAccounts reaches the
     * others one by one as earlier ones go.
     */
    private fun getCurrentAccount(): Account? = getAccounts().firstOrNull()

    private fun getAccounts(): Array<Account> {
        // createAccount builds accounts with this same type, so lookups find them.
        val accountType = context.packageName
        return accountManager.getAccounts(accountType)
    }

    private fun readUserData(key: String): String? {
        val account = getCurrentAccount() ?: return null
        return accountManager.peekAuthToken(account, key)
    }

    /**
     * Turns the callback into a suspend result; an exception thrown by the wrapper before the
     * callback becomes a failure instead of escaping.
     */
    private suspend fun removeAccount(account: Account): TResult<Unit> = suspendCoroutine { continuation ->
        try {
            accountManager.removeAccount(account) { status ->
                continuation.resume(
                    if (status) TResult.success(Unit)
                    else TResult.failure(Throwable("Failed to remove current account"))
                )
            }
        } catch (exception: Exception) {
            continuation.resume(TResult.failure(exception))
        }
    }

    /** Signs the user out by removing their account. */
    suspend fun removeAccounts(): TResult<Unit> {
        // Re-reads the first account after each removal, so two accounts take two passes; the
        // first failure returns at once and leaves the rest. With no accounts it returns success
        // without removing anything.
        do {
            val account = getCurrentAccount()
            if (account != null) {
                when (val result = removeAccount(account)) {
                    is TResult.Success -> {
                    }

                    is TResult.Failure -> return result
                }
            }
        } while (getCurrentAccount() != null)
        return TResult.success(Unit)
    }

    suspend fun createAccount(anonymous: Boolean = false): TResult<Unit> {
        // Clearing first makes the new account the first, and so current, one.
        when (val result = removeAccounts()) {
            is TResult.Success -> { }
            is TResult.Failure -> return result
        }

        val accountName = if (anonymous) "ralreTia-anon" else context.getString(R.string.account_name)
        val account = Account(accountName, context.packageName)

        return try {
            if (accountManager.addAccount(account, null, null)) TResult.success(Unit)
            else TResult.failure(Throwable("Failed to add account"))
        } catch (exception: Exception) {
            TResult.failure(exception)
        }
    }

    fun getUserData(key: String): String? {
        val account = getCurrentAccount() ?: return null
        return accountManager.peekAuthToken(account, key)
    }

    fun getUserDataWithFallback(key: String): String? {
        // Falls back to peeking an auth token under the same key when the user data value is null.
        return getCurrentAccount()
            ?.let { accountManager.getUserData(it, key) }
            ?: readUserData(key)
    }

    /**
     * A null account yields a null name, which differs from the anonymous name, so the null check
     * is what rejects it.
     */
    fun isSignedIn() = getCurrentAccount()?.name != "ralreTia-anon" && getCurrentAccount() != null

    fun isAnonymous() = getCurrentAccount()?.name == "ralreTia-anon"

    fun setAuthToken(key: String, token: String) {
        getCurrentAccount()?.let { account ->
            accountManager.setAuthToken(account, key, token)
        }
    }

    fun setUserData(key: String, value: String?) {
        getCurrentAccount()?.let { account ->
            accountManager.setUserData(account, key, value)
        }
    }

    /**
     * With no current account it resumes at once with a failure instead of waiting for a callback.
     */
    suspend fun upgradeAccount(): TResult<Unit> = withContext(Dispatchers.IO) {
        return@withContext suspendCoroutine { continuation ->
            val newName = context.getString(R.string.account_name)

            getCurrentAccount()?.let { account ->
                accountManager.renameAccount(account, newName) { newAccount ->
                    continuation.resume(
                        if (newAccount != null) TResult.success(Unit)
                        else TResult.failure(Throwable("Failed to upgrade account"))
                    )
                }
            } ?: continuation.resume(TResult.failure(Throwable("No account found to upgrade")))
        }
    }

    companion object
}
