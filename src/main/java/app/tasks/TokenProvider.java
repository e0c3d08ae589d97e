/*
 * Contract for a source of a string token, with a synchronous getter, an asynchronous Task request
 * and a listener hook.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {

    void setListener(TokenListener listener);
    String getToken();

    @NonNull
    Task<String> requestToken();

    interface TokenListener {

    }
}
