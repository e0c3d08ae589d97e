package app.common.extension

import com.ralretia.app.BuildConfig

/**
 * Whether this app was built with the given build type; callers pass the production one, "release".
 */
fun isBuildType(buildType: String): Boolean = BuildConfig.BUILD_TYPE == buildType

fun isRelease(prodEnv: String): Boolean = isBuildType(prodEnv)

/**
 * True for the production build type and for "debugRelease", as String.isReleaseOrDebugRelease.
 */
fun isReleaseOrDebugRelease(prodEnv: String): Boolean =
    isBuildType(prodEnv) || BuildConfig.BUILD_TYPE.isReleaseOrDebugRelease()
