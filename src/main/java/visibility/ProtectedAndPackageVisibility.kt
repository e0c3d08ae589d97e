/*
 * Singleton n1_2 "protected_and_package"; a() returns 0 for itself, null for m1_2.b_2.c, 1 when
 * m1_2.a.b returns true, otherwise -1.
 */
package visibility

import y61.m1_2
import y61.n1_2

/** Visibility covering both protected and package access. */
public object ProtectedAndPackageVisibility : n1_2("protected_and_package", true) {

    override fun b(): String = "protected/*protected and package*/"

    override fun d(): n1_2 = m1_2.g_2.c

    override fun a(visibility: n1_2): Int? = when {
        this == visibility -> 0
        // Tested before m1_2.a.b, so this value gets null rather than 1 or -1.
        visibility === m1_2.b_2.c -> null
        m1_2.a.b(visibility) -> 1
        else -> -1
    }
}
