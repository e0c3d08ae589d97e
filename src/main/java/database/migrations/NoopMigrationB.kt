/*
 * Declares a class that adds nothing to DatabaseCallback and AutoMigrationSpec.
 */
package database.migrations

import androidx.room.migration.AutoMigrationSpec
import app.migration.DatabaseCallback

class NoopMigrationB : DatabaseCallback, AutoMigrationSpec
