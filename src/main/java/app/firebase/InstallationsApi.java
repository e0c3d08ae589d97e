package app.firebase;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Both calls are asynchronous; results arrive through a non-null Task.
 */
public interface InstallationsApi {

    @NonNull
    Task<com.google.firebase.installations.g_2> getInstallation(boolean refresh);

    @NonNull
    Task<String> getId();
}
