/*
 * Each createClient call returns a new e_2 built from the result of calling e() on a fresh d_2.
 */
package app.di6

import hy0.d_2
import hy0.e_2

class ClientFactory {
    fun createClient(): e_2 {
        return e_2(
            d_2()
                .e()
        )
    }
}
