package app.scope

/**
 * Shared singleton scope for AppScopeKt global extension functions
 */
object AppScope
