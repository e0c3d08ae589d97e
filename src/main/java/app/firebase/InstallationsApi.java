/*
 * Declares two lookups that return non-null Play services Tasks: one for an
 * InstallationTokenResult, taking a boolean, and one for a String.
 */
package app.firebase;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationsApi {

    @NonNull
    Task<InstallationTokenResult> getInstallation(boolean refresh);

    @NonNull
    Task<String> getId();
}
