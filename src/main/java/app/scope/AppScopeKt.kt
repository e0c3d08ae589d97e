/*
 * Extension on AppScope that returns the App singleton from App.getInstance().
 */
package app.scope

fun AppScope.app(): App =
        App.getInstance()
