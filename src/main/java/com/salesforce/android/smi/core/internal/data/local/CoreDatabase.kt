/*
 * Defines the Room database that holds chat data and builds an encrypted instance of it through
 * the companion's SingletonHolder factory. The factory lambda uses DeviceInfo for the database
 * file name and as input to the passphrase. EncryptionProvider turns that input into key bytes,
 * and a SQLCipher SupportFactory uses those bytes to open the file. Each abstract getter returns
 * one DAO whose implementation Room generates, and callers reach the tables through these getters.
 */
package com.salesforce.android.smi.core.internal.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import content.AttachmentChoiceDao
import content.AttachmentDao
import content.AttachmentInputDao
import content.FormResponseDao
import content.InputErrorDao
import content.OptionItemDao
import content.PreChatFieldDao
import content.RichLinkDao
import content.WebViewDao
import conversation.ButtonDao
import conversation.ChoicesResponseDao
import conversation.ConversationDao
import conversation.ConversationParticipantDao
import conversation.DeploymentDao
import conversation.EntryDao
import conversation.MediaInfoDao
import conversation.MessageDao
import conversation.ParticipantDao
import conversation.ParticipantMenuDaoInterface
import conversation.QuickReplyDao
import conversation.ReceiptDao
import conversation.RoutingResultDao
import device.DeviceInfo
import encryption.EncryptionProvider
import form.DatePickerInputDao
import form.FormErrorDao
import form.FormOptionItemDao
import form.FormOptionItemSelectionDao
import form.InputValueDao
import form.SelectInputDao
import form.TextInputDao
import migration.DatabaseMigrations
import net.sqlcipher.database.SupportFactory
import payload.ActiveParticipantDao
import payload.CarouselChoiceDao
import payload.CarouselMessageDao
import payload.EntryPayloadDao
import payload.FilesDao
import payload.FormInputsDao
import util.SingletonHolder

internal abstract class CoreDatabase : RoomDatabase() {
    abstract fun entryPayloadDao(): EntryPayloadDao
    abstract fun participantDao(): ParticipantDao
    abstract fun activeParticipantDao(): ActiveParticipantDao
    abstract fun conversationDao(): ConversationDao
    abstract fun messageDao(): MessageDao
    abstract fun receiptDao(): ReceiptDao
    abstract fun selectInputDao(): SelectInputDao
    abstract fun datePickerInputDao(): DatePickerInputDao
    abstract fun optionItemDao(): OptionItemDao
    abstract fun participantMenuDao(): ParticipantMenuDaoInterface
    abstract fun textInputDao(): TextInputDao
    abstract fun choicesResponseDao(): ChoicesResponseDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun richLinkDao(): RichLinkDao
    abstract fun webViewDao(): WebViewDao
    abstract fun formOptionItemDao(): FormOptionItemDao
    abstract fun formOptionItemSelectionDao(): FormOptionItemSelectionDao
    abstract fun preChatFieldDao(): PreChatFieldDao
    abstract fun formResponseDao(): FormResponseDao
    abstract fun inputValueDao(): InputValueDao
    abstract fun formInputsDao(): FormInputsDao
    abstract fun quickReplyDao(): QuickReplyDao
    abstract fun buttonDao(): ButtonDao
    abstract fun formErrorDao(): FormErrorDao
    abstract fun filesDao(): FilesDao
    abstract fun conversationParticipantDao(): ConversationParticipantDao
    abstract fun mediaInfoDao(): MediaInfoDao
    abstract fun carouselMessageDao(): CarouselMessageDao
    abstract fun deploymentDao(): DeploymentDao
    abstract fun entryDao(): EntryDao
    abstract fun attachmentChoiceDao(): AttachmentChoiceDao
    abstract fun attachmentInputDao(): AttachmentInputDao
    abstract fun inputErrorDao(): InputErrorDao
    abstract fun routingResultDao(): RoutingResultDao
    abstract fun carouselChoiceDao(): CarouselChoiceDao

    /**
     * The application context is used so the database never keeps an Activity alive. Registered
     * migrations are tried first. When no migration path covers a version change,
     * fallbackToDestructiveMigration lets Room drop and recreate the tables, which discards stored
     * data.
     */
    companion object : SingletonHolder<CoreDatabase, Context>({ context ->
        Room.databaseBuilder(
            context.applicationContext,
            CoreDatabase::class.java,
            CoreDatabase.deviceInfo(context).databaseName()
        ).openHelperFactory(CoreDatabase.createSupportFactory(context, CoreDatabase.deviceInfo(context)))
            .fallbackToDestructiveMigration()
            .addMigrations(*DatabaseMigrations.all())
            .build()
    }) {

        // The key input reuses the database name that also names the file, plus the device's
        // encryption target. If either value changed between launches, the computed bytes would
        // differ and SQLCipher could not open the existing file.
        private fun createSupportFactory(context: Context, device: DeviceInfo): SupportFactory {
            return SupportFactory(encryptionKey(context, device.databaseName(), device.encryptionTarget()))
        }

        // The database passphrase is an HMAC of the device values.
        private fun encryptionKey(context: Context, key: String, target: String): ByteArray {
            // The HMAC string becomes bytes through Kotlin's toByteArray, which encodes UTF-8, and
            // those exact bytes are the SQLCipher key.
            return EncryptionProvider.getInstance(context.applicationContext).getStringWithHmac(key, target).toByteArray()
        }

        // Reads DeviceInfo through applicationContext, like the other helpers, so the factory
        // lambda can call it twice without tying it to a short-lived Context.
        private fun deviceInfo(context: Context): DeviceInfo {
            return DeviceInfo.getInstance(context.applicationContext)
        }
    }
}
