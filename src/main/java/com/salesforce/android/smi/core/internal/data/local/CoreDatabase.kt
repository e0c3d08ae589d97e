/*
 * Declares the app's Room database, stored as an SQLCipher-encrypted file, with one accessor per
 * DAO. The companion's SingletonHolder lambda builds it from a Context. It takes the file name
 * from DeviceInfo and makes a passphrase from that name and the device's encryption target with an
 * HMAC. It then passes that passphrase to SupportFactory as the open helper. Registered migrations
 * handle known schema steps, and any other version change drops all tables.
 */
package com.salesforce.android.smi.core.internal.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.network7.SingletonHolder
import crypto.EncryptionProvider
import app.data.dao.EntryParticipantDao
import app.data.dao.FormOptionDao
import app.data.dao.FormOptionItemSelectionCrossRefDao
import app.data.dao.ItemWithInteractionsCrossRefDao
import app.data.dao.OptionItemCrossRefDao
import app.database.dao.ActivityDao
import app.database.dao.CapabilitiesDao
import app.database.dao.ConsentDao
import app.database.dao.ConversationCountDao
import app.database.dao.ConversationDao
import app.database.dao.ConversationEntryDao
import app.database.dao.EntryDao
import app.database.dao.EntryInsertDao
import app.database.dao.MetadataDao
import app.database.dao.ParticipantDao
import app.database.dao.ReadStateDao
import app.database.dao.SettingsDao
import app.database.dao.TermsDao
import app.db.dao.AttachmentDao
import app.db.dao.CarouselDao
import app.db.dao.ItemDao
import app.db.dao.OptionItemDao
import app.db.dao.RichLinkDao
import app.db.dao.WebViewDao
import app.device.DeviceInfo
import app.forms.dao.BadgeOption
import app.forms.dao.ChipOption
import app.forms.dao.DialogOption
import app.forms.dao.ListOption
import app.forms.dao.MenuOption
import app.forms.dao.SheetOption
import app.forms.dao.SwitchOption
import app.forms.dao.TabOption
import app.forms.dao.ToolbarOption
import database.migrations.DatabaseMigrations
import net.sqlcipher.database.SupportFactory

internal abstract class CoreDatabase : RoomDatabase() {

    abstract fun conversationDao(): ConversationDao

    abstract fun participantDao(): ParticipantDao

    abstract fun metadataDao(): MetadataDao

    abstract fun conversationEntryDao(): ConversationEntryDao

    abstract fun attachmentDao(): AttachmentDao

    /**
     * ConversationEntryDao and ParticipantDao each exist in two packages, so this accessor and
     * participantDataDao spell out the full type to pick the app.data.dao one.
     */
    abstract fun conversationEntryDataDao(): app.data.dao.ConversationEntryDao

    abstract fun participantDataDao(): app.data.dao.ParticipantDao

    abstract fun itemDao(): ItemDao

    abstract fun optionItemDao(): OptionItemDao

    abstract fun optionItemCrossRefDao(): OptionItemCrossRefDao

    abstract fun carouselDao(): CarouselDao

    abstract fun richLinkDao(): RichLinkDao

    abstract fun entryDao(): EntryDao

    abstract fun entryInsertDao(): EntryInsertDao

    abstract fun readStateDao(): ReadStateDao

    abstract fun capabilitiesDao(): CapabilitiesDao

    abstract fun webViewDao(): WebViewDao

    abstract fun consentDao(): ConsentDao

    abstract fun termsDao(): TermsDao

    abstract fun formOptionDao(): FormOptionDao

    abstract fun settingsDao(): SettingsDao

    abstract fun conversationCountDao():ConversationCountDao

    abstract fun activityDao(): ActivityDao

    abstract fun itemWithInteractionsCrossRefDao(): ItemWithInteractionsCrossRefDao

    abstract fun formOptionItemSelectionCrossRefDao(): FormOptionItemSelectionCrossRefDao

    abstract fun entryParticipantDao(): EntryParticipantDao

    abstract fun chipOption(): ChipOption

    abstract fun toolbarOption(): ToolbarOption

    abstract fun switchOption(): SwitchOption

    abstract fun badgeOption(): BadgeOption

    abstract fun menuOption(): MenuOption

    abstract fun listOption(): ListOption

    abstract fun sheetOption(): SheetOption

    abstract fun tabOption(): TabOption

    abstract fun dialogOption(): DialogOption

    companion object :
        SingletonHolder<CoreDatabase, Context>({
            /**
             * The same databaseName names the file and serves as the HMAC key in createFactory, so
             * changing it both points at another file and yields another passphrase.
             */
            Room.databaseBuilder(it.applicationContext, CoreDatabase::class.java, CoreDatabase.loadDeviceInfo(it).databaseName())
                .openHelperFactory(CoreDatabase.createFactory(it, CoreDatabase.loadDeviceInfo(it)))
                .fallbackToDestructiveMigration(dropAllTables = true)
                .addMigrations(*DatabaseMigrations.ALL_MIGRATIONS)
                .build()
        }) {
        // SupportFactory opens each connection with these bytes as the passphrase. An existing
        // file opens only if the bytes match the ones it was created with.
        private fun createFactory(context: Context, secureDeviceInfo: DeviceInfo) =
            SupportFactory(deriveKey(context, secureDeviceInfo.databaseName(), secureDeviceInfo.encryptionTarget()))

        // The database passphrase is an HMAC of the device values.
        private fun deriveKey(context: Context, key: String, target: String): kotlin.ByteArray {
            // The derived string becomes bytes with toByteArray's UTF-8 default, so the same key
            // and target must give the same string on every launch.
            return EncryptionProvider.getInstance(context.applicationContext).deriveStringWithHmac(key, target).toByteArray()
        }

        private fun loadDeviceInfo(context: Context): DeviceInfo {
            return DeviceInfo.getInstance(context.applicationContext)
        }
    }
}
