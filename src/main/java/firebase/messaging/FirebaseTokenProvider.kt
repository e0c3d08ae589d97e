/*
 * Exposes the Firebase messaging token as text through TextLoader, turning the SDK's
 * callback-based token task into a suspending call that returns a TResult.
 */
package firebase.messaging

import app.text4.TextLoader
import app.tresult.TResult
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class FirebaseTokenProvider(
    firebaseInstance: FirebaseMessaging
) : TextLoader {
    private val messaging = firebaseInstance

    override suspend fun loadText(): TResult<String> {
        // Suspends until a listener resumes; on failure the SDK's exception is replaced by a fixed
        // message.
        return suspendCoroutine {
            messaging.getToken()
                .addOnSuccessListener { token ->
                    it.resume(TResult.success(token))
                }
                .addOnFailureListener { e ->
                    it.resume(
                        TResult.failure(Exception(("could not get messaging token from firebase SDK")))
                    )
                }
        }
    }
}
