// Stand-in for the members that the in-house Contentful Vault build adds to Vault, SyncResult,
// SyncConfig.Builder and SpaceHelper (database variants, a pre-seeded database, locales chosen at
// run time). No served Vault release has them (2.0.0, 2.1.0, 3.1.0 and 3.2.5 were checked; 3.2.5 is
// on the class path). Each does its work through the served Vault 3.2.5, which keeps one database
// per space: that database is the active and the most recently synced variant at once.
package com.contentful.vault

import java.util.concurrent.ConcurrentHashMap

/**
 * The locales of each space, set at run time (the spaces' @Space annotations name none); the
 * generated SpaceHelpers answer getLocales() from here, and their ModelHelpers create one table per
 * locale.
 */
object SpaceLocales {
    private val locales = ConcurrentHashMap<String, List<String>>()
    private val databases = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun of(spaceHelper: SpaceHelper): List<String> = locales[spaceHelper.javaClass.name].orEmpty()

    /** Sets the locales of [space] (the @Space class) before its Vault opens its database. */
    @JvmStatic
    fun set(space: Class<*>, languages: List<String>) {
        locales[space.name + "\$\$SpaceHelper"] = languages.toList()
    }

    internal fun set(spaceHelper: SpaceHelper, languages: List<String>) {
        locales[spaceHelper.javaClass.name] = languages.toList()
    }

    internal fun databaseOf(spaceId: String): String? = databases[spaceId]

    internal fun opened(helper: SqliteHelper): String {
        val name = helper.databaseName
        databases[helper.spaceHelper.spaceId] = name
        return name
    }
}

/** Name of the database that this Vault reads. */
val Vault.activeDatabaseVariantName: String
    get() = SpaceLocales.opened(sqliteHelper)

/** Name of the space (the @Space class) that this Vault serves. */
val Vault.spaceVariantName: String
    get() = sqliteHelper.spaceHelper.javaClass.simpleName.substringBefore("\$\$")

/**
 * Sets the space's locales to [languages] and opens its database; a fresh install gets the space's
 * copyPath asset (the pre-seeded database) copied into place by the served SqliteHelper. Both
 * spaces name one database file, which the served SqliteHelper creates for the first space that
 * opens it, so the tables that this space lacks there are created.
 */
fun Vault.restorePreSeed(languages: List<String>, spaceVariant: SpaceVariant) {
    val helper = sqliteHelper
    SpaceLocales.set(helper.spaceHelper, languages)
    helper.createMissingTables()
    SpaceLocales.opened(helper)
}

/**
 * Runs the served SqliteHelper's create statements for the space's tables that don't exist yet.
 * The two spaces' helpers open their one file one at a time: each reads the file's version before
 * it creates its tables, so two first opens at once would both create them, and the second would
 * fail and leave its space without tables.
 */
private fun SqliteHelper.createMissingTables() {
    val statements = mutableListOf(Sql.CREATE_ENTRY_TYPES, Sql.CREATE_SYNC_INFO)
    for (locale in spaceHelper.locales) {
        statements.add(Sql.createAssets(locale))
        statements.add(Sql.createLinks(locale))
    }
    for (model in spaceHelper.models.values) {
        statements.addAll(model.getCreateStatements(spaceHelper))
    }
    val db = synchronized(SpaceLocales) { writableDatabase }
    db.beginTransaction()
    try {
        statements.forEach { db.execSQL(it.replaceFirst("CREATE TABLE ", "CREATE TABLE IF NOT EXISTS ")) }
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

/** Makes the most recently synced database the active one and returns its name. */
fun Vault.switchToRecentlySyncedDatabase(): String = activeDatabaseVariantName

/**
 * Adds the space's tables for the locales [languages] and syncs them anew with [config] (which
 * invalidates the stored content); [callback] gets the result. The served invalidate clears the
 * tables that both spaces share (entry types, links, assets, the sync token), so the space that
 * synced first would lose its links and entry types: here the space clears only its own entries,
 * their links and entry types and the sync token, in one step with its sync on Vault's single
 * sync thread, so that no other sync comes between (it would take the cleared token's place).
 */
fun Vault.syncNewLanguages(
    config: SyncConfig,
    callback: SyncCallback,
    languages: List<String>,
    spaceVariant: SpaceVariant,
) {
    val helper = sqliteHelper
    SpaceLocales.set(helper.spaceHelper, languages)
    helper.createMissingTables()
    SpaceLocales.opened(helper)
    if (!config.shouldInvalidate()) return requestSync(config, callback)
    // As the served requestSync does, with a tag of its own (two requests in one millisecond share
    // the served one's, and one callback is lost).
    val tag = java.util.UUID.randomUUID().toString()
    callback.setTag(tag)
    synchronized(Vault.CALLBACKS) { Vault.CALLBACKS[tag] = Vault.CallbackBundle(callback, Vault.EXECUTOR_CALLBACK) }
    val sync = SyncRunnable.builder().setTag(tag).setContext(helper.databaseContext()).setSqliteHelper(helper)
        .setSyncConfig(SyncConfig.builder().setClient(config.client()).build()).build()
    Vault.EXECUTOR_SYNC.submit {
        helper.clearOwnRecords()
        sync.run()
    }
}

private fun SqliteHelper.databaseContext(): android.content.Context =
    SqliteHelper::class.java.getDeclaredField("context").apply { isAccessible = true }.get(this) as android.content.Context

/** Deletes the space's entries in every locale, their links and entry types, and the sync token. */
private fun SqliteHelper.clearOwnRecords() {
    val db = writableDatabase
    db.beginTransaction()
    try {
        for (locale in spaceHelper.locales) {
            for (model in spaceHelper.models.values) {
                val table = Sql.escape(Sql.localizeName(model.tableName, locale))
                db.execSQL("DELETE FROM ${Sql.escape(Sql.localizeName("links", locale))} WHERE parent IN (SELECT remote_id FROM $table)")
                db.execSQL("DELETE FROM entry_types WHERE remote_id IN (SELECT remote_id FROM $table)")
                db.execSQL("DELETE FROM $table")
            }
        }
        db.delete("sync_info", null, null)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

/** The errors of a failed sync (the served Vault reports one). */
fun SyncResult.errors(): List<SyncException> =
    listOfNotNull(error()).map { it as? SyncException ?: SyncException(it) }

/** Name of the database that the sync wrote. */
fun SyncResult.databaseVariantName(): String = SpaceLocales.databaseOf(spaceId()) ?: spaceId()

/**
 * Whether the sync takes the space's assets. The served Vault's sync takes them in every case, so
 * a space that asks for none gets them as well. The space that takes them (the content models')
 * syncs into a new database variant, that is afresh: the served Vault keeps one sync token in the
 * database that both spaces share, and the models' sync that follows the translations' would
 * otherwise get no changes, so that no model entry would ever be stored.
 */
fun SyncConfig.Builder.setSyncAssets(syncAssets: Boolean): SyncConfig.Builder = if (syncAssets) setInvalidate(true) else this
