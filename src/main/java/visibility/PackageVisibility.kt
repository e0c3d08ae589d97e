/*
 * Singleton n1_2 named "package"; a() returns 0 for itself, 1 when m1_2.a.b returns true for the
 * argument, otherwise -1.
 */
package visibility

import y61.m1_2
import y61.n1_2

/** Package-private visibility. */
public object PackageVisibility : n1_2("package", false) {

    override fun b(): String = "public/*package*/"

    override fun d(): n1_2 = m1_2.g_2.c

    override fun a(visibility: n1_2): Int? = when {
        this === visibility -> 0
        m1_2.a.b(visibility) -> 1
        else -> -1
    }
}
