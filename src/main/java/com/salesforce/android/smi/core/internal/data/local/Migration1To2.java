package com.salesforce.android.smi.core.internal.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A) Added `isEWTRequested` (defaults to null) column to the DatabaseRoutingResult table.
 * B) Added `estimatedWaitTimeInSeconds` (defaults to null) column to the DatabaseRoutingResult table.
 * C) Added `failureReason` (default to "") column to the DatabaseRoutingResult table.
 * D) Added `errorMessage` (defaults to null) column to the DatabaseConversationEntry table.
 * E) Added `errorCode` (defaults to null) column to the DatabaseConversationEntry table.
 */
class Migration1To2 extends Migration {

    public Migration1To2() {
        // Room applies this only to databases at exactly version 1, moving them to version 2.
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Existing rows get NULL in each nullable column added here.
        database.execSQL("ALTER TABLE `DatabaseRoutingResult` ADD COLUMN `isEWTRequested` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `DatabaseRoutingResult` ADD COLUMN `estimatedWaitTimeInSeconds` INTEGER DEFAULT NULL");
        // SQLite refuses ADD COLUMN with NOT NULL unless a non-null default is given, so existing
        // rows get an empty string.
        database.execSQL("ALTER TABLE `DatabaseRoutingResult` ADD COLUMN `failureReason` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `DatabaseConversationEntry` ADD COLUMN `errorMessage` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `DatabaseConversationEntry` ADD COLUMN `errorCode` INTEGER DEFAULT NULL");
    }
}
