// Stand-in for the binder interfaces of kizitonwose CalendarView 1.x (JitPack only, not served), under
// the renamed names that the app's code calls: c_2 = DayBinder, f_2 = MonthHeaderFooterBinder,
// i_2 = ViewContainer. a() creates a container for a view, b() binds it.
package bz0

import android.view.View
import az0.a_2
import az0.b_2

open class i_2(val view: View)

interface c_2<T : i_2> {
    fun a(view: View): T
    fun b(container: T, day: a_2)
}

interface f_2<T : i_2> {
    fun a(view: View): T
    fun b(container: T, month: b_2)
}
