/*
 * Builds Crashlytics process-detail records for this app's processes. getCurrentProcessInfo asks
 * ActivityManager for running processes that share the app's UID and picks the one whose pid
 * matches the current process. If none matches, it falls back to a record built from the
 * platform's own process-name call. Every record comes from the same builder, and a process is
 * marked default only when its reported name equals the application's declared process name.
 */
package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

object ProcessInfoHelper {
    /**
     * Below API 28, or when Application.getProcessName returns null on API 28 to 32, this yields
     * an empty string instead of null, so the builder always gets a non-null name.
     */
    private fun currentProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return Process.myProcessName()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.let { return it }
        }
        return ""
    }

    /**
     * @param processName process name
     * @param pid process id
     * @param importance process importance defined in [ActivityManager.RunningAppProcessInfo]
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int,
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails =
        buildProcessInfo(processName, pid, importance, isDefaultProcess = false)

    /**
     * @param processName process name
     * @param importance process importance defined in [ActivityManager.RunningAppProcessInfo]
     * @param isDefaultProcess true if this is the default process of the app
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails =
        CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()

    /**
     * Returns an empty list when the activity service is missing or reports no processes. Null
     * entries and entries with another UID are dropped. For example, a main process named like the
     * package plus a ":remote" process gives two records, and only the first is flagged default.
     */
    fun getSameUidProcesses(context: Context): List<CrashlyticsReport.Session.Event.Application.ProcessDetails> {
        val deviceUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return (am?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == deviceUid }
            .map { info ->
                CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
                    .setProcessName(info.processName)
                    .setPid(info.pid)
                    .setImportance(info.importance)
                    .setDefaultProcess(info.processName == defaultProcessName)
                    .build()
            }
    }

    /**
     * The fallback record uses buildProcessInfo's defaults, so it carries importance 0 and
     * isDefaultProcess false even when the current process is in fact the main one.
     */
    fun getCurrentProcessInfo(context: Context): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        val processInfo = getSameUidProcesses(context)
        val pid = Process.myPid()
        return processInfo.find { it.pid == pid }
            ?: buildProcessInfo(processName = currentProcessName(), pid = pid)
    }
}
