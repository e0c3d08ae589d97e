package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import nw0.f0_2

object ProcessInfoHelper {
    private fun currentProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return Process.myProcessName()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.let { return it }
        }
        // Below API 28 neither call exists, so the name falls back to an empty string.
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
    ): f0_2.e_2.d_2.a_2.c_2 =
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
    ): f0_2.e_2.d_2.a_2.c_2 =
        f0_2.e_2.d_2.a_2.c_2.a()
            .e(processName)
            .d(pid)
            .c(importance)
            .b(isDefaultProcess)
            .a()

    fun getSameUidProcesses(context: Context): List<f0_2.e_2.d_2.a_2.c_2> {
        val deviceUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty list instead of an
        // exception. Null entries are dropped, and only processes sharing this app's uid are kept.
        return (am?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == deviceUid }
            .map { info ->
                f0_2.e_2.d_2.a_2.c_2.a()
                    .e(info.processName)
                    .d(info.pid)
                    .c(info.importance)
                    .b(info.processName == defaultProcessName)
                    .a()
            }
    }

    fun getCurrentProcessInfo(context: Context): f0_2.e_2.d_2.a_2.c_2 {
        val processInfo = getSameUidProcesses(context)
        val pid = Process.myPid()
        // If no same-uid entry matches this pid, a record is built from the name and pid alone.
        // Importance then stays 0 and isDefaultProcess stays false.
        return processInfo.find { it.c() == pid }
            ?: buildProcessInfo(processName = currentProcessName(), pid = pid)
    }
}
