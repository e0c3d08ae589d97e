/*
 * Upgrades the local Room database from version 9 to 10 by adding three timestamp columns to
 * DatabaseConversation. It drops the active-participant view first and recreates it afterwards
 * with the same definition used by the 8 to 9 migration.
 */
package com.salesforce.android.smi.core.internal.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration used when a version 9 database is opened as version 10.
 */
class Migration9To10 extends Migration {

    public Migration9To10() {
        // Start and end versions Room matches against the installed and expected schema.
        super(9, 10);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {

        // There is no IF EXISTS here, so this migration assumes the view created by the 8 to 9
        // migration is present, and it fails if the view is missing.
        database.execSQL("DROP VIEW DatabaseActiveParticipant");

        // The nullable column with a NULL default leaves every existing row at NULL.
        database.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `createdAt` INTEGER DEFAULT NULL");
        // NOT NULL requires a default, so existing conversations get 0. createdAt and
        // dorveNoSubmissionTimestamp stay NULL for existing conversations.
        database.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `dorveNoSubmissionTimestamp` INTEGER DEFAULT NULL");
        // Recreate the view dropped above.
        database.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS " +
                "SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n" +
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
    }
}
