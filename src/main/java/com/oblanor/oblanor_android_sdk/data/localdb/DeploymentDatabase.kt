/*
 * Room database file built from the three entity classes. It keeps one DAO for every table and
 * uses the shared type converters for non-primitive columns.
 */
package com.oblanor.oblanor_android_sdk.data.localdb

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.oblanor.oblanor_android_sdk.data.localdb.converters.Converters
import com.oblanor.oblanor_android_sdk.data.localdb.model.FeedbackEntity
import com.oblanor.oblanor_android_sdk.data.localdb.model.FormEntity
import com.oblanor.oblanor_android_sdk.data.localdb.model.FormRulesEntity

/**
 * Schema version 1 with no exported schema file, so a later entity change needs a version bump and
 * a migration.
 */
@Database(entities = [FormEntity::class, FormRulesEntity::class, FeedbackEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
internal abstract class DeploymentDatabase : RoomDatabase() {
    /**
     * Room generates this accessor, and all database access goes through it.
     */
    abstract fun deploymentDao(): DeploymentDao
}
