/*
 * Upgrades the local Room database from version 8 to 9. It adds a display name to participants,
 * adds client-menu tables keyed by participant subject, and creates a view that lists, for each
 * conversation, the participants whose most recent participant change was an add. It only adds
 * schema and copies no rows.
 */
package com.salesforce.android.smi.core.internal.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration used when a version 8 database is opened as version 9.
 */
class Migration8To9 extends Migration {

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // SQLite allows adding a NOT NULL column only with a default, so every existing
        // participant gets the display name 'User'.
        database.execSQL("ALTER TABLE `DatabaseParticipant` ADD COLUMN `displayName` TEXT NOT NULL DEFAULT 'User'");

        // The menu's primary key is also a foreign key to the participant, so each participant has
        // at most one menu. Deleting the participant deletes the menu, which in turn deletes its
        // option cross-refs.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseClientMenu` (`subject` TEXT NOT NULL, PRIMARY KEY(`subject`), FOREIGN KEY(`subject`) REFERENCES `DatabaseParticipant`(`subject`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseClientMenuOptionItemCrossRef` (`subject` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`subject`, `optionId`), FOREIGN KEY(`subject`) REFERENCES `DatabaseClientMenu`(`subject`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The primary key starts with subject and already serves lookups by subject, so only
        // optionId needs its own index.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseClientMenuOptionItemCrossRef_optionId` ON `DatabaseClientMenuOptionItemCrossRef` (`optionId`)");
        // The view joins participant cross-refs to their entries and then to conversation entries
        // of type ParticipantChanged, and groups the rows per conversation and subject. With MAX
        // in the query, SQLite takes the bare operation and entryId from the row holding the
        // latest timestamp. So a subject added at 100 and changed by any other operation at 200 is
        // left out.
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
