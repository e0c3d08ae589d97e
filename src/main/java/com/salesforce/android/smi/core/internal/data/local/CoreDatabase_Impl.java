/*
 * Backs the messaging store with Room. createOpenHelper gives RoomOpenHelper a delegate with
 * several jobs: it creates the version-13 schema in a new file, compares an existing file table by
 * table with the expected shape, and on each open turns foreign keys on before the callbacks run.
 * createInvalidationTracker names every table and the base tables of both views, so Room's
 * observers hear of writes to them. Each DAO accessor builds its instance on the first call under
 * a lock and returns that cached instance afterwards. clearAllTables empties every table in one
 * transaction and then checkpoints the file, and vacuums it when no transaction is open.
 */
package com.salesforce.android.smi.core.internal.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.data.dao.ConversationEntryParticipantDao;
import app.data.dao.EntriesParticipantDao;
import app.data.dao.EntryParticipantDao;
import app.data.dao.FormOptionDao;
import app.data.dao.FormOptionItemDao;
import app.data.dao.FormOptionItemSelectionCrossRefDao;
import app.data.dao.FormOptionItemSelectionCrossRefDaoImpl;
import app.data.dao.ItemWithInteractionsCrossRefDao;
import app.data.dao.ItemWithInteractionsCrossRefDaoImpl;
import app.data.dao.OptionItemCrossRefDao;
import app.data.dao.OptionItemCrossRefDaoImpl;
import app.data.dao.ParticipantCrossRefDao;
import app.database.dao.ActivityDao;
import app.database.dao.AuthorizationTokenDaoImpl;
import app.database.dao.CapabilitiesDao;
import app.database.dao.CapabilitiesDaoImpl;
import app.database.dao.ConsentDao;
import app.database.dao.ConversationCountDao;
import app.database.dao.ConversationDao;
import app.database.dao.ConversationDao2;
import app.database.dao.ConversationEntryDao;
import app.database.dao.ConversationEntryDaoImpl;
import app.database.dao.DeploymentDaoImpl;
import app.database.dao.DorveNoFieldDaoImpl;
import app.database.dao.EntryDao;
import app.database.dao.EntryDaoImpl;
import app.database.dao.EntryInsertDao;
import app.database.dao.MetadataDao;
import app.database.dao.MetadataDaoImpl;
import app.database.dao.ParticipantDao;
import app.database.dao.ParticipantMenuDaoImpl;
import app.database.dao.ReadStateDao;
import app.database.dao.ReadStateDaoImpl;
import app.database.dao.RoutingResultDaoImpl;
import app.database.dao.SettingsDao;
import app.database.dao.SettingsDaoImpl;
import app.database.dao.TermsDao;
import app.database.dao.TermsDaoImpl;
import app.db.dao.AttachmentDao;
import app.db.dao.AttachmentDao_Impl;
import app.db.dao.CarouselDao;
import app.db.dao.CarouselDao_Impl;
import app.db.dao.ItemDao;
import app.db.dao.ItemDao_Impl;
import app.db.dao.OptionItemDao;
import app.db.dao.OptionItemDao_Impl;
import app.db.dao.RichLinkDao;
import app.db.dao.RichLinkDao_Impl;
import app.db.dao.WebViewDao;
import app.db.dao.WebViewDao_Impl;
import app.forms.dao.BadgeOption;
import app.forms.dao.ChipOption;
import app.forms.dao.DatePickerInputDao;
import app.forms.dao.DialogOption;
import app.forms.dao.FormErrorDao;
import app.forms.dao.FormInputsDao;
import app.forms.dao.FormResponseDao;
import app.forms.dao.InputValueDao;
import app.forms.dao.ListOption;
import app.forms.dao.MenuOption;
import app.forms.dao.RecordResultDao;
import app.forms.dao.SelectInputDao;
import app.forms.dao.SheetOption;
import app.forms.dao.SingleInputSectionDao;
import app.forms.dao.SwitchOption;
import app.forms.dao.TabOption;
import app.forms.dao.TextInputDao;
import app.forms.dao.ToolbarOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over the messaging tables (35 tables and two views) at schema version 13,
 * in the form that Room generates for CoreDatabase. The schema is the one that the migrations up to
 * 12 -> 13 leave; each DAO accessor hands out the DAO implementation that stands in the tree for it.
 */
public final class CoreDatabase_Impl extends CoreDatabase {
  /**
   * Each field caches the single DAO that its accessor hands out. volatile makes an instance built
   * under the lock fully visible to threads that read the field without taking it.
   */
  private volatile ConversationDao _conversationDao;
  private volatile ParticipantDao _participantDao;
  private volatile MetadataDao _metadataDao;
  private volatile ConversationEntryDao _conversationEntryDao;
  private volatile AttachmentDao _attachmentDao;
  /**
   * Written out in full because app.data.dao has its own ConversationEntryDao, distinct from the
   * imported app.database.dao one. The ParticipantDao field on the next line is in the same
   * situation.
   */
  private volatile app.data.dao.ConversationEntryDao _conversationEntryDataDao;
  private volatile app.data.dao.ParticipantDao _participantDataDao;
  private volatile ItemDao _itemDao;
  private volatile OptionItemDao _optionItemDao;
  private volatile OptionItemCrossRefDao _optionItemCrossRefDao;
  private volatile CarouselDao _carouselDao;
  private volatile RichLinkDao _richLinkDao;
  private volatile EntryDao _entryDao;
  private volatile EntryInsertDao _entryInsertDao;
  private volatile ReadStateDao _readStateDao;
  private volatile CapabilitiesDao _capabilitiesDao;
  private volatile WebViewDao _webViewDao;
  private volatile ConsentDao _consentDao;
  private volatile TermsDao _termsDao;
  private volatile FormOptionDao _formOptionDao;
  private volatile SettingsDao _settingsDao;
  private volatile ConversationCountDao _conversationCountDao;
  private volatile ActivityDao _activityDao;
  private volatile ItemWithInteractionsCrossRefDao _itemWithInteractionsCrossRefDao;
  private volatile FormOptionItemSelectionCrossRefDao _formOptionItemSelectionCrossRefDao;
  private volatile EntryParticipantDao _entryParticipantDao;
  /**
   * The form fields are typed by the option interfaces from app.forms.dao and are filled by their
   * accessors like the rest.
   */
  private volatile ChipOption _chipOption;
  private volatile ToolbarOption _toolbarOption;
  private volatile SwitchOption _switchOption;
  private volatile BadgeOption _badgeOption;
  private volatile MenuOption _menuOption;
  private volatile ListOption _listOption;
  private volatile SheetOption _sheetOption;
  private volatile TabOption _tabOption;
  private volatile DialogOption _dialogOption;

  /**
   * Empties every table but keeps the schema and Room's own master table, so the file stays at
   * version 13 and the next open needs no migration.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction for all 35 DELETEs. If any statement throws, setTransactionSuccessful is
      // skipped and none of the deletes stays.
      super.beginTransaction();
      // Defers foreign key checks to commit, so removing a parent before its children cannot fail
      // midway. By commit every table is empty and nothing is left to check. SQLite switches the
      // setting off again at commit or rollback.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign keys on, this first DELETE also cascades through conversations to their
      // entries and to the rows keyed to those. The statements that follow then clear whatever no
      // cascade reaches.
      _db.execSQL("DELETE FROM `DatabaseDeployment`");
      _db.execSQL("DELETE FROM `DatabaseConversation`");
      _db.execSQL("DELETE FROM `DatabaseConversationEntry`");
      // DatabaseParticipant has no foreign key, so no cascade reaches it and only this statement
      // clears it.
      _db.execSQL("DELETE FROM `DatabaseParticipant`");
      // The cross-reference tables carry no foreign key either, so their rows outlive the
      // conversations and entries they name until these DELETEs run.
      _db.execSQL("DELETE FROM `DatabaseConversationParticipantCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseConversationEntryParticipantCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseEntries`");
      _db.execSQL("DELETE FROM `DatabaseEntriesParticipantCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseParticipantMenu`");
      _db.execSQL("DELETE FROM `DatabaseAuthorizationToken`");
      _db.execSQL("DELETE FROM `DatabaseNotificationToken`");
      // DatabaseDorveNoField holds a conversationId without a foreign key, so deleting
      // conversations leaves its rows, and this statement is what clears them.
      _db.execSQL("DELETE FROM `DatabaseDorveNoField`");
      _db.execSQL("DELETE FROM `DatabaseMessage`");
      _db.execSQL("DELETE FROM `DatabaseAttachment`");
      _db.execSQL("DELETE FROM `DatabaseRichLink`");
      _db.execSQL("DELETE FROM `DatabaseWebView`");
      _db.execSQL("DELETE FROM `DatabaseRoutingResult`");
      _db.execSQL("DELETE FROM `DatabaseRoutingWorkResult`");
      _db.execSQL("DELETE FROM `DatabaseUnknownEntry`");
      // DatabaseOptionItem and DatabaseOptionItemCrossRef are not linked by any foreign key, so
      // only these explicit DELETEs empty them.
      _db.execSQL("DELETE FROM `DatabaseOptionItem`");
      _db.execSQL("DELETE FROM `DatabaseOptionItemCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseCarousel`");
      _db.execSQL("DELETE FROM `DatabaseItemWithInteractions`");
      _db.execSQL("DELETE FROM `DatabaseItemWithInteractionsCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseSingleInputSection`");
      _db.execSQL("DELETE FROM `DatabaseSelectInput`");
      _db.execSQL("DELETE FROM `DatabaseFormOptionItemCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseTextInput`");
      _db.execSQL("DELETE FROM `DatabaseDatePickerInput`");
      _db.execSQL("DELETE FROM `DatabaseFormInputs`");
      _db.execSQL("DELETE FROM `DatabaseFormResponse`");
      _db.execSQL("DELETE FROM `DatabaseInputValue`");
      _db.execSQL("DELETE FROM `DatabaseFormOptionItemSelectionCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseFormError`");
      _db.execSQL("DELETE FROM `DatabaseRecordResult`");
      // Reached only when every DELETE succeeded. Without it, endTransaction rolls them all back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, so the transaction is always closed before the maintenance
      // steps below.
      super.endTransaction();
      // In write-ahead-log mode this copies the whole log back into the main file. The cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had one open around this call,
      // endTransaction above only ended a nested level and the file is left unvacuumed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Tells the tracker which tables to watch and which tables each view reads. When a write changes
   * one of them, Room notifies the observers of that table or view.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty, so no table name is redirected to another one. Only FTS content tables would need
    // entries here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Keys are the lower-cased view names and values are the tables each view reads. For example,
    // inserting a DatabaseEntries row wakes observers of DatabaseActiveParticipant.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    final HashSet<String> _tablesOfActiveParticipant = new HashSet<String>(3);
    _tablesOfActiveParticipant.add("DatabaseEntriesParticipantCrossRef");
    _tablesOfActiveParticipant.add("DatabaseEntries");
    _tablesOfActiveParticipant.add("DatabaseConversationEntry");
    _viewTables.put("databaseactiveparticipant", _tablesOfActiveParticipant);
    // Listed once although the view joins DatabaseConversationEntry twice. A write to the option
    // cross-reference, an entry or a message invalidates the view.
    final HashSet<String> _tablesOfChoicesResponse = new HashSet<String>(3);
    _tablesOfChoicesResponse.add("DatabaseOptionItemCrossRef");
    _tablesOfChoicesResponse.add("DatabaseConversationEntry");
    _tablesOfChoicesResponse.add("DatabaseMessage");
    _viewTables.put("databasechoicesresponse", _tablesOfChoicesResponse);
    // The 35 names are the tables that createAllTables makes and clearAllTables empties, in the
    // same order. A table missing from this list would change without Room's observers hearing of
    // it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseDeployment", "DatabaseConversation", "DatabaseConversationEntry", "DatabaseParticipant", "DatabaseConversationParticipantCrossRef", "DatabaseConversationEntryParticipantCrossRef", "DatabaseEntries", "DatabaseEntriesParticipantCrossRef", "DatabaseParticipantMenu", "DatabaseAuthorizationToken", "DatabaseNotificationToken", "DatabaseDorveNoField", "DatabaseMessage", "DatabaseAttachment", "DatabaseRichLink", "DatabaseWebView", "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseUnknownEntry", "DatabaseOptionItem", "DatabaseOptionItemCrossRef", "DatabaseCarousel", "DatabaseItemWithInteractions", "DatabaseItemWithInteractionsCrossRef", "DatabaseSingleInputSection", "DatabaseSelectInput", "DatabaseFormOptionItemCrossRef", "DatabaseTextInput", "DatabaseDatePickerInput", "DatabaseFormInputs", "DatabaseFormResponse", "DatabaseInputValue", "DatabaseFormOptionItemSelectionCrossRef", "DatabaseFormError", "DatabaseRecordResult");
  }

  /**
   * Room calls this while building the database. The delegate's hooks run when the helper first
   * opens the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 13 is the schema version. A new file gets createAllTables and then onCreate. An older file
    // goes through onPreMigrate, the migrations and onValidateSchema before it is used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The root of the cascade chain: deleting a deployment, or changing its developerName,
        // reaches its conversations, their entries and everything keyed to those.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))");
        // identifier is a BLOB key. With foreign keys on, developerName must name an existing
        // deployment, and the row follows that deployment on update or delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `createdAt` INTEGER, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, `lastActivityTimestamp` INTEGER NOT NULL, `dorveNoSubmissionTimestamp` INTEGER, `isTermsAndConditionsEnabled` INTEGER, `isTermsAndConditionsRequired` INTEGER, `label` TEXT, `isChecked` INTEGER, `errorType` TEXT, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // A non-unique index on the child column, so finding or cascading a deployment's
        // conversations does not scan the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)");
        // entryId is the key that other tables reference, while identifier is unique only within a
        // conversation. isDirty takes true, stored as 1, when an insert leaves it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // SQLite treats NULLs as distinct in a unique index. Any number of entries in one
        // conversation may therefore lack a transcriptedTimestamp, but two cannot share the same
        // non-null value.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)");
        // No foreign key, so participants stay when the conversations that name them are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipant` (`subject` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `app` TEXT, `role` TEXT, `context` TEXT, `displayName` TEXT, PRIMARY KEY(`subject`))");
        // The composite key lets a subject appear in a conversation once. Without a foreign key,
        // rows outlive the conversation or participant they name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)");
        // Same shape as the conversation link but keyed on entries: one row for each entry and
        // subject, cleared by no cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)");
        // AUTOINCREMENT keeps unitId from reusing a value freed by a delete. Rows go with their
        // conversation entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)");
        // The key is (unitId, subject) with unitId first, so lookups by unit use the key and only
        // subject needs its own index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)");
        // At most one row per entry, removed with that entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // isAuthenticated is the whole key, so there is at most one row for each value of it. A
        // second token with the same flag collides on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))");
        // One row per deviceId. capabilitiesVersion gets its default when an insert leaves it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseNotificationToken` (`deviceId` TEXT NOT NULL, `token` TEXT NOT NULL, `status` TEXT NOT NULL, `capabilitiesVersion` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`deviceId`))");
        // `order` is quoted because it is an SQL keyword. The key (name, conversationId) allows
        // one field of a name per conversation, and with no foreign key the rows stay when the
        // conversation is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDorveNoField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseDorveNoField_conversationId` ON `DatabaseDorveNoField` (`conversationId`)");
        // Shares its key with the entry it extends, so an entry has at most one message, and the
        // message is removed with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)");
        // Keyed by (id, parentEntryId), so the same attachment id may appear under different
        // messages, once each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)");
        // imageId alone is the key, so an image id can belong to only one rich link in the whole
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)");
        // Hangs off a message like attachments and rich links, and goes when that message is
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)");
        // Hangs directly off a conversation entry rather than a message. isEWTRequested and
        // estimatedWaitTimeInSeconds are the only columns that may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT '', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseUnknownEntry` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseUnknownEntry_parentEntryId` ON `DatabaseUnknownEntry` (`parentEntryId`)");
        // No foreign key and no index. Option items are tied to their parent only by the parentId
        // value, and no cascade reaches this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseOptionItem` (`optionId` TEXT NOT NULL, `title` TEXT, `type` TEXT NOT NULL, `sortId` INTEGER NOT NULL, `optionValue` TEXT, `parentId` TEXT NOT NULL, PRIMARY KEY(`optionId`, `parentId`))");
        // Links an entry to an option by their ids only. DatabaseChoicesResponse reads it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseOptionItemCrossRef` (`entryId` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`entryId`, `optionId`))");
        // At most one carousel per message, since parentEntryId is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // SQLite assigns itemId. Items go with their carousel, and the carousel goes with its
        // message.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)");
        // Cascades from the item, so deleting a message clears three levels: the carousel, its
        // items and these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (`itemId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`itemId`, `parentId`), FOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId` ON `DatabaseItemWithInteractionsCrossRef` (`parentId`)");
        // Each section gets its own AUTOINCREMENT id, which the select, text and date inputs
        // reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSingleInputSection` (`parentEntryId` TEXT NOT NULL, `nextSectionInputId` TEXT, `submitForm` INTEGER, `sectionType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseSingleInputSection_parentEntryId` ON `DatabaseSingleInputSection` (`parentEntryId`)");
        // The unique index on parentSectionId allows only one select input per section; the key
        // (id, parentSectionId) alone would allow more.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSelectInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `multipleSelection` INTEGER NOT NULL, `selectedOptionIndex` INTEGER, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseSelectInput_parentSectionId` ON `DatabaseSelectInput` (`parentSectionId`)");
        // References DatabaseSelectInput.parentSectionId, which is not that table's key. SQLite
        // accepts it as a parent key only because the unique index above covers that column.
        // Without that index, writes to this table fail with a foreign key mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemCrossRef` (`parentSectionId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`parentSectionId`, `parentId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId` ON `DatabaseFormOptionItemCrossRef` (`parentId`)");
        // Unlike select inputs, a section may hold several text inputs, because this index is not
        // unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseTextInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `textInputType` TEXT, `placeholder` TEXT, `prefixText` TEXT, `maximumCharacterCount` INTEGER, `textContentType` TEXT, `keyboardType` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseTextInput_parentSectionId` ON `DatabaseTextInput` (`parentSectionId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDatePickerInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `dateFormat` TEXT, `startDate` TEXT, `minimumDate` TEXT, `maximumDate` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseDatePickerInput_parentSectionId` ON `DatabaseDatePickerInput` (`parentSectionId`)");
        // One form per message, keyed by the message's entryId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormInputs` (`parentEntryId` TEXT NOT NULL, `formTitle` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Parent of the input values, the error and the record result below, all of which cascade
        // from it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormResponse` (`parentEntryId` TEXT NOT NULL, `resultType` TEXT NOT NULL, `formTitle` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // SQLite assigns id. Each value belongs to one form response and goes with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseInputValue` (`parentEntryId` TEXT NOT NULL, `inputValueType` TEXT NOT NULL, `inputValueId` TEXT NOT NULL, `inputValueLabel` TEXT, `valueType` TEXT, `value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseInputValue_parentEntryId` ON `DatabaseInputValue` (`parentEntryId`)");
        // Selections cascade from their input value, so a message's whole form response tree goes
        // when the message does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemSelectionCrossRef` (`id` INTEGER NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`id`, `optionId`), FOREIGN KEY(`id`) REFERENCES `DatabaseInputValue`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemSelectionCrossRef_optionId` ON `DatabaseFormOptionItemSelectionCrossRef` (`optionId`)");
        // At most one error per form response, since its key is the response's key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormError` (`parentEntryId` TEXT NOT NULL, `errorType` TEXT NOT NULL, `errorMessage` TEXT NOT NULL, `errorCode` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Like the error, at most one record result per form response, removed with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRecordResult` (`parentEntryId` TEXT NOT NULL, `recordReferenceId` TEXT NOT NULL, `isCreated` INTEGER NOT NULL, `resultMessage` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // For each conversation and subject, takes the ParticipantChanged entries linked through
        // DatabaseEntries and keeps the one with the latest transcriptedTimestamp. SQLite fills
        // the other columns of a MAX() group from the row that holds the maximum, and HAVING keeps
        // the pair only when that latest operation is "Add". For example, an Add at 10 followed by
        // another operation at 20 yields no row for that subject.
        _db.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC");
        // Pairs each option cross-reference row with its message entry and the entry that message
        // replies to, comparing inReplyToMessageId with the original's identifier, not its
        // entryId. For example, a reply E2 with inReplyToMessageId m1 and an entry E1 whose
        // identifier is m1 give (E2, option, E1). All joins are inner, so a message with no reply
        // target gives no row.
        _db.execSQL("CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema hash in Room's own table. On later opens, RoomOpenHelper compares it
        // with the hashes passed below and refuses a file whose hash matches neither.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6848ca7011bb4f33901cb9c7cc1d082b')");
      }

      // Runs when Room rebuilds the file instead of migrating it. IF EXISTS lets a file that lacks
      // some tables still be cleared.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseDeployment`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseConversation`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseConversationEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseParticipant`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseConversationParticipantCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseConversationEntryParticipantCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseEntries`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseEntriesParticipantCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseParticipantMenu`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseAuthorizationToken`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseNotificationToken`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseDorveNoField`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseAttachment`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseRichLink`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseWebView`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseRoutingResult`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseRoutingWorkResult`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseUnknownEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseOptionItem`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseOptionItemCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseCarousel`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseItemWithInteractions`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseItemWithInteractionsCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseSingleInputSection`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseSelectInput`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseFormOptionItemCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseTextInput`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseDatePickerInput`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseFormInputs`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseFormResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseInputValue`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseFormOptionItemSelectionCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseFormError`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseRecordResult`");
        // Views need their own DROP VIEW; dropping their base tables does not remove them.
        _db.execSQL("DROP VIEW IF EXISTS `DatabaseActiveParticipant`");
        _db.execSQL("DROP VIEW IF EXISTS `DatabaseChoicesResponse`");
        // mCallbacks holds the callbacks given to the builder and is null when none were.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback learns that the old data is gone before the tables are created again.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file, so a callback sees the finished schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The entities declare foreign keys, so they are switched on for every connection before
      // tracking starts and the callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps this connection as the database's current one before anything below uses it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations alter tables. No FTS table is created in
        // this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migrating, as no triggers are rebuilt here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Reads each table and view back from the file and compares it with the expected shape, in
      // creation order. The first difference ends the check with that table's name and both
      // shapes, and Room then throws rather than use the file.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are the name, the type affinity, the not-null flag, the position in the
        // primary key (0 when not part of it), the default and the origin. Here developerName is
        // the single key column, and organizationId is plain but not null.
        final HashMap<String, TableInfo.Column> _columnsDeployment = new HashMap<String, TableInfo.Column>(2);
        _columnsDeployment.put("developerName", new TableInfo.Column("developerName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeployment.put("organizationId", new TableInfo.Column("organizationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeployment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeployment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeployment = new TableInfo("DatabaseDeployment", _columnsDeployment, _foreignKeysDeployment, _indicesDeployment);
        // TableInfo.read builds the same kind of description from the file's own metadata, so
        // equals compares what creation or migration produced with what is expected.
        final TableInfo _existingDeployment = TableInfo.read(_db, "DatabaseDeployment");
        // A mismatch returns at once, so later tables are not compared and the message names only
        // the first table that differs.
        if (!_infoDeployment.equals(_existingDeployment)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseDeployment.\n"
                  + " Expected:\n" + _infoDeployment + "\n"
                  + " Found:\n" + _existingDeployment);
        }
        // Twelve columns, and the map's capacity matches them. Only identifier, developerName and
        // lastActivityTimestamp are not null.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(12);
        _columnsConversation.put("identifier", new TableInfo.Column("identifier", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("developerName", new TableInfo.Column("developerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("inboundHighWatermarkEntryId", new TableInfo.Column("inboundHighWatermarkEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("outboundHighWatermarkEntryId", new TableInfo.Column("outboundHighWatermarkEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("lastActivityTimestamp", new TableInfo.Column("lastActivityTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("dorveNoSubmissionTimestamp", new TableInfo.Column("dorveNoSubmissionTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("isTermsAndConditionsEnabled", new TableInfo.Column("isTermsAndConditionsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("isTermsAndConditionsRequired", new TableInfo.Column("isTermsAndConditionsRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("errorType", new TableInfo.Column("errorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the parent table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns. A file whose foreign key lacks CASCADE on either
        // side fails here.
        _foreignKeysConversation.add(new TableInfo.ForeignKey("DatabaseDeployment", "CASCADE", "CASCADE", Arrays.asList("developerName"), Arrays.asList("developerName")));
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(1);
        // false marks a non-unique index. The column and order lists, ASC included, must match the
        // file's index exactly.
        _indicesConversation.add(new TableInfo.Index("index_DatabaseConversation_developerName", false, Arrays.asList("developerName"), Arrays.asList("ASC")));
        final TableInfo _infoConversation = new TableInfo("DatabaseConversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(_db, "DatabaseConversation");
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConversation.\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // Eleven columns. entryId has key position 1 although it is the eighth column, so the
        // position number decides the key, not the order in the map.
        final HashMap<String, TableInfo.Column> _columnsConversationEntry = new HashMap<String, TableInfo.Column>(11);
        _columnsConversationEntry.put("senderDisplayName", new TableInfo.Column("senderDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntry.put("conversationId", new TableInfo.Column("conversationId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntry.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntry.put("entryType", new TableInfo.Column("entryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntry.put("transcriptedTimestamp", new TableInfo.Column("transcriptedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntry.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntry.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntry.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntry.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntry.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationEntry = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysConversationEntry.add(new TableInfo.ForeignKey("DatabaseConversation", "CASCADE", "CASCADE", Arrays.asList("conversationId"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesConversationEntry = new HashSet<TableInfo.Index>(2);
        // Both indices must be unique, so a migration that created either without UNIQUE fails
        // validation here.
        _indicesConversationEntry.add(new TableInfo.Index("index_DatabaseConversationEntry_conversationId_transcriptedTimestamp", true, Arrays.asList("conversationId", "transcriptedTimestamp"), Arrays.asList("ASC", "ASC")));
        _indicesConversationEntry.add(new TableInfo.Index("index_DatabaseConversationEntry_conversationId_identifier", true, Arrays.asList("conversationId", "identifier"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoConversationEntry = new TableInfo("DatabaseConversationEntry", _columnsConversationEntry, _foreignKeysConversationEntry, _indicesConversationEntry);
        final TableInfo _existingConversationEntry = TableInfo.read(_db, "DatabaseConversationEntry");
        if (!_infoConversationEntry.equals(_existingConversationEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConversationEntry.\n"
                  + " Expected:\n" + _infoConversationEntry + "\n"
                  + " Found:\n" + _existingConversationEntry);
        }
        // Only subject is a key column. There are no foreign keys or indices to compare.
        final HashMap<String, TableInfo.Column> _columnsParticipant = new HashMap<String, TableInfo.Column>(6);
        _columnsParticipant.put("subject", new TableInfo.Column("subject", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("app", new TableInfo.Column("app", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParticipant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParticipant = new TableInfo("DatabaseParticipant", _columnsParticipant, _foreignKeysParticipant, _indicesParticipant);
        final TableInfo _existingParticipant = TableInfo.read(_db, "DatabaseParticipant");
        if (!_infoParticipant.equals(_existingParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseParticipant.\n"
                  + " Expected:\n" + _infoParticipant + "\n"
                  + " Found:\n" + _existingParticipant);
        }
        final HashMap<String, TableInfo.Column> _columnsConversationParticipantCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsConversationParticipantCrossRef.put("identifier", new TableInfo.Column("identifier", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Positions 1 and 2 make (identifier, subject) the composite key, with identifier first.
        _columnsConversationParticipantCrossRef.put("subject", new TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationParticipantCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationParticipantCrossRef = new HashSet<TableInfo.Index>(2);
        // Each column also has its own index, so lookups by subject alone use an index too.
        _indicesConversationParticipantCrossRef.add(new TableInfo.Index("index_DatabaseConversationParticipantCrossRef_subject", false, Arrays.asList("subject"), Arrays.asList("ASC")));
        _indicesConversationParticipantCrossRef.add(new TableInfo.Index("index_DatabaseConversationParticipantCrossRef_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoConversationParticipantCrossRef = new TableInfo("DatabaseConversationParticipantCrossRef", _columnsConversationParticipantCrossRef, _foreignKeysConversationParticipantCrossRef, _indicesConversationParticipantCrossRef);
        final TableInfo _existingConversationParticipantCrossRef = TableInfo.read(_db, "DatabaseConversationParticipantCrossRef");
        if (!_infoConversationParticipantCrossRef.equals(_existingConversationParticipantCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConversationParticipantCrossRef.\n"
                  + " Expected:\n" + _infoConversationParticipantCrossRef + "\n"
                  + " Found:\n" + _existingConversationParticipantCrossRef);
        }
        // Same shape as the conversation link, with the text entryId in place of the BLOB
        // identifier.
        final HashMap<String, TableInfo.Column> _columnsConversationEntryParticipantCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsConversationEntryParticipantCrossRef.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntryParticipantCrossRef.put("subject", new TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationEntryParticipantCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationEntryParticipantCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesConversationEntryParticipantCrossRef.add(new TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_subject", false, Arrays.asList("subject"), Arrays.asList("ASC")));
        _indicesConversationEntryParticipantCrossRef.add(new TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_entryId", false, Arrays.asList("entryId"), Arrays.asList("ASC")));
        final TableInfo _infoConversationEntryParticipantCrossRef = new TableInfo("DatabaseConversationEntryParticipantCrossRef", _columnsConversationEntryParticipantCrossRef, _foreignKeysConversationEntryParticipantCrossRef, _indicesConversationEntryParticipantCrossRef);
        final TableInfo _existingConversationEntryParticipantCrossRef = TableInfo.read(_db, "DatabaseConversationEntryParticipantCrossRef");
        if (!_infoConversationEntryParticipantCrossRef.equals(_existingConversationEntryParticipantCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConversationEntryParticipantCrossRef.\n"
                  + " Expected:\n" + _infoConversationEntryParticipantCrossRef + "\n"
                  + " Found:\n" + _existingConversationEntryParticipantCrossRef);
        }
        // unitId is key position 1. AUTOINCREMENT has no place in the column description, so only
        // the type, nullity and key position are checked for it.
        final HashMap<String, TableInfo.Column> _columnsEntries = new HashMap<String, TableInfo.Column>(4);
        _columnsEntries.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntries.put("operation", new TableInfo.Column("operation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntries.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntries.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntries = new HashSet<TableInfo.ForeignKey>(1);
        // The child and parent columns are both named entryId. The foreign key ties each row to a
        // DatabaseConversationEntry.
        _foreignKeysEntries.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("entryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesEntries = new HashSet<TableInfo.Index>(1);
        _indicesEntries.add(new TableInfo.Index("index_DatabaseEntries_entryId", false, Arrays.asList("entryId"), Arrays.asList("ASC")));
        final TableInfo _infoEntries = new TableInfo("DatabaseEntries", _columnsEntries, _foreignKeysEntries, _indicesEntries);
        final TableInfo _existingEntries = TableInfo.read(_db, "DatabaseEntries");
        if (!_infoEntries.equals(_existingEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseEntries.\n"
                  + " Expected:\n" + _infoEntries + "\n"
                  + " Found:\n" + _existingEntries);
        }
        // Neither unitId nor subject is checked against a parent table, as the empty foreign key
        // set shows.
        final HashMap<String, TableInfo.Column> _columnsEntriesParticipantCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsEntriesParticipantCrossRef.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntriesParticipantCrossRef.put("subject", new TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntriesParticipantCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        // Only subject is indexed, because unitId leads the key and is already searchable through
        // it.
        final HashSet<TableInfo.Index> _indicesEntriesParticipantCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesEntriesParticipantCrossRef.add(new TableInfo.Index("index_DatabaseEntriesParticipantCrossRef_subject", false, Arrays.asList("subject"), Arrays.asList("ASC")));
        final TableInfo _infoEntriesParticipantCrossRef = new TableInfo("DatabaseEntriesParticipantCrossRef", _columnsEntriesParticipantCrossRef, _foreignKeysEntriesParticipantCrossRef, _indicesEntriesParticipantCrossRef);
        final TableInfo _existingEntriesParticipantCrossRef = TableInfo.read(_db, "DatabaseEntriesParticipantCrossRef");
        if (!_infoEntriesParticipantCrossRef.equals(_existingEntriesParticipantCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseEntriesParticipantCrossRef.\n"
                  + " Expected:\n" + _infoEntriesParticipantCrossRef + "\n"
                  + " Found:\n" + _existingEntriesParticipantCrossRef);
        }
        // One key column that is also the foreign key, so a menu exists at most once per entry.
        final HashMap<String, TableInfo.Column> _columnsParticipantMenu = new HashMap<String, TableInfo.Column>(1);
        _columnsParticipantMenu.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipantMenu = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysParticipantMenu.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("entryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesParticipantMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParticipantMenu = new TableInfo("DatabaseParticipantMenu", _columnsParticipantMenu, _foreignKeysParticipantMenu, _indicesParticipantMenu);
        final TableInfo _existingParticipantMenu = TableInfo.read(_db, "DatabaseParticipantMenu");
        if (!_infoParticipantMenu.equals(_existingParticipantMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseParticipantMenu.\n"
                  + " Expected:\n" + _infoParticipantMenu + "\n"
                  + " Found:\n" + _existingParticipantMenu);
        }
        // isAuthenticated is key position 1. jwt, refreshToken and lastEventId are plain text
        // columns that are not null.
        final HashMap<String, TableInfo.Column> _columnsAuthorizationToken = new HashMap<String, TableInfo.Column>(4);
        _columnsAuthorizationToken.put("jwt", new TableInfo.Column("jwt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorizationToken.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorizationToken.put("lastEventId", new TableInfo.Column("lastEventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorizationToken.put("isAuthenticated", new TableInfo.Column("isAuthenticated", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorizationToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthorizationToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthorizationToken = new TableInfo("DatabaseAuthorizationToken", _columnsAuthorizationToken, _foreignKeysAuthorizationToken, _indicesAuthorizationToken);
        final TableInfo _existingAuthorizationToken = TableInfo.read(_db, "DatabaseAuthorizationToken");
        if (!_infoAuthorizationToken.equals(_existingAuthorizationToken)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseAuthorizationToken.\n"
                  + " Expected:\n" + _infoAuthorizationToken + "\n"
                  + " Found:\n" + _existingAuthorizationToken);
        }
        // Four text columns that are not null, keyed by deviceId, with no foreign key or index.
        final HashMap<String, TableInfo.Column> _columnsNotificationToken = new HashMap<String, TableInfo.Column>(4);
        _columnsNotificationToken.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationToken.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationToken.put("capabilitiesVersion", new TableInfo.Column("capabilitiesVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationToken = new TableInfo("DatabaseNotificationToken", _columnsNotificationToken, _foreignKeysNotificationToken, _indicesNotificationToken);
        final TableInfo _existingNotificationToken = TableInfo.read(_db, "DatabaseNotificationToken");
        if (!_infoNotificationToken.equals(_existingNotificationToken)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseNotificationToken.\n"
                  + " Expected:\n" + _infoNotificationToken + "\n"
                  + " Found:\n" + _existingNotificationToken);
        }
        // Ten columns. name and conversationId form the key in that order.
        final HashMap<String, TableInfo.Column> _columnsDorveNoField = new HashMap<String, TableInfo.Column>(10);
        _columnsDorveNoField.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorveNoField.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorveNoField.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorveNoField.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorveNoField.put("maxLength", new TableInfo.Column("maxLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorveNoField.put("userInput", new TableInfo.Column("userInput", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorveNoField.put("errorType", new TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorveNoField.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorveNoField.put("conversationId", new TableInfo.Column("conversationId", "BLOB", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorveNoField.put("display", new TableInfo.Column("display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDorveNoField = new HashSet<TableInfo.ForeignKey>(0);
        // The key leads with name, so a search by conversationId alone could not use it; this
        // index serves that search.
        final HashSet<TableInfo.Index> _indicesDorveNoField = new HashSet<TableInfo.Index>(1);
        _indicesDorveNoField.add(new TableInfo.Index("index_DatabaseDorveNoField_conversationId", false, Arrays.asList("conversationId"), Arrays.asList("ASC")));
        final TableInfo _infoDorveNoField = new TableInfo("DatabaseDorveNoField", _columnsDorveNoField, _foreignKeysDorveNoField, _indicesDorveNoField);
        final TableInfo _existingDorveNoField = TableInfo.read(_db, "DatabaseDorveNoField");
        if (!_infoDorveNoField.equals(_existingDorveNoField)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseDorveNoField.\n"
                  + " Expected:\n" + _infoDorveNoField + "\n"
                  + " Found:\n" + _existingDorveNoField);
        }
        // Six columns. entryId is both the key and the foreign key, so each message sits on an
        // existing entry, one message per entry at most.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(6);
        _columnsMessage.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("formatType", new TableInfo.Column("formatType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("inReplyToMessageId", new TableInfo.Column("inReplyToMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("messageReason", new TableInfo.Column("messageReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMessage.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("entryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(1);
        // Must exist with this name and be unique, or the file fails validation.
        _indicesMessage.add(new TableInfo.Index("index_DatabaseMessage_entryId_inReplyToMessageId", true, Arrays.asList("entryId", "inReplyToMessageId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMessage = new TableInfo("DatabaseMessage", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "DatabaseMessage");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseMessage.\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // The key positions are id 1 and parentEntryId 2. url is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsAttachment = new HashMap<String, TableInfo.Column>(5);
        _columnsAttachment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachment = new HashSet<TableInfo.ForeignKey>(1);
        // parentEntryId references DatabaseMessage.entryId, the message's key, so attachments
        // cascade from messages, not from entries directly.
        _foreignKeysAttachment.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesAttachment = new HashSet<TableInfo.Index>(1);
        _indicesAttachment.add(new TableInfo.Index("index_DatabaseAttachment_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoAttachment = new TableInfo("DatabaseAttachment", _columnsAttachment, _foreignKeysAttachment, _indicesAttachment);
        final TableInfo _existingAttachment = TableInfo.read(_db, "DatabaseAttachment");
        if (!_infoAttachment.equals(_existingAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseAttachment.\n"
                  + " Expected:\n" + _infoAttachment + "\n"
                  + " Found:\n" + _existingAttachment);
        }
        // Eight columns, and only description may be null.
        final HashMap<String, TableInfo.Column> _columnsRichLink = new HashMap<String, TableInfo.Column>(8);
        _columnsRichLink.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRichLink.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRichLink.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRichLink.put("assetUrl", new TableInfo.Column("assetUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRichLink.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRichLink.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRichLink.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRichLink.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRichLink = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRichLink.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        // Two indices on the same table, one plain on parentEntryId and one unique on
        // (parentEntryId, imageId). Both must be present.
        final HashSet<TableInfo.Index> _indicesRichLink = new HashSet<TableInfo.Index>(2);
        _indicesRichLink.add(new TableInfo.Index("index_DatabaseRichLink_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        _indicesRichLink.add(new TableInfo.Index("index_DatabaseRichLink_parentEntryId_imageId", true, Arrays.asList("parentEntryId", "imageId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRichLink = new TableInfo("DatabaseRichLink", _columnsRichLink, _foreignKeysRichLink, _indicesRichLink);
        final TableInfo _existingRichLink = TableInfo.read(_db, "DatabaseRichLink");
        if (!_infoRichLink.equals(_existingRichLink)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseRichLink.\n"
                  + " Expected:\n" + _infoRichLink + "\n"
                  + " Found:\n" + _existingRichLink);
        }
        // url and formattedUrl are the nullable columns. queryParams and pathParams are stored as
        // text that is not null.
        final HashMap<String, TableInfo.Column> _columnsWebView = new HashMap<String, TableInfo.Column>(7);
        _columnsWebView.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebView.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebView.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebView.put("queryParams", new TableInfo.Column("queryParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebView.put("pathParams", new TableInfo.Column("pathParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebView.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebView.put("formattedUrl", new TableInfo.Column("formattedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebView = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWebView.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesWebView = new HashSet<TableInfo.Index>(2);
        _indicesWebView.add(new TableInfo.Index("index_DatabaseWebView_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        _indicesWebView.add(new TableInfo.Index("index_DatabaseWebView_parentEntryId_id", true, Arrays.asList("parentEntryId", "id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoWebView = new TableInfo("DatabaseWebView", _columnsWebView, _foreignKeysWebView, _indicesWebView);
        final TableInfo _existingWebView = TableInfo.read(_db, "DatabaseWebView");
        if (!_infoWebView.equals(_existingWebView)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseWebView.\n"
                  + " Expected:\n" + _infoWebView + "\n"
                  + " Found:\n" + _existingWebView);
        }
        // Eight columns keyed by id. Its foreign key goes to the conversation entry, so routing
        // results cascade one level sooner than message children.
        final HashMap<String, TableInfo.Column> _columnsRoutingResult = new HashMap<String, TableInfo.Column>(8);
        _columnsRoutingResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutingResult.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutingResult.put("failureType", new TableInfo.Column("failureType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutingResult.put("routingType", new TableInfo.Column("routingType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutingResult.put("failureReason", new TableInfo.Column("failureReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutingResult.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutingResult.put("isEWTRequested", new TableInfo.Column("isEWTRequested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutingResult.put("estimatedWaitTimeInSeconds", new TableInfo.Column("estimatedWaitTimeInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutingResult = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRoutingResult.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesRoutingResult = new HashSet<TableInfo.Index>(1);
        _indicesRoutingResult.add(new TableInfo.Index("index_DatabaseRoutingResult_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoRoutingResult = new TableInfo("DatabaseRoutingResult", _columnsRoutingResult, _foreignKeysRoutingResult, _indicesRoutingResult);
        final TableInfo _existingRoutingResult = TableInfo.read(_db, "DatabaseRoutingResult");
        if (!_infoRoutingResult.equals(_existingRoutingResult)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseRoutingResult.\n"
                  + " Expected:\n" + _infoRoutingResult + "\n"
                  + " Found:\n" + _existingRoutingResult);
        }
        // Three columns that are not null. Like routing results, it hangs directly off a
        // conversation entry.
        final HashMap<String, TableInfo.Column> _columnsRoutingWorkResult = new HashMap<String, TableInfo.Column>(3);
        _columnsRoutingWorkResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutingWorkResult.put("workType", new TableInfo.Column("workType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutingWorkResult.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutingWorkResult = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRoutingWorkResult.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesRoutingWorkResult = new HashSet<TableInfo.Index>(1);
        _indicesRoutingWorkResult.add(new TableInfo.Index("index_DatabaseRoutingWorkResult_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoRoutingWorkResult = new TableInfo("DatabaseRoutingWorkResult", _columnsRoutingWorkResult, _foreignKeysRoutingWorkResult, _indicesRoutingWorkResult);
        final TableInfo _existingRoutingWorkResult = TableInfo.read(_db, "DatabaseRoutingWorkResult");
        if (!_infoRoutingWorkResult.equals(_existingRoutingWorkResult)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseRoutingWorkResult.\n"
                  + " Expected:\n" + _infoRoutingWorkResult + "\n"
                  + " Found:\n" + _existingRoutingWorkResult);
        }
        // Two columns: id is the key, and parentEntryId is the foreign key to the entry.
        final HashMap<String, TableInfo.Column> _columnsUnknownEntry = new HashMap<String, TableInfo.Column>(2);
        _columnsUnknownEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnknownEntry.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnknownEntry = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUnknownEntry.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesUnknownEntry = new HashSet<TableInfo.Index>(1);
        _indicesUnknownEntry.add(new TableInfo.Index("index_DatabaseUnknownEntry_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoUnknownEntry = new TableInfo("DatabaseUnknownEntry", _columnsUnknownEntry, _foreignKeysUnknownEntry, _indicesUnknownEntry);
        final TableInfo _existingUnknownEntry = TableInfo.read(_db, "DatabaseUnknownEntry");
        if (!_infoUnknownEntry.equals(_existingUnknownEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseUnknownEntry.\n"
                  + " Expected:\n" + _infoUnknownEntry + "\n"
                  + " Found:\n" + _existingUnknownEntry);
        }
        // optionId and parentId form the key. With no foreign key, parentId is not checked against
        // any table.
        final HashMap<String, TableInfo.Column> _columnsOptionItem = new HashMap<String, TableInfo.Column>(6);
        _columnsOptionItem.put("optionId", new TableInfo.Column("optionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionItem.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionItem.put("optionValue", new TableInfo.Column("optionValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionItem.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptionItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptionItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptionItem = new TableInfo("DatabaseOptionItem", _columnsOptionItem, _foreignKeysOptionItem, _indicesOptionItem);
        final TableInfo _existingOptionItem = TableInfo.read(_db, "DatabaseOptionItem");
        if (!_infoOptionItem.equals(_existingOptionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseOptionItem.\n"
                  + " Expected:\n" + _infoOptionItem + "\n"
                  + " Found:\n" + _existingOptionItem);
        }
        // No foreign key and no index beyond the key (entryId, optionId).
        final HashMap<String, TableInfo.Column> _columnsOptionItemCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsOptionItemCrossRef.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionItemCrossRef.put("optionId", new TableInfo.Column("optionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptionItemCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptionItemCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptionItemCrossRef = new TableInfo("DatabaseOptionItemCrossRef", _columnsOptionItemCrossRef, _foreignKeysOptionItemCrossRef, _indicesOptionItemCrossRef);
        final TableInfo _existingOptionItemCrossRef = TableInfo.read(_db, "DatabaseOptionItemCrossRef");
        if (!_infoOptionItemCrossRef.equals(_existingOptionItemCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseOptionItemCrossRef.\n"
                  + " Expected:\n" + _infoOptionItemCrossRef + "\n"
                  + " Found:\n" + _existingOptionItemCrossRef);
        }
        // A single column that is both the key and the foreign key to the message.
        final HashMap<String, TableInfo.Column> _columnsCarousel = new HashMap<String, TableInfo.Column>(1);
        _columnsCarousel.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarousel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCarousel.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesCarousel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarousel = new TableInfo("DatabaseCarousel", _columnsCarousel, _foreignKeysCarousel, _indicesCarousel);
        final TableInfo _existingCarousel = TableInfo.read(_db, "DatabaseCarousel");
        if (!_infoCarousel.equals(_existingCarousel)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseCarousel.\n"
                  + " Expected:\n" + _infoCarousel + "\n"
                  + " Found:\n" + _existingCarousel);
        }
        // itemId is key position 1 although it is the last of five columns.
        final HashMap<String, TableInfo.Column> _columnsItemWithInteractions = new HashMap<String, TableInfo.Column>(5);
        _columnsItemWithInteractions.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemWithInteractions.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemWithInteractions.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemWithInteractions.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemWithInteractions.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemWithInteractions = new HashSet<TableInfo.ForeignKey>(1);
        // References DatabaseCarousel.parentEntryId, the carousel's key, so items attach to a
        // carousel rather than directly to a message.
        _foreignKeysItemWithInteractions.add(new TableInfo.ForeignKey("DatabaseCarousel", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("parentEntryId")));
        final HashSet<TableInfo.Index> _indicesItemWithInteractions = new HashSet<TableInfo.Index>(1);
        _indicesItemWithInteractions.add(new TableInfo.Index("index_DatabaseItemWithInteractions_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoItemWithInteractions = new TableInfo("DatabaseItemWithInteractions", _columnsItemWithInteractions, _foreignKeysItemWithInteractions, _indicesItemWithInteractions);
        final TableInfo _existingItemWithInteractions = TableInfo.read(_db, "DatabaseItemWithInteractions");
        if (!_infoItemWithInteractions.equals(_existingItemWithInteractions)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseItemWithInteractions.\n"
                  + " Expected:\n" + _infoItemWithInteractions + "\n"
                  + " Found:\n" + _existingItemWithInteractions);
        }
        // The key is (itemId, parentId). Only parentId has its own index, because itemId leads the
        // key.
        final HashMap<String, TableInfo.Column> _columnsItemWithInteractionsCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsItemWithInteractionsCrossRef.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemWithInteractionsCrossRef.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemWithInteractionsCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysItemWithInteractionsCrossRef.add(new TableInfo.ForeignKey("DatabaseItemWithInteractions", "CASCADE", "CASCADE", Arrays.asList("itemId"), Arrays.asList("itemId")));
        final HashSet<TableInfo.Index> _indicesItemWithInteractionsCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesItemWithInteractionsCrossRef.add(new TableInfo.Index("index_DatabaseItemWithInteractionsCrossRef_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoItemWithInteractionsCrossRef = new TableInfo("DatabaseItemWithInteractionsCrossRef", _columnsItemWithInteractionsCrossRef, _foreignKeysItemWithInteractionsCrossRef, _indicesItemWithInteractionsCrossRef);
        final TableInfo _existingItemWithInteractionsCrossRef = TableInfo.read(_db, "DatabaseItemWithInteractionsCrossRef");
        if (!_infoItemWithInteractionsCrossRef.equals(_existingItemWithInteractionsCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseItemWithInteractionsCrossRef.\n"
                  + " Expected:\n" + _infoItemWithInteractionsCrossRef + "\n"
                  + " Found:\n" + _existingItemWithInteractionsCrossRef);
        }
        // id is the INTEGER key that SQLite assigns. nextSectionInputId and submitForm may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsSingleInputSection = new HashMap<String, TableInfo.Column>(5);
        _columnsSingleInputSection.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSingleInputSection.put("nextSectionInputId", new TableInfo.Column("nextSectionInputId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSingleInputSection.put("submitForm", new TableInfo.Column("submitForm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSingleInputSection.put("sectionType", new TableInfo.Column("sectionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSingleInputSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSingleInputSection = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSingleInputSection.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesSingleInputSection = new HashSet<TableInfo.Index>(1);
        _indicesSingleInputSection.add(new TableInfo.Index("index_DatabaseSingleInputSection_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoSingleInputSection = new TableInfo("DatabaseSingleInputSection", _columnsSingleInputSection, _foreignKeysSingleInputSection, _indicesSingleInputSection);
        final TableInfo _existingSingleInputSection = TableInfo.read(_db, "DatabaseSingleInputSection");
        if (!_infoSingleInputSection.equals(_existingSingleInputSection)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseSingleInputSection.\n"
                  + " Expected:\n" + _infoSingleInputSection + "\n"
                  + " Found:\n" + _existingSingleInputSection);
        }
        // parentSectionId is put in the map first but has key position 2, after id. TableInfo
        // compares by position, not by the order of insertion.
        final HashMap<String, TableInfo.Column> _columnsSelectInput = new HashMap<String, TableInfo.Column>(8);
        _columnsSelectInput.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectInput.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectInput.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectInput.put("hintText", new TableInfo.Column("hintText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectInput.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectInput.put("multipleSelection", new TableInfo.Column("multipleSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectInput.put("selectedOptionIndex", new TableInfo.Column("selectedOptionIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectInput.put("inputType", new TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectInput = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSelectInput.add(new TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", Arrays.asList("parentSectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSelectInput = new HashSet<TableInfo.Index>(1);
        // This unique flag limits a section to one select input and lets
        // DatabaseFormOptionItemCrossRef reference the column.
        _indicesSelectInput.add(new TableInfo.Index("index_DatabaseSelectInput_parentSectionId", true, Arrays.asList("parentSectionId"), Arrays.asList("ASC")));
        final TableInfo _infoSelectInput = new TableInfo("DatabaseSelectInput", _columnsSelectInput, _foreignKeysSelectInput, _indicesSelectInput);
        final TableInfo _existingSelectInput = TableInfo.read(_db, "DatabaseSelectInput");
        if (!_infoSelectInput.equals(_existingSelectInput)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseSelectInput.\n"
                  + " Expected:\n" + _infoSelectInput + "\n"
                  + " Found:\n" + _existingSelectInput);
        }
        // The key is (parentSectionId, parentId) in that order. The foreign key points at
        // DatabaseSelectInput.parentSectionId.
        final HashMap<String, TableInfo.Column> _columnsFormOptionItemCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsFormOptionItemCrossRef.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormOptionItemCrossRef.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormOptionItemCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFormOptionItemCrossRef.add(new TableInfo.ForeignKey("DatabaseSelectInput", "CASCADE", "CASCADE", Arrays.asList("parentSectionId"), Arrays.asList("parentSectionId")));
        final HashSet<TableInfo.Index> _indicesFormOptionItemCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesFormOptionItemCrossRef.add(new TableInfo.Index("index_DatabaseFormOptionItemCrossRef_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoFormOptionItemCrossRef = new TableInfo("DatabaseFormOptionItemCrossRef", _columnsFormOptionItemCrossRef, _foreignKeysFormOptionItemCrossRef, _indicesFormOptionItemCrossRef);
        final TableInfo _existingFormOptionItemCrossRef = TableInfo.read(_db, "DatabaseFormOptionItemCrossRef");
        if (!_infoFormOptionItemCrossRef.equals(_existingFormOptionItemCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormOptionItemCrossRef.\n"
                  + " Expected:\n" + _infoFormOptionItemCrossRef + "\n"
                  + " Found:\n" + _existingFormOptionItemCrossRef);
        }
        // Twelve columns. Besides the two key columns, only label and inputType are not null.
        final HashMap<String, TableInfo.Column> _columnsTextInput = new HashMap<String, TableInfo.Column>(12);
        _columnsTextInput.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextInput.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextInput.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextInput.put("hintText", new TableInfo.Column("hintText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextInput.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextInput.put("textInputType", new TableInfo.Column("textInputType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextInput.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextInput.put("prefixText", new TableInfo.Column("prefixText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextInput.put("maximumCharacterCount", new TableInfo.Column("maximumCharacterCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextInput.put("textContentType", new TableInfo.Column("textContentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextInput.put("keyboardType", new TableInfo.Column("keyboardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextInput.put("inputType", new TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextInput = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTextInput.add(new TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", Arrays.asList("parentSectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTextInput = new HashSet<TableInfo.Index>(1);
        // Non-unique, so several text inputs may share a section.
        _indicesTextInput.add(new TableInfo.Index("index_DatabaseTextInput_parentSectionId", false, Arrays.asList("parentSectionId"), Arrays.asList("ASC")));
        final TableInfo _infoTextInput = new TableInfo("DatabaseTextInput", _columnsTextInput, _foreignKeysTextInput, _indicesTextInput);
        final TableInfo _existingTextInput = TableInfo.read(_db, "DatabaseTextInput");
        if (!_infoTextInput.equals(_existingTextInput)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseTextInput.\n"
                  + " Expected:\n" + _infoTextInput + "\n"
                  + " Found:\n" + _existingTextInput);
        }
        // Ten columns. The date format and the dates are optional text.
        final HashMap<String, TableInfo.Column> _columnsDatePickerInput = new HashMap<String, TableInfo.Column>(10);
        _columnsDatePickerInput.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatePickerInput.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatePickerInput.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatePickerInput.put("hintText", new TableInfo.Column("hintText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatePickerInput.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatePickerInput.put("dateFormat", new TableInfo.Column("dateFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatePickerInput.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatePickerInput.put("minimumDate", new TableInfo.Column("minimumDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatePickerInput.put("maximumDate", new TableInfo.Column("maximumDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatePickerInput.put("inputType", new TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatePickerInput = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatePickerInput.add(new TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", Arrays.asList("parentSectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDatePickerInput = new HashSet<TableInfo.Index>(1);
        _indicesDatePickerInput.add(new TableInfo.Index("index_DatabaseDatePickerInput_parentSectionId", false, Arrays.asList("parentSectionId"), Arrays.asList("ASC")));
        final TableInfo _infoDatePickerInput = new TableInfo("DatabaseDatePickerInput", _columnsDatePickerInput, _foreignKeysDatePickerInput, _indicesDatePickerInput);
        final TableInfo _existingDatePickerInput = TableInfo.read(_db, "DatabaseDatePickerInput");
        if (!_infoDatePickerInput.equals(_existingDatePickerInput)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseDatePickerInput.\n"
                  + " Expected:\n" + _infoDatePickerInput + "\n"
                  + " Found:\n" + _existingDatePickerInput);
        }
        // Three columns that are not null, keyed by the message's entryId.
        final HashMap<String, TableInfo.Column> _columnsFormInputs = new HashMap<String, TableInfo.Column>(3);
        _columnsFormInputs.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormInputs.put("formTitle", new TableInfo.Column("formTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormInputs.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormInputs = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFormInputs.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesFormInputs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormInputs = new TableInfo("DatabaseFormInputs", _columnsFormInputs, _foreignKeysFormInputs, _indicesFormInputs);
        final TableInfo _existingFormInputs = TableInfo.read(_db, "DatabaseFormInputs");
        if (!_infoFormInputs.equals(_existingFormInputs)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormInputs.\n"
                  + " Expected:\n" + _infoFormInputs + "\n"
                  + " Found:\n" + _existingFormInputs);
        }
        // formTitle may be null here, unlike the formTitle of DatabaseFormInputs.
        final HashMap<String, TableInfo.Column> _columnsFormResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsFormResponse.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormResponse.put("resultType", new TableInfo.Column("resultType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormResponse.put("formTitle", new TableInfo.Column("formTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormResponse = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFormResponse.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesFormResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormResponse = new TableInfo("DatabaseFormResponse", _columnsFormResponse, _foreignKeysFormResponse, _indicesFormResponse);
        final TableInfo _existingFormResponse = TableInfo.read(_db, "DatabaseFormResponse");
        if (!_infoFormResponse.equals(_existingFormResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormResponse.\n"
                  + " Expected:\n" + _infoFormResponse + "\n"
                  + " Found:\n" + _existingFormResponse);
        }
        // id is the key that SQLite assigns. parentEntryId references the form response, not the
        // message.
        final HashMap<String, TableInfo.Column> _columnsInputValue = new HashMap<String, TableInfo.Column>(7);
        _columnsInputValue.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInputValue.put("inputValueType", new TableInfo.Column("inputValueType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInputValue.put("inputValueId", new TableInfo.Column("inputValueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInputValue.put("inputValueLabel", new TableInfo.Column("inputValueLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInputValue.put("valueType", new TableInfo.Column("valueType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInputValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInputValue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInputValue = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInputValue.add(new TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("parentEntryId")));
        final HashSet<TableInfo.Index> _indicesInputValue = new HashSet<TableInfo.Index>(1);
        _indicesInputValue.add(new TableInfo.Index("index_DatabaseInputValue_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoInputValue = new TableInfo("DatabaseInputValue", _columnsInputValue, _foreignKeysInputValue, _indicesInputValue);
        final TableInfo _existingInputValue = TableInfo.read(_db, "DatabaseInputValue");
        if (!_infoInputValue.equals(_existingInputValue)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseInputValue.\n"
                  + " Expected:\n" + _infoInputValue + "\n"
                  + " Found:\n" + _existingInputValue);
        }
        // The key is (id, optionId), and id is also the foreign key to DatabaseInputValue.id.
        final HashMap<String, TableInfo.Column> _columnsFormOptionItemSelectionCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsFormOptionItemSelectionCrossRef.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormOptionItemSelectionCrossRef.put("optionId", new TableInfo.Column("optionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormOptionItemSelectionCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFormOptionItemSelectionCrossRef.add(new TableInfo.ForeignKey("DatabaseInputValue", "CASCADE", "CASCADE", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFormOptionItemSelectionCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesFormOptionItemSelectionCrossRef.add(new TableInfo.Index("index_DatabaseFormOptionItemSelectionCrossRef_optionId", false, Arrays.asList("optionId"), Arrays.asList("ASC")));
        final TableInfo _infoFormOptionItemSelectionCrossRef = new TableInfo("DatabaseFormOptionItemSelectionCrossRef", _columnsFormOptionItemSelectionCrossRef, _foreignKeysFormOptionItemSelectionCrossRef, _indicesFormOptionItemSelectionCrossRef);
        final TableInfo _existingFormOptionItemSelectionCrossRef = TableInfo.read(_db, "DatabaseFormOptionItemSelectionCrossRef");
        if (!_infoFormOptionItemSelectionCrossRef.equals(_existingFormOptionItemSelectionCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormOptionItemSelectionCrossRef.\n"
                  + " Expected:\n" + _infoFormOptionItemSelectionCrossRef + "\n"
                  + " Found:\n" + _existingFormOptionItemSelectionCrossRef);
        }
        // errorCode is nullable text here, while DatabaseConversationEntry stores its errorCode as
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsFormError = new HashMap<String, TableInfo.Column>(4);
        _columnsFormError.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormError.put("errorType", new TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormError.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormError.put("errorCode", new TableInfo.Column("errorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormError = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFormError.add(new TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("parentEntryId")));
        final HashSet<TableInfo.Index> _indicesFormError = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormError = new TableInfo("DatabaseFormError", _columnsFormError, _foreignKeysFormError, _indicesFormError);
        final TableInfo _existingFormError = TableInfo.read(_db, "DatabaseFormError");
        if (!_infoFormError.equals(_existingFormError)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormError.\n"
                  + " Expected:\n" + _infoFormError + "\n"
                  + " Found:\n" + _existingFormError);
        }
        // isCreated is an INTEGER that is not null. resultMessage may be null.
        final HashMap<String, TableInfo.Column> _columnsRecordResult = new HashMap<String, TableInfo.Column>(4);
        _columnsRecordResult.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordResult.put("recordReferenceId", new TableInfo.Column("recordReferenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordResult.put("isCreated", new TableInfo.Column("isCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordResult.put("resultMessage", new TableInfo.Column("resultMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordResult = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRecordResult.add(new TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("parentEntryId")));
        final HashSet<TableInfo.Index> _indicesRecordResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordResult = new TableInfo("DatabaseRecordResult", _columnsRecordResult, _foreignKeysRecordResult, _indicesRecordResult);
        final TableInfo _existingRecordResult = TableInfo.read(_db, "DatabaseRecordResult");
        if (!_infoRecordResult.equals(_existingRecordResult)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseRecordResult.\n"
                  + " Expected:\n" + _infoRecordResult + "\n"
                  + " Found:\n" + _existingRecordResult);
        }
        // A view is compared by its name and the exact SQL text stored for it. This string must
        // therefore match the one in createAllTables character for character, newlines and spaces
        // included.
        final ViewInfo _infoActiveParticipant = new ViewInfo("DatabaseActiveParticipant", "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC");
        final ViewInfo _existingActiveParticipant = ViewInfo.read(_db, "DatabaseActiveParticipant");
        if (!_infoActiveParticipant.equals(_existingActiveParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseActiveParticipant.\n"
                  + " Expected:\n" + _infoActiveParticipant + "\n"
                  + " Found:\n" + _existingActiveParticipant);
        }
        // The second view's text must equal its CREATE VIEW in createAllTables in the same way.
        final ViewInfo _infoChoicesResponse = new ViewInfo("DatabaseChoicesResponse", "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier");
        final ViewInfo _existingChoicesResponse = ViewInfo.read(_db, "DatabaseChoicesResponse");
        if (!_infoChoicesResponse.equals(_existingChoicesResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseChoicesResponse.\n"
                  + " Expected:\n" + _infoChoicesResponse + "\n"
                  + " Found:\n" + _existingChoicesResponse);
        }
        // Reached only when all 35 tables and both views matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6848ca7011bb4f33901cb9c7cc1d082b", "6848ca7011bb4f33901cb9c7cc1d082b");
    // The file name comes from the configuration. A null name gives a database with no file, as an
    // in-memory database uses.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the real helper, so the SQLite implementation is
    // chosen where the database is built, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Double-checked creation. After the first call, the volatile read returns at once without a
   * lock. On null, the lock on this database is taken and the field is read again, so a race still
   * builds one instance. For example, threads A and B both find null; A takes the lock and builds,
   * then B takes it, sees A's instance and returns that.
   */
  @Override
  public ConversationDao conversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          // The class built here is the one whose dependencies getRequiredTypeConverters registers
          // under ConversationDao, so the two places change together.
          _conversationDao = new ConversationDao2(this);
        }
        return _conversationDao;
      }
    }
  }

  /**
   * Every accessor locks the same object, this database, so first calls to two different DAOs
   * briefly wait for each other. Later calls take no lock.
   */
  @Override
  public ParticipantDao participantDao() {
    if (_participantDao != null) {
      return _participantDao;
    } else {
      synchronized(this) {
        if(_participantDao == null) {
          // Created with this database. Its converters are registered under ParticipantDao in
          // getRequiredTypeConverters.
          _participantDao = new DeploymentDaoImpl(this);
        }
        return _participantDao;
      }
    }
  }

  /**
   * Cached for the whole life of this object. clearAllTables empties rows but leaves every built
   * DAO in place.
   */
  @Override
  public MetadataDao metadataDao() {
    if (_metadataDao != null) {
      return _metadataDao;
    } else {
      synchronized(this) {
        if(_metadataDao == null) {
          _metadataDao = new MetadataDaoImpl(this);
        }
        return _metadataDao;
      }
    }
  }

  @Override
  public ConversationEntryDao conversationEntryDao() {
    if (_conversationEntryDao != null) {
      return _conversationEntryDao;
    } else {
      synchronized(this) {
        if(_conversationEntryDao == null) {
          // The converter map lists this class's converters under ConversationEntryDao, matching
          // the instance created here.
          _conversationEntryDao = new AuthorizationTokenDaoImpl(this);
        }
        return _conversationEntryDao;
      }
    }
  }

  /**
   * Built on the first call, which may come from any thread; the constructor gets only this
   * database.
   */
  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  /**
   * Returns the app.data.dao type, not the imported ConversationEntryDao that
   * conversationEntryDao() returns. The two accessors cache in separate fields and never share an
   * instance.
   */
  @Override
  public app.data.dao.ConversationEntryDao conversationEntryDataDao() {
    if (_conversationEntryDataDao != null) {
      return _conversationEntryDataDao;
    } else {
      synchronized(this) {
        if(_conversationEntryDataDao == null) {
          _conversationEntryDataDao = new ConversationEntryParticipantDao(this);
        }
        return _conversationEntryDataDao;
      }
    }
  }

  /**
   * Likewise separate from participantDao(), with its own field and its own instance, typed by
   * app.data.dao.ParticipantDao.
   */
  @Override
  public app.data.dao.ParticipantDao participantDataDao() {
    if (_participantDataDao != null) {
      return _participantDataDao;
    } else {
      synchronized(this) {
        if(_participantDataDao == null) {
          _participantDataDao = new ParticipantCrossRefDao(this);
        }
        return _participantDataDao;
      }
    }
  }

  /**
   * The item, option item, carousel, rich link and web view accessors build their app.db.dao
   * implementations in the same way.
   */
  @Override
  public ItemDao itemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDao_Impl(this);
        }
        return _itemDao;
      }
    }
  }

  @Override
  public OptionItemDao optionItemDao() {
    if (_optionItemDao != null) {
      return _optionItemDao;
    } else {
      synchronized(this) {
        if(_optionItemDao == null) {
          _optionItemDao = new OptionItemDao_Impl(this);
        }
        return _optionItemDao;
      }
    }
  }

  /**
   * Its converters are registered under OptionItemCrossRefDao from OptionItemCrossRefDaoImpl, the
   * class built here.
   */
  @Override
  public OptionItemCrossRefDao optionItemCrossRefDao() {
    if (_optionItemCrossRefDao != null) {
      return _optionItemCrossRefDao;
    } else {
      synchronized(this) {
        if(_optionItemCrossRefDao == null) {
          _optionItemCrossRefDao = new OptionItemCrossRefDaoImpl(this);
        }
        return _optionItemCrossRefDao;
      }
    }
  }

  @Override
  public CarouselDao carouselDao() {
    if (_carouselDao != null) {
      return _carouselDao;
    } else {
      synchronized(this) {
        if(_carouselDao == null) {
          _carouselDao = new CarouselDao_Impl(this);
        }
        return _carouselDao;
      }
    }
  }

  @Override
  public RichLinkDao richLinkDao() {
    if (_richLinkDao != null) {
      return _richLinkDao;
    } else {
      synchronized(this) {
        if(_richLinkDao == null) {
          _richLinkDao = new RichLinkDao_Impl(this);
        }
        return _richLinkDao;
      }
    }
  }

  /**
   * Typed EntryDao while holding the class created below, and the converters under EntryDao come
   * from that same class.
   */
  @Override
  public EntryDao entryDao() {
    if (_entryDao != null) {
      return _entryDao;
    } else {
      synchronized(this) {
        if(_entryDao == null) {
          _entryDao = new ConversationEntryDaoImpl(this);
        }
        return _entryDao;
      }
    }
  }

  /**
   * The field's type is the interface. Callers see only EntryInsertDao, whatever class fills it.
   */
  @Override
  public EntryInsertDao entryInsertDao() {
    if (_entryInsertDao != null) {
      return _entryInsertDao;
    } else {
      synchronized(this) {
        if(_entryInsertDao == null) {
          _entryInsertDao = new ParticipantMenuDaoImpl(this);
        }
        return _entryInsertDao;
      }
    }
  }

  /**
   * A null field means only that no call has come yet; nothing ever resets it once set.
   */
  @Override
  public ReadStateDao readStateDao() {
    if (_readStateDao != null) {
      return _readStateDao;
    } else {
      synchronized(this) {
        if(_readStateDao == null) {
          _readStateDao = new ReadStateDaoImpl(this);
        }
        return _readStateDao;
      }
    }
  }

  @Override
  public CapabilitiesDao capabilitiesDao() {
    if (_capabilitiesDao != null) {
      return _capabilitiesDao;
    } else {
      synchronized(this) {
        if(_capabilitiesDao == null) {
          _capabilitiesDao = new CapabilitiesDaoImpl(this);
        }
        return _capabilitiesDao;
      }
    }
  }

  /**
   * Like attachments and rich links, this accessor builds an app.db.dao implementation.
   */
  @Override
  public WebViewDao webViewDao() {
    if (_webViewDao != null) {
      return _webViewDao;
    } else {
      synchronized(this) {
        if(_webViewDao == null) {
          _webViewDao = new WebViewDao_Impl(this);
        }
        return _webViewDao;
      }
    }
  }

  /**
   * The converters under ConsentDao come from RoutingResultDaoImpl, the class this accessor
   * creates.
   */
  @Override
  public ConsentDao consentDao() {
    if (_consentDao != null) {
      return _consentDao;
    } else {
      synchronized(this) {
        if(_consentDao == null) {
          _consentDao = new RoutingResultDaoImpl(this);
        }
        return _consentDao;
      }
    }
  }

  @Override
  public TermsDao termsDao() {
    if (_termsDao != null) {
      return _termsDao;
    } else {
      synchronized(this) {
        if(_termsDao == null) {
          _termsDao = new TermsDaoImpl(this);
        }
        return _termsDao;
      }
    }
  }

  /**
   * Built from app.data.dao, and its converters are registered under FormOptionDao.
   */
  @Override
  public FormOptionDao formOptionDao() {
    if (_formOptionDao != null) {
      return _formOptionDao;
    } else {
      synchronized(this) {
        if(_formOptionDao == null) {
          _formOptionDao = new FormOptionItemDao(this);
        }
        return _formOptionDao;
      }
    }
  }

  @Override
  public SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDaoImpl(this);
        }
        return _settingsDao;
      }
    }
  }

  /**
   * The converters registered under ConversationCountDao come from DorveNoFieldDaoImpl, the class
   * created here.
   */
  @Override
  public ConversationCountDao conversationCountDao() {
    if (_conversationCountDao != null) {
      return _conversationCountDao;
    } else {
      synchronized(this) {
        if(_conversationCountDao == null) {
          _conversationCountDao = new DorveNoFieldDaoImpl(this);
        }
        return _conversationCountDao;
      }
    }
  }

  /**
   * Holds the class whose converters the map lists under ActivityDao.
   */
  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new EntryDaoImpl(this);
        }
        return _activityDao;
      }
    }
  }

  @Override
  public ItemWithInteractionsCrossRefDao itemWithInteractionsCrossRefDao() {
    if (_itemWithInteractionsCrossRefDao != null) {
      return _itemWithInteractionsCrossRefDao;
    } else {
      synchronized(this) {
        if(_itemWithInteractionsCrossRefDao == null) {
          _itemWithInteractionsCrossRefDao = new ItemWithInteractionsCrossRefDaoImpl(this);
        }
        return _itemWithInteractionsCrossRefDao;
      }
    }
  }

  /**
   * Built with this database and registered with its own converters under
   * FormOptionItemSelectionCrossRefDao.
   */
  @Override
  public FormOptionItemSelectionCrossRefDao formOptionItemSelectionCrossRefDao() {
    if (_formOptionItemSelectionCrossRefDao != null) {
      return _formOptionItemSelectionCrossRefDao;
    } else {
      synchronized(this) {
        if(_formOptionItemSelectionCrossRefDao == null) {
          _formOptionItemSelectionCrossRefDao = new FormOptionItemSelectionCrossRefDaoImpl(this);
        }
        return _formOptionItemSelectionCrossRefDao;
      }
    }
  }

  /**
   * Under EntryParticipantDao the map lists EntriesParticipantDao's converters, matching this
   * instance.
   */
  @Override
  public EntryParticipantDao entryParticipantDao() {
    if (_entryParticipantDao != null) {
      return _entryParticipantDao;
    } else {
      synchronized(this) {
        if(_entryParticipantDao == null) {
          _entryParticipantDao = new EntriesParticipantDao(this);
        }
        return _entryParticipantDao;
      }
    }
  }

  /**
   * The form option accessors follow: each returns an app.forms.dao interface and caches the class
   * it builds, as the DAOs above do.
   */
  @Override
  public ChipOption chipOption() {
    if (_chipOption != null) {
      return _chipOption;
    } else {
      synchronized(this) {
        if(_chipOption == null) {
          _chipOption = new SelectInputDao(this);
        }
        return _chipOption;
      }
    }
  }

  /**
   * The converter map's entry for ToolbarOption uses SingleInputSectionDao.getDependencies,
   * matching the class created here.
   */
  @Override
  public ToolbarOption toolbarOption() {
    if (_toolbarOption != null) {
      return _toolbarOption;
    } else {
      synchronized(this) {
        if(_toolbarOption == null) {
          _toolbarOption = new SingleInputSectionDao(this);
        }
        return _toolbarOption;
      }
    }
  }

  /**
   * Its converters come from TextInputDao.getDependencies under SwitchOption.
   */
  @Override
  public SwitchOption switchOption() {
    if (_switchOption != null) {
      return _switchOption;
    } else {
      synchronized(this) {
        if(_switchOption == null) {
          _switchOption = new TextInputDao(this);
        }
        return _switchOption;
      }
    }
  }

  /**
   * Its converters come from DatePickerInputDao.getDependencies under BadgeOption.
   */
  @Override
  public BadgeOption badgeOption() {
    if (_badgeOption != null) {
      return _badgeOption;
    } else {
      synchronized(this) {
        if(_badgeOption == null) {
          _badgeOption = new DatePickerInputDao(this);
        }
        return _badgeOption;
      }
    }
  }

  /**
   * Its converters come from FormInputsDao.getRequiredConverters under MenuOption.
   */
  @Override
  public MenuOption menuOption() {
    if (_menuOption != null) {
      return _menuOption;
    } else {
      synchronized(this) {
        if(_menuOption == null) {
          _menuOption = new FormInputsDao(this);
        }
        return _menuOption;
      }
    }
  }

  /**
   * Its converters come from FormErrorDao.getDependencies under ListOption.
   */
  @Override
  public ListOption listOption() {
    if (_listOption != null) {
      return _listOption;
    } else {
      synchronized(this) {
        if(_listOption == null) {
          _listOption = new FormErrorDao(this);
        }
        return _listOption;
      }
    }
  }

  /**
   * Its converters come from RecordResultDao.getRequiredConverters under SheetOption.
   */
  @Override
  public SheetOption sheetOption() {
    if (_sheetOption != null) {
      return _sheetOption;
    } else {
      synchronized(this) {
        if(_sheetOption == null) {
          _sheetOption = new RecordResultDao(this);
        }
        return _sheetOption;
      }
    }
  }

  /**
   * Its converters come from FormResponseDao.getRequiredConverters under TabOption.
   */
  @Override
  public TabOption tabOption() {
    if (_tabOption != null) {
      return _tabOption;
    } else {
      synchronized(this) {
        if(_tabOption == null) {
          _tabOption = new FormResponseDao(this);
        }
        return _tabOption;
      }
    }
  }

  /**
   * The last accessor. Its converters come from InputValueDao.getDependencies under DialogOption.
   */
  @Override
  public DialogOption dialogOption() {
    if (_dialogOption != null) {
      return _dialogOption;
    } else {
      synchronized(this) {
        if(_dialogOption == null) {
          _dialogOption = new InputValueDao(this);
        }
        return _dialogOption;
      }
    }
  }

  /**
   * An empty list. An older file reaches version 13 only through migrations handed to the builder,
   * or through a destructive rebuild if that was allowed.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Empty, because no automatic migration needs a spec.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. Room looks each one
   * up among the converters given to the builder and fails to build if one is missing.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The keys are the accessors' return types, and the values come from the class each accessor
    // builds: ConversationDao pairs with ConversationDao2, as in conversationDao().
    _typeConvertersMap.put(ConversationDao.class, ConversationDao2.getDependencies());
    _typeConvertersMap.put(ParticipantDao.class, DeploymentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MetadataDao.class, MetadataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConversationEntryDao.class, AuthorizationTokenDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    // The two fully qualified keys are the app.data.dao interfaces, kept apart from the imported
    // app.database.dao types of the same simple names.
    _typeConvertersMap.put(app.data.dao.ConversationEntryDao.class, ConversationEntryParticipantDao.getRequiredConverters());
    _typeConvertersMap.put(app.data.dao.ParticipantDao.class, ParticipantCrossRefDao.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, ItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OptionItemDao.class, OptionItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OptionItemCrossRefDao.class, OptionItemCrossRefDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CarouselDao.class, CarouselDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RichLinkDao.class, RichLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EntryDao.class, ConversationEntryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EntryInsertDao.class, ParticipantMenuDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReadStateDao.class, ReadStateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CapabilitiesDao.class, CapabilitiesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WebViewDao.class, WebViewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsentDao.class, RoutingResultDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TermsDao.class, TermsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FormOptionDao.class, FormOptionItemDao.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConversationCountDao.class, DorveNoFieldDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ActivityDao.class, EntryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemWithInteractionsCrossRefDao.class, ItemWithInteractionsCrossRefDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FormOptionItemSelectionCrossRefDao.class, FormOptionItemSelectionCrossRefDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EntryParticipantDao.class, EntriesParticipantDao.getRequiredConverters());
    // From here on, the form option interfaces are keyed the same way, each with the class its
    // accessor builds.
    _typeConvertersMap.put(ChipOption.class, SelectInputDao.getRequiredConverters());
    _typeConvertersMap.put(ToolbarOption.class, SingleInputSectionDao.getDependencies());
    _typeConvertersMap.put(SwitchOption.class, TextInputDao.getDependencies());
    _typeConvertersMap.put(BadgeOption.class, DatePickerInputDao.getDependencies());
    _typeConvertersMap.put(MenuOption.class, FormInputsDao.getRequiredConverters());
    _typeConvertersMap.put(ListOption.class, FormErrorDao.getDependencies());
    _typeConvertersMap.put(SheetOption.class, RecordResultDao.getRequiredConverters());
    _typeConvertersMap.put(TabOption.class, FormResponseDao.getRequiredConverters());
    _typeConvertersMap.put(DialogOption.class, InputValueDao.getDependencies());
    // A new map is built on each call.
    return _typeConvertersMap;
  }
}
