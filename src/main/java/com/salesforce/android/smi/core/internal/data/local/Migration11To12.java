/*
 * Upgrades the local Room database from schema 11 to 12 with hand-written SQL, then passes it to
 * an auto-migration spec for follow-up work. It removes the old menu tables and the old
 * participant view, adds an option value column and the participant menu and carousel tables, and
 * builds two views over the conversation tables.
 */
package com.salesforce.android.smi.core.internal.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import database.migrations.NoopMigrationB;

/**
 * A) Removed DatabaseClientMenu, DatabaseClientMenuOptionItemCrossRef, and DatabaseActiveParticipant tables/views.
 * B) Added `optionValue` column to the DatabaseOptionItem table.
 * C) Added new DatabaseParticipantMenu table.
 * D) Added new DatabaseCarousel table.
 * E) Added new DatabaseItemWithInteractions table.
 * F) Added DatabaseActiveParticipant view.
 * G) Added DatabaseChoicesResponse view.
 */
class Migration11To12 extends Migration {

    /**
     * Spec whose onPostMigrate is called as the last step of migrate, after every schema change is
     * in place.
     */
    private final AutoMigrationSpec callback = new NoopMigrationB();

    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // The view is dropped first so it can be rebuilt later with a new definition; a plain DROP
        // without IF EXISTS fails when the object is absent, which aborts the migration.
        database.execSQL("DROP VIEW DatabaseActiveParticipant");
        database.execSQL("DROP TABLE `DatabaseClientMenu`");
        database.execSQL("DROP TABLE `DatabaseClientMenuOptionItemCrossRef`");
        // Existing option rows get NULL for optionValue.
        database.execSQL("ALTER TABLE `DatabaseOptionItem` ADD COLUMN `optionValue` TEXT DEFAULT NULL");
        database.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // SQLite accepts a foreign key to DatabaseCarousel before that table exists, because it
        // checks foreign keys only when rows are written.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // For each conversation and subject, MAX selects the latest ParticipantChanged entry, and
        // SQLite reads operation from that same row; HAVING keeps the subject only if that latest
        // change is Add, so a subject added at time 1 and changed by another operation at time 5
        // is left out.
        database.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n" +
                "       \n" +
                "        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n" +
                "            ON unitId = parentUnitId\n" +
                "            \n" +
                "            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n" +
                "            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n" +
                "\n" +
                "        GROUP BY conversationId, subject\n" +
                "        HAVING operation = \"Add\"\n" +
                "        ORDER BY transcriptedTimestamp ASC");
        // Links each chosen option to the entry it answers: the option's entry is joined to its
        // message, and the message's inReplyToMessageId is matched to another entry's identifier
        // to give originalEntryId.
        database.execSQL("CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef " +
                "\n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId" +
                "\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId" +
                "\n            " +
                "\n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier");
        // Runs after every statement, so the callback sees the finished version 12 schema.
        callback.onPostMigrate(database);
    }
}
