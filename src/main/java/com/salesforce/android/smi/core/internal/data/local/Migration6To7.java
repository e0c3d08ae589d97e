/*
 * Upgrades the local Room database from schema version 6 to 7, mostly by rebuilding tables one at
 * a time with SQLite's create, copy, drop and rename pattern. For each rebuilt table it creates a
 * `_new_` table with the version 7 definition, copies the rows by column name, drops the old
 * table, renames the new one into place and recreates its indexes. Tables that declare foreign
 * keys are then checked against them. Three tables get new names, and the auth data gains two
 * defaulted columns. Every step runs in order on the one database handle passed in, and the spec's
 * post-migrate hook runs last.
 */
package com.salesforce.android.smi.core.internal.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import database.migrations.NoopMigrationA;

/**
 * Room migration that runs only when an installed database at version 6 is opened by code
 * expecting version 7.
 */
class Migration6To7 extends Migration {

    /**
     * Spec object whose onPostMigrate hook is called once, after every table below has been
     * rebuilt.
     */
    private final AutoMigrationSpec helper = new NoopMigrationA();

    public Migration6To7() {
        // The start and end versions that Room uses to pick this migration for a 6 to 7 upgrade.
        super(6, 7);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // A plain rename keeps every existing row and needs no copy, because the table's columns
        // and keys stay as they are.
        database.execSQL("ALTER TABLE `DatabaseDevice` RENAME TO `DatabaseNotificationToken`");

        // The new table's primary key is the (entryId, subject) pair, so if the old table holds
        // two identical pairs, the copy below fails on the key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))");
        // Both lists name the same columns in the same order, so each selected value goes into the
        // column of the same name whatever its position in either table.
        database.execSQL("INSERT INTO `_new_DatabaseConversationEntryParticipantCrossRef` (`subject`,`entryId`) SELECT `subject`,`entryId` FROM `DatabaseConversationEntryParticipantCrossRef`");
        database.execSQL("DROP TABLE `DatabaseConversationEntryParticipantCrossRef`");
        database.execSQL("ALTER TABLE `_new_DatabaseConversationEntryParticipantCrossRef` RENAME TO `DatabaseConversationEntryParticipantCrossRef`");
        // Indexes are dropped along with the old table and belong to no table after the rename, so
        // each rebuild recreates its own indexes after renaming.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)");

        // Each conversation must name an existing DatabaseDeployment row; updating or deleting
        // that deployment updates or deletes its conversations.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("INSERT INTO `_new_DatabaseConversation` (`identifier`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`,`developerName`) SELECT `identifier`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`,`developerName` FROM `DatabaseConversation`");
        database.execSQL("DROP TABLE `DatabaseConversation`");
        database.execSQL("ALTER TABLE `_new_DatabaseConversation` RENAME TO `DatabaseConversation`");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)");
        // Runs SQLite's foreign-key check on the renamed table and fails the migration if any
        // copied row points at a missing parent; here the parent is DatabaseDeployment as it
        // stands at this step.
        DBUtil.foreignKeyCheck(database, "DatabaseConversation");

        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("INSERT INTO `_new_DatabaseWebView` (`pathParams`,`queryParams`,`id`,`title`,`parentEntryId`,`formattedUrl`,`url`) SELECT `pathParams`,`queryParams`,`id`,`title`,`parentEntryId`,`formattedUrl`,`url` FROM `DatabaseWebView`");
        database.execSQL("DROP TABLE `DatabaseWebView`");
        database.execSQL("ALTER TABLE `_new_DatabaseWebView` RENAME TO `DatabaseWebView`");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)");
        // The unique (parentEntryId, id) index is redundant for uniqueness because id alone is the
        // primary key, but it gives lookups by parent and id their own index.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)");
        DBUtil.foreignKeyCheck(database, "DatabaseWebView");

        // unitId is an AUTOINCREMENT key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT NOT NULL, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // unitId is copied explicitly, so existing entries keep their ids and the cross-ref rows
        // that hold a unitId still match. SQLite also raises the AUTOINCREMENT counter to the
        // largest copied id: if the old ids reach 42, the next new entry gets 43 or higher.
        database.execSQL("INSERT INTO `_new_DatabaseEntries` (`displayName`,`unitId`,`operation`,`entryId`) SELECT `displayName`,`unitId`,`operation`,`entryId` FROM `DatabaseEntries`");
        database.execSQL("DROP TABLE `DatabaseEntries`");
        database.execSQL("ALTER TABLE `_new_DatabaseEntries` RENAME TO `DatabaseEntries`");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)");
        DBUtil.foreignKeyCheck(database, "DatabaseEntries");

        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))");
        // Rows are read from the old DatabaseEntriesCrossRef table, and the table is renamed to
        // DatabaseEntriesParticipantCrossRef below, so this rebuild also renames it.
        database.execSQL("INSERT INTO `_new_DatabaseEntriesParticipantCrossRef` (`subject`,`unitId`) SELECT `subject`,`unitId` FROM `DatabaseEntriesCrossRef`");
        database.execSQL("DROP TABLE `DatabaseEntriesCrossRef`");
        database.execSQL("ALTER TABLE `_new_DatabaseEntriesParticipantCrossRef` RENAME TO `DatabaseEntriesParticipantCrossRef`");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)");

        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("INSERT INTO `_new_DatabaseAttachment` (`name`,`id`,`mimeType`,`parentEntryId`,`url`) SELECT `name`,`id`,`mimeType`,`parentEntryId`,`url` FROM `DatabaseAttachment`");
        database.execSQL("DROP TABLE `DatabaseAttachment`");
        database.execSQL("ALTER TABLE `_new_DatabaseAttachment` RENAME TO `DatabaseAttachment`");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)");
        DBUtil.foreignKeyCheck(database, "DatabaseAttachment");

        // Only jwt and refreshToken are copied, so each copied row gets lastEventId '0' and
        // isAuthenticated false from the defaults. Because isAuthenticated is the primary key, all
        // copied rows share the key false, and a second row in DatabaseAuth would fail the copy.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))");
        database.execSQL("INSERT INTO `_new_DatabaseAuthorizationToken` (`jwt`,`refreshToken`) SELECT `jwt`,`refreshToken` FROM `DatabaseAuth`");
        database.execSQL("DROP TABLE `DatabaseAuth`");
        // Unlike most rebuilt tables, this one gets no index or foreign-key check, since its
        // definition declares neither.
        database.execSQL("ALTER TABLE `_new_DatabaseAuthorizationToken` RENAME TO `DatabaseAuthorizationToken`");

        // entryId is both the primary key and a foreign key, so each message row extends exactly
        // one conversation entry and is deleted with it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("INSERT INTO `_new_DatabaseMessage` (`inReplyToMessageId`,`messageType`,`messageReason`,`text`,`formatType`,`entryId`) SELECT `inReplyToMessageId`,`messageType`,`messageReason`,`text`,`formatType`,`entryId` FROM `DatabaseMessage`");
        database.execSQL("DROP TABLE `DatabaseMessage`");
        database.execSQL("ALTER TABLE `_new_DatabaseMessage` RENAME TO `DatabaseMessage`");
        // The key (entryId, inReplyToMessageId) is unique even though entryId alone is already the
        // primary key.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)");
        DBUtil.foreignKeyCheck(database, "DatabaseMessage");

        // The '' default on failureReason applies only to later inserts that leave the column out.
        // The copy below names the column, so each old row's value is inserted as is and must not
        // be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT '', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("INSERT INTO `_new_DatabaseRoutingResult` (`recordId`,`isEWTRequested`,`routingType`,`estimatedWaitTimeInSeconds`,`failureReason`,`failureType`,`id`,`parentEntryId`) SELECT `recordId`,`isEWTRequested`,`routingType`,`estimatedWaitTimeInSeconds`,`failureReason`,`failureType`,`id`,`parentEntryId` FROM `DatabaseRoutingResult`");
        database.execSQL("DROP TABLE `DatabaseRoutingResult`");
        database.execSQL("ALTER TABLE `_new_DatabaseRoutingResult` RENAME TO `DatabaseRoutingResult`");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)");
        DBUtil.foreignKeyCheck(database, "DatabaseRoutingResult");

        // isDirty defaults to true for rows inserted later without it. Copied rows keep their old
        // isDirty value because the copy names the column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("INSERT INTO `_new_DatabaseConversationEntry` (`senderDisplayName`,`identifier`,`entryType`,`isDirty`,`conversationId`,`errorMessage`,`errorCode`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`) SELECT `senderDisplayName`,`identifier`,`entryType`,`isDirty`,`conversationId`,`errorMessage`,`errorCode`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId` FROM `DatabaseConversationEntry`");
        database.execSQL("DROP TABLE `DatabaseConversationEntry`");
        database.execSQL("ALTER TABLE `_new_DatabaseConversationEntry` RENAME TO `DatabaseConversationEntry`");
        // SQLite treats NULLs as distinct in a unique index, so several entries of one
        // conversation may all have a NULL transcriptedTimestamp. Two entries with the same
        // non-null timestamp in one conversation would make this statement fail.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)");
        // Checked after DatabaseConversation has been rebuilt, so each conversationId must match
        // an identifier in the new conversation table.
        DBUtil.foreignKeyCheck(database, "DatabaseConversationEntry");

        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("INSERT INTO `_new_DatabaseRichLink` (`imageId`,`name`,`description`,`mimeType`,`title`,`parentEntryId`,`url`,`assetUrl`) SELECT `imageId`,`name`,`description`,`mimeType`,`title`,`parentEntryId`,`url`,`assetUrl` FROM `DatabaseRichLink`");
        database.execSQL("DROP TABLE `DatabaseRichLink`");
        database.execSQL("ALTER TABLE `_new_DatabaseRichLink` RENAME TO `DatabaseRichLink`");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)");
        // Like the web view table, this one has a single-column primary key plus a unique
        // (parentEntryId, imageId) index for lookups by parent.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)");
        DBUtil.foreignKeyCheck(database, "DatabaseRichLink");

        // The key is (name, conversationId), so one field name can occur once per conversation.
        // There is no foreign key, so no check follows this rebuild.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseDorveNoField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))");
        // `order` is backquoted here because ORDER is an SQL keyword.
        database.execSQL("INSERT INTO `_new_DatabaseDorveNoField` (`errorType`,`conversationId`,`display`,`name`,`userInput`,`type`,`required`,`maxLength`,`order`,`isHidden`) SELECT `errorType`,`conversationId`,`display`,`name`,`userInput`,`type`,`required`,`maxLength`,`order`,`isHidden` FROM `DatabaseDorveNoField`");
        database.execSQL("DROP TABLE `DatabaseDorveNoField`");
        database.execSQL("ALTER TABLE `_new_DatabaseDorveNoField` RENAME TO `DatabaseDorveNoField`");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseDorveNoField_conversationId` ON `DatabaseDorveNoField` (`conversationId`)");

        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("INSERT INTO `_new_DatabaseRoutingWorkResult` (`workType`,`id`,`parentEntryId`) SELECT `workType`,`id`,`parentEntryId` FROM `DatabaseRoutingWorkResult`");
        database.execSQL("DROP TABLE `DatabaseRoutingWorkResult`");
        database.execSQL("ALTER TABLE `_new_DatabaseRoutingWorkResult` RENAME TO `DatabaseRoutingWorkResult`");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)");
        DBUtil.foreignKeyCheck(database, "DatabaseRoutingWorkResult");

        // The two columns form the key, so one subject can be linked once to each conversation.
        // The index on identifier below serves lookups by conversation alone.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))");
        database.execSQL("INSERT INTO `_new_DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) SELECT `identifier`,`subject` FROM `DatabaseConversationParticipantCrossRef`");
        database.execSQL("DROP TABLE `DatabaseConversationParticipantCrossRef`");
        database.execSQL("ALTER TABLE `_new_DatabaseConversationParticipantCrossRef` RENAME TO `DatabaseConversationParticipantCrossRef`");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)");

        // DatabaseDeployment is rebuilt last, after DatabaseConversation, whose foreign key refers
        // to it, has already been rebuilt and checked.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))");
        database.execSQL("INSERT INTO `_new_DatabaseDeployment` (`organizationId`,`developerName`) SELECT `organizationId`,`developerName` FROM `DatabaseDeployment`");
        database.execSQL("DROP TABLE `DatabaseDeployment`");
        database.execSQL("ALTER TABLE `_new_DatabaseDeployment` RENAME TO `DatabaseDeployment`");

        // Runs after every rebuild, so the hook sees the complete version 7 schema.
        helper.onPostMigrate(database);
    }
}
