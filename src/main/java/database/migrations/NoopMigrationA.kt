package database.migrations

import app.migration.DatabaseCallback

/**
 * Adds no members, so every DatabaseCallback member keeps its default behaviour.
 */
class NoopMigrationA : DatabaseCallback
