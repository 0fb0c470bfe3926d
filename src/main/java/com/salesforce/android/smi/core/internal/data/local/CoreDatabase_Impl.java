/*
 * Defines the concrete Room database: it creates, checks, upgrades and drops a SQLite schema of 35
 * tables and 2 views, and hands out one lazily built DAO per DAO field. When Room opens the file,
 * the RoomOpenHelper delegate built in createOpenHelper does one of two things. On a new file it
 * runs createAllTables. On an older file it runs onPreMigrate, the migrations and then
 * onValidateSchema, which compares each table and view with the expected shape and reports the
 * first difference. onOpen then turns on foreign keys and starts the invalidation tracker built
 * from createInvalidationTracker. The DAO getters pass this instance to each implementation and
 * build each one at most once, using double-checked locking on the volatile fields.
 */
package com.salesforce.android.smi.core.internal.data.local;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AuthorizationTokenDao;
import dao.AuthorizationTokenDaoImpl;
import dao.ChoicesResponseDao;
import dao.ChoicesResponseDaoImpl;
import dao.ConversationDao;
import dao.ConversationDaoImpl;
import dao.ConversationEntryParticipantDao;
import dao.ConversationEntryParticipantDaoImpl;
import dao.ConversationParticipantDao;
import dao.ConversationParticipantDaoImpl;
import dao.DeploymentDao;
import dao.DeploymentDaoImpl;
import dao.DeploymentDaoInterface;
import dao.DeploymentDaoInterfaceImpl;
import dao.EntriesParticipantDao;
import dao.EntriesParticipantDaoImpl;
import dao.EntryDao;
import dao.EntryDaoImpl;
import dao.MessageDao;
import dao.MessageDaoImpl;
import dao.NotificationTokenDao;
import dao.NotificationTokenDaoImpl;
import dao.ParticipantDao;
import dao.ParticipantDaoImpl;
import dao.ParticipantMenuDaoInterface;
import dao.ParticipantMenuDaoInterfaceImpl;
import dao.ParticipantMenuQueryDao;
import dao.ParticipantMenuQueryDaoImpl;

import entrydao.ConversationEntryDao;
import entrydao.ConversationEntryDaoImpl;
import entrydao.EntryPayloadDao;
import entrydao.EntryPayloadDaoImpl;
import entrydao.PreChatFieldDao;
import entrydao.PreChatFieldDaoImpl;
import entrydao.RoutingResultDao;
import entrydao.RoutingResultDaoImpl;
import entrydao.RoutingWorkResultDao;
import entrydao.RoutingWorkResultDaoImpl;
import entrydao.UnknownEntryDao;
import entrydao.UnknownEntryDaoImpl;

import componentdao.AttachmentDao;
import componentdao.AttachmentDaoImpl;
import componentdao.CarouselDao;
import componentdao.CarouselDaoImpl;
import componentdao.FormErrorDao;
import componentdao.FormErrorDaoImpl;
import componentdao.FormResponseDao;
import componentdao.FormResponseDaoImpl;
import componentdao.ItemWithInteractionsDao;
import componentdao.ItemWithInteractionsDaoImpl;
import componentdao.OptionItemDao;
import componentdao.OptionItemDaoImpl;
import componentdao.RecordResultDao;
import componentdao.RecordResultDaoImpl;
import componentdao.RichLinkDao;
import componentdao.RichLinkDaoImpl;
import componentdao.WebViewDao;
import componentdao.WebViewDaoImpl;

import formdao.DatePickerInputDao;
import formdao.DatePickerInputDaoImpl;
import formdao.FormInputsDao;
import formdao.FormInputsDaoImpl;
import formdao.FormOptionItemDao;
import formdao.FormOptionItemDaoImpl;
import formdao.FormOptionItemSelectionDao;
import formdao.FormOptionItemSelectionDaoImpl;
import formdao.InputValueDao;
import formdao.InputValueDaoImpl;
import formdao.SelectInputDao;
import formdao.SelectInputDaoImpl;
import formdao.TextInputDao;
import formdao.TextInputDaoImpl;

import migration.EighthCoreAutoMigration;
import migration.FifthCoreAutoMigration;
import migration.FirstCoreAutoMigration;
import migration.FourthCoreAutoMigration;
import migration.NinthCoreAutoMigration;
import migration.SecondCoreAutoMigration;
import migration.SeventhCoreAutoMigration;
import migration.SixthCoreAutoMigration;
import migration.ThirdCoreAutoMigration;

/**
 * Subclasses CoreDatabase, so the DAO getters below override its abstract accessors. Room calls
 * createOpenHelper and createInvalidationTracker while it sets the database up, before any DAO can
 * reach the connection, so those two methods must not depend on a DAO having been built.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  // Each DAO field starts null and is filled once by its getter. Volatile means a thread that
  // reads a non-null reference also sees the fully constructed object. The unlocked first check in
  // every getter depends on that. Without volatile, a thread could observe a half-built DAO.
  public volatile ParticipantMenuDaoInterface _participantMenuDaoInterface;

  public volatile ParticipantDao _participantDao;

  public volatile ConversationEntryParticipantDao _conversationEntryParticipantDao;

  public volatile ConversationParticipantDao _conversationParticipantDao;

  public volatile DeploymentDaoInterface _deploymentDaoInterface;

  public volatile EntriesParticipantDao _entriesParticipantDao;

  public volatile AuthorizationTokenDao _authorizationTokenDao;

  public volatile NotificationTokenDao _notificationTokenDao;

  public volatile ParticipantMenuQueryDao _participantMenuQueryDao;

  public volatile ChoicesResponseDao _choicesResponseDao;

  public volatile DeploymentDao _deploymentDao;

  public volatile EntryDao _entryDao;

  public volatile ConversationEntryDao _conversationEntryDao;

  public volatile RoutingWorkResultDao _routingWorkResultDao;

  public volatile RoutingResultDao _routingResultDao;

  public volatile EntryPayloadDao _entryPayloadDao;

  public volatile PreChatFieldDao _preChatFieldDao;

  public volatile UnknownEntryDao _unknownEntryDao;

  public volatile MessageDao _messageDao;

  public volatile WebViewDao _webViewDao;

  public volatile CarouselDao _carouselDao;

  public volatile RecordResultDao _recordResultDao;

  public volatile OptionItemDao _optionItemDao;

  public volatile ItemWithInteractionsDao _itemWithInteractionsDao;

  public volatile FormErrorDao _formErrorDao;

  public volatile AttachmentDao _attachmentDao;

  public volatile FormResponseDao _formResponseDao;

  public volatile RichLinkDao _richLinkDao;

  public volatile SelectInputDao _selectInputDao;

  public volatile FormInputsDao _formInputsDao;

  public volatile DatePickerInputDao _datePickerInputDao;

  public volatile InputValueDao _inputValueDao;

  public volatile TextInputDao _textInputDao;

  public volatile FormOptionItemDao _formOptionItemDao;

  public volatile FormOptionItemSelectionDao _formOptionItemSelectionDao;

  // Builds the open helper Room uses for every connection. All schema work happens in callbacks of
  // the delegate passed to RoomOpenHelper: creating, dropping, migrating and validating. This
  // method only wires them to the configuration's context, name and helper factory. It does not
  // open the file; opening happens later, when Room first asks the helper for a database.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 13 is the schema version this code expects; a file with a lower stored
    // version is brought up through migrations before onValidateSchema runs. The two strings after
    // the delegate are the identity hash and the legacy hash. RoomOpenHelper compares them with
    // the row kept in room_master_table to decide whether an existing file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      // Runs only on an empty file. Tables and indexes use IF NOT EXISTS, but the two CREATE VIEW
      // statements do not, so calling this on a file that already has the views throws. Tables can
      // be created in any order here, because SQLite checks that a foreign-key target exists only
      // when rows are written, not at CREATE TABLE time.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // developerName is the key and the parent column for DatabaseConversation. Deleting or
        // renaming a deployment therefore cascades to its conversations once foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))");
        // subject is the participant key used by the three participant cross-reference tables.
        // displayName is NOT NULL but falls back to 'User' when an insert leaves it out, so a row
        // without a name still succeeds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipant` (`subject` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `app` TEXT, `role` TEXT, `context` TEXT, `displayName` TEXT NOT NULL DEFAULT 'User', PRIMARY KEY(`subject`))");
        // Each menu row has the same key as one conversation entry, so each entry has at most one
        // menu. It references DatabaseConversationEntry, which is created further down; SQLite
        // accepts that forward reference. Deleting the entry deletes the menu row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // identifier is a BLOB key, and DatabaseConversationEntry.conversationId refers to it.
        // lastActivityTimestamp defaults to 0 when omitted. The foreign key to DatabaseDeployment
        // makes a deployment delete remove its conversations. That delete then cascades further
        // through entries, messages and their components.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `createdAt` INTEGER, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0, `preChatSubmissionTimestamp` INTEGER, `isTermsAndConditionsEnabled` INTEGER, `isTermsAndConditionsRequired` INTEGER, `label` TEXT, `isChecked` INTEGER, `errorType` TEXT, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the child column of the deployment foreign key. Without it, each cascade from a
        // DatabaseDeployment delete or rename would scan the whole conversation table to find
        // matching rows.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)");
        // Composite key (identifier, subject): a participant can be linked to a given conversation
        // only once, and a second insert of the same pair conflicts. The table has no foreign
        // keys, so these links are not removed when the conversation or participant row is
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))");
        // The key's leading column is identifier, so a lookup by subject alone cannot use the key.
        // This index serves queries that start from the participant side.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)");
        // Links entries to participants with key (entryId, subject), so one pair appears once.
        // There is no foreign key to DatabaseConversationEntry, so deleting an entry leaves its
        // links in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))");
        // Gives subject-first lookups their own index, since the composite key begins with
        // entryId.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)");
        // unitId holds the AUTOINCREMENT unitId of a DatabaseEntries row. The
        // DatabaseActiveParticipant view joins on it. No foreign key ties the two tables, so a
        // link row outlives the DatabaseEntries row it pointed to.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))");
        // Lets the participant side be searched by subject without a full scan, because the key
        // starts with unitId.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)");
        // The key is the isAuthenticated flag, so the table holds at most two rows: one for false
        // and one for true. Writing a second token with the same flag conflicts with the existing
        // row instead of adding one. lastEventId defaults to the text '0', and isAuthenticated
        // defaults to false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))");
        // id is the only key column. capabilitiesVersion is NOT NULL but defaults to an empty
        // string when a write leaves it out. appVersion is the only column here that may hold
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseNotificationToken` (`deviceId` TEXT NOT NULL, `deviceToken` TEXT NOT NULL, `appVersion` TEXT, `status` TEXT NOT NULL, `capabilitiesVersion` TEXT NOT NULL DEFAULT '', `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Central row for every conversation item, keyed by entryId. Message, menu, routing,
        // unknown-entry and entries rows hang off it through ON DELETE CASCADE. isDirty defaults
        // to true when omitted. conversationId must match a DatabaseConversation identifier, and
        // deleting that conversation removes all of its entries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // No two entries of one conversation may share a transcriptedTimestamp. SQLite treats
        // NULLs in a unique index as distinct, so many entries of the same conversation with a
        // null transcriptedTimestamp can coexist. For example, (C, null) twice is accepted, while
        // (C, 500) twice fails.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)");
        // Makes identifier unique within a conversation. The same identifier text may still appear
        // in two different conversations. The DatabaseChoicesResponse view matches
        // inReplyToMessageId against this column.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)");
        // Shares its key with the entry it extends, so an entry has at most one message row.
        // Attachments, rich links, web views, forms and carousels reference this table's entryId,
        // so deleting the entry cascades entry → message → those components.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)");
        // unitId uses AUTOINCREMENT, so SQLite never hands out a previously used value, even after
        // deletes. A stale unitId left in DatabaseEntriesParticipantCrossRef then matches nothing,
        // rather than silently joining a newer row. Several rows may share one entryId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT NOT NULL, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the foreign-key child column, so cascades from an entry delete and lookups by
        // entryId avoid a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)");
        // Keyed by its own id and tied to a parent entry, which deletes it by cascade.
        // failureReason defaults to an empty string. isEWTRequested and estimatedWaitTimeInSeconds
        // are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT '', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the cascade column, used whenever the parent entry is deleted or its entryId
        // changes.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)");
        // Same parent arrangement as DatabaseRoutingResult: its own id as key, and parentEntryId
        // cascading from DatabaseConversationEntry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)");
        // Key (optionId, parentId): one optionId can exist under several parents, but only once
        // per parent. optionValue explicitly defaults to NULL. There are no foreign keys, so these
        // rows are never removed by cascade and stay until deleted directly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseOptionItem` (`optionId` TEXT NOT NULL, `title` TEXT, `type` TEXT NOT NULL, `sortId` INTEGER NOT NULL, `optionValue` TEXT DEFAULT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`optionId`, `parentId`))");
        // Links entries to option ids, one row per (entryId, optionId) pair. The
        // DatabaseChoicesResponse view reads it. There are no foreign keys, so deleting the entry
        // does not remove its links.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseOptionItemCrossRef` (`entryId` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`entryId`, `optionId`))");
        // Allows lookup by optionId alone, which the (entryId, optionId) key cannot serve.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseOptionItemCrossRef_optionId` ON `DatabaseOptionItemCrossRef` (`optionId`)");
        // The parent is DatabaseMessage rather than the entry itself, so the cascade runs entry →
        // message → attachment. The key (id, parentEntryId) allows the same attachment id under
        // two different messages.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Supports the cascade from DatabaseMessage, because parentEntryId is the second key
        // column and cannot use the key index alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)");
        // imageId alone is the key, so one image id can appear in only one rich-link row across
        // all messages. The row is removed when its parent message is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the foreign-key child column, used by cascades and by lookups per message.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)");
        // Keyed by id and cascaded from DatabaseMessage. queryParams and pathParams are NOT NULL
        // text, while url and formattedUrl may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index supporting per-message lookups and the message cascade.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)");
        // Key (name, conversationId): a field name appears once per conversation. The column named
        // order is back-quoted because ORDER is an SQL keyword. No foreign key is declared, so
        // these rows survive deletion of the conversation. isHidden defaults to false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabasePreChatField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))");
        // Lets all fields of one conversation be found by conversationId, which is the second key
        // column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabasePreChatField_conversationId` ON `DatabasePreChatField` (`conversationId`)");
        // Keyed by id and cascaded from DatabaseConversationEntry through parentEntryId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseUnknownEntry` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseUnknownEntry_parentEntryId` ON `DatabaseUnknownEntry` (`parentEntryId`)");
        // Its key is also its foreign key to DatabaseMessage, so a message has at most one
        // form-inputs row, and the row disappears with the message.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormInputs` (`parentEntryId` TEXT NOT NULL, `formTitle` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // id uses AUTOINCREMENT and is the parent key for the select, date-picker and text input
        // tables. A message can own many sections. Deleting the message cascades to its sections
        // and from there to their inputs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSingleInputSection` (`parentEntryId` TEXT NOT NULL, `nextSectionInputId` TEXT, `submitForm` INTEGER, `sectionType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the cascade column from DatabaseMessage.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseSingleInputSection_parentEntryId` ON `DatabaseSingleInputSection` (`parentEntryId`)");
        // Key (id, parentSectionId): an input id is unique within a section. Deleting the section
        // removes its select input, and that delete cascades into DatabaseFormOptionItemCrossRef.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSelectInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `multipleSelection` INTEGER NOT NULL, `selectedOptionIndex` INTEGER, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The unique index allows at most one select input per section. It also lets
        // DatabaseFormOptionItemCrossRef reference parentSectionId, because SQLite requires a
        // referenced column to be a key or covered by a unique index.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseSelectInput_parentSectionId` ON `DatabaseSelectInput` (`parentSectionId`)");
        // Dates are stored as nullable TEXT. Unlike the select input, the index on parentSectionId
        // is not unique, so a section may hold several date pickers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDatePickerInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `dateFormat` TEXT, `startDate` TEXT, `minimumDate` TEXT, `maximumDate` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseDatePickerInput_parentSectionId` ON `DatabaseDatePickerInput` (`parentSectionId`)");
        // Same parent and key scheme as the other inputs. Every column apart from parentSectionId,
        // id, label and inputType is optional. maximumCharacterCount is stored as a nullable
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseTextInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `textInputType` TEXT, `placeholder` TEXT, `prefixText` TEXT, `maximumCharacterCount` INTEGER, `textContentType` TEXT, `keyboardType` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseTextInput_parentSectionId` ON `DatabaseTextInput` (`parentSectionId`)");
        // Key (parentSectionId, parentId). It references DatabaseSelectInput.parentSectionId, not
        // the section table, so the cascade runs section → select input → these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemCrossRef` (`parentSectionId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`parentSectionId`, `parentId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Covers lookups by parentId, the second key column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId` ON `DatabaseFormOptionItemCrossRef` (`parentId`)");
        // Key (id, optionId). id references DatabaseInputValue.id, so deleting an input value
        // removes its selections. The referenced table is created later in this method, which
        // SQLite allows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemSelectionCrossRef` (`id` INTEGER NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`id`, `optionId`), FOREIGN KEY(`id`) REFERENCES `DatabaseInputValue`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Lets selections be searched by optionId alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemSelectionCrossRef_optionId` ON `DatabaseFormOptionItemSelectionCrossRef` (`optionId`)");
        // One response per message, because the key is also the foreign key to DatabaseMessage.
        // DatabaseFormError, DatabaseRecordResult and DatabaseInputValue all cascade from this
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormResponse` (`parentEntryId` TEXT NOT NULL, `resultType` TEXT NOT NULL, `formTitle` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One error per form response, removed with it. errorCode here is TEXT, unlike the INTEGER
        // errorCode column of DatabaseConversationEntry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormError` (`parentEntryId` TEXT NOT NULL, `errorType` TEXT NOT NULL, `errorMessage` TEXT NOT NULL, `errorCode` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One record result per form response. isCreated is a required integer flag, and
        // resultMessage is optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRecordResult` (`parentEntryId` TEXT NOT NULL, `recordReferenceId` TEXT NOT NULL, `isCreated` INTEGER NOT NULL, `resultMessage` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // id uses AUTOINCREMENT, so a response can own many input values. Each value's id is what
        // DatabaseFormOptionItemSelectionCrossRef references for chosen options.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseInputValue` (`parentEntryId` TEXT NOT NULL, `inputValueType` TEXT NOT NULL, `inputValueId` TEXT NOT NULL, `inputValueLabel` TEXT, `valueType` TEXT, `value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the cascade column from DatabaseFormResponse.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseInputValue_parentEntryId` ON `DatabaseInputValue` (`parentEntryId`)");
        // One carousel per message, with only the key column. It exists as the parent that
        // DatabaseItemWithInteractions cascades from.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // itemId uses AUTOINCREMENT, and the items of one carousel share its parentEntryId.
        // Deleting the carousel, or anything above it in the message chain, removes the items.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index supporting lookup of a carousel's items and the cascade from DatabaseCarousel.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)");
        // Key (itemId, parentId), with itemId cascading from DatabaseItemWithInteractions, so
        // deleting an item removes its links.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (`itemId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`itemId`, `parentId`), FOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Allows parentId-first searches, which the key index cannot serve.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId` ON `DatabaseItemWithInteractionsCrossRef` (`parentId`)");
        // For each (conversation, subject), keeps the ParticipantChanged row with the highest
        // transcriptedTimestamp. SQLite fills the other selected columns from that maximum row,
        // and HAVING keeps the group only if that latest operation is "Add". Example: Add at 10,
        // then Remove at 20 → the row at 20 has Remove → the subject is left out. This SQL text
        // must match the onValidateSchema copy character for character.
        _db.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC");
        // Starts from option cross-references whose entry has a message with inReplyToMessageId
        // set. It then finds the entry whose identifier equals that value and returns its entryId
        // as originalEntryId. Inner joins drop rows with no message, a null reply id or no
        // matching entry. The text must match its copy in onValidateSchema exactly, whitespace
        // included.
        _db.execSQL("CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier");
        // Room's bookkeeping table, where the identity hash of this schema is recorded for later
        // opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes one fixed row, so INSERT OR REPLACE overwrites rather than adds. The stored hash
        // must equal the first hash passed to RoomOpenHelper, otherwise a later open rejects the
        // file as a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6336678b4cb91f034211caad0d11423')");
      }

      // Called when Room rebuilds the schema destructively instead of migrating, which loses all
      // stored data. It removes every table and both views, then tells registered callbacks so
      // they can react to the wipe.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps each drop from failing on a file where that table was never created.
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseDeployment`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseParticipant`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseParticipantMenu`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseConversation`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseConversationParticipantCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseConversationEntryParticipantCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseEntriesParticipantCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseAuthorizationToken`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseNotificationToken`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseConversationEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseEntries`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseRoutingResult`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseRoutingWorkResult`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseOptionItem`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseOptionItemCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseAttachment`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseRichLink`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseWebView`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabasePreChatField`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseUnknownEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseFormInputs`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseSingleInputSection`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseSelectInput`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseDatePickerInput`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseTextInput`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseFormOptionItemCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseFormOptionItemSelectionCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseFormResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseFormError`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseRecordResult`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseInputValue`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseCarousel`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseItemWithInteractions`");
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseItemWithInteractionsCrossRef`");
        // The views are dropped after the tables; SQLite does not remove them automatically along
        // with the tables they read.
        _db.execSQL("DROP VIEW IF EXISTS `DatabaseActiveParticipant`");
        _db.execSQL("DROP VIEW IF EXISTS `DatabaseChoicesResponse`");
        // mCallbacks is null when no callbacks were registered on the builder, hence the guard
        // here and in the other hooks.
        if (mCallbacks != null) {
          // Size is read once before looping; callbacks run in the order they were registered.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once after createAllTables on a new file. It only forwards to registered callbacks;
      // the schema already exists by then.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on each open after creation or migration has finished. Its order matters: the handle
      // is stored first, then foreign keys are turned on, then change tracking starts, and only
      // then do user callbacks see the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live connection in mDatabase, which the base class reads for queries and
        // transactions.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up invalidation tracking on this connection, so that writes to the tables listed in
        // createInvalidationTracker notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing to restore after migrations, because the schema has no full-text tables whose sync
      // triggers would need rebuilding.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Before migrations run, drops any full-text sync triggers so that migration SQL does not
      // trip over them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of each table and view, reads the real one from the file and
      // compares them one by one. It stops at the first difference and returns a failure that
      // holds both versions, which RoomOpenHelper turns into an exception. Changing any CREATE
      // statement above without the matching change here, or the reverse, breaks every open after
      // a migration.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized to the number of columns; the map is keyed by column name, so the order of the
        // puts does not matter.
        final HashMap<String, TableInfo.Column> _columnsDatabaseDeployment = new HashMap<String, TableInfo.Column>(2);
        // Column arguments: name, type affinity, NOT NULL flag, position in the primary key (1 is
        // the first key column, 0 means not in the key), default SQL text (null for none), and
        // where the expectation comes from.
        _columnsDatabaseDeployment.put("developerName", new TableInfo.Column("developerName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDeployment.put("organizationId", new TableInfo.Column("organizationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets are still compared, so an existing table that carries an unexpected foreign
        // key or index fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseDeployment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseDeployment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseDeployment = new TableInfo("DatabaseDeployment", _columnsDatabaseDeployment, _foreignKeysDatabaseDeployment, _indicesDatabaseDeployment);
        // Reads the table as it exists in the file, including its columns, foreign keys and
        // indexes, so it can be compared with the expectation.
        final TableInfo _existingDatabaseDeployment = TableInfo.read(_db, "DatabaseDeployment");
        // Any difference, even a single default value or key position, ends validation here. The
        // message names the entity and prints the expected and found shapes.
        if (! _infoDatabaseDeployment.equals(_existingDatabaseDeployment)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseDeployment(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseDeployment).\n"
                  + " Expected:\n" + _infoDatabaseDeployment + "\n"
                  + " Found:\n" + _existingDatabaseDeployment);
        }
        // Six columns, matching the CREATE statement for DatabaseParticipant.
        final HashMap<String, TableInfo.Column> _columnsDatabaseParticipant = new HashMap<String, TableInfo.Column>(6);
        _columnsDatabaseParticipant.put("subject", new TableInfo.Column("subject", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseParticipant.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseParticipant.put("app", new TableInfo.Column("app", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseParticipant.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseParticipant.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as SQL text, so it carries the quotes: 'User' in quotes here
        // matches DEFAULT 'User' in the CREATE statement.
        _columnsDatabaseParticipant.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, "'User'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseParticipant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseParticipant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseParticipant = new TableInfo("DatabaseParticipant", _columnsDatabaseParticipant, _foreignKeysDatabaseParticipant, _indicesDatabaseParticipant);
        final TableInfo _existingDatabaseParticipant = TableInfo.read(_db, "DatabaseParticipant");
        if (! _infoDatabaseParticipant.equals(_existingDatabaseParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseParticipant(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseParticipant).\n"
                  + " Expected:\n" + _infoDatabaseParticipant + "\n"
                  + " Found:\n" + _existingDatabaseParticipant);
        }
        final HashMap<String, TableInfo.Column> _columnsDatabaseParticipantMenu = new HashMap<String, TableInfo.Column>(1);
        _columnsDatabaseParticipantMenu.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Expects exactly one foreign key. Adding or removing a constraint on the real table makes
        // the sets differ.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseParticipantMenu = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments: referenced table, ON DELETE action, ON UPDATE action, child
        // columns, then parent columns, in matching order.
        _foreignKeysDatabaseParticipantMenu.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("entryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseParticipantMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseParticipantMenu = new TableInfo("DatabaseParticipantMenu", _columnsDatabaseParticipantMenu, _foreignKeysDatabaseParticipantMenu, _indicesDatabaseParticipantMenu);
        final TableInfo _existingDatabaseParticipantMenu = TableInfo.read(_db, "DatabaseParticipantMenu");
        if (! _infoDatabaseParticipantMenu.equals(_existingDatabaseParticipantMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseParticipantMenu(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseParticipantMenu).\n"
                  + " Expected:\n" + _infoDatabaseParticipantMenu + "\n"
                  + " Found:\n" + _existingDatabaseParticipantMenu);
        }
        // Twelve columns expected for DatabaseConversation.
        final HashMap<String, TableInfo.Column> _columnsDatabaseConversation = new HashMap<String, TableInfo.Column>(12);
        // identifier is the BLOB primary key (position 1), which
        // DatabaseConversationEntry.conversationId refers to.
        _columnsDatabaseConversation.put("identifier", new TableInfo.Column("identifier", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("developerName", new TableInfo.Column("developerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("inboundHighWatermarkEntryId", new TableInfo.Column("inboundHighWatermarkEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("outboundHighWatermarkEntryId", new TableInfo.Column("outboundHighWatermarkEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A numeric default is written without quotes ("0"), unlike the text defaults elsewhere.
        _columnsDatabaseConversation.put("lastActivityTimestamp", new TableInfo.Column("lastActivityTimestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("preChatSubmissionTimestamp", new TableInfo.Column("preChatSubmissionTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("isTermsAndConditionsEnabled", new TableInfo.Column("isTermsAndConditionsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("isTermsAndConditionsRequired", new TableInfo.Column("isTermsAndConditionsRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("errorType", new TableInfo.Column("errorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseConversation = new HashSet<TableInfo.ForeignKey>(1);
        // Conversation rows follow their deployment through developerName on both delete and
        // update.
        _foreignKeysDatabaseConversation.add(new TableInfo.ForeignKey("DatabaseDeployment", "CASCADE", "CASCADE", Arrays.asList("developerName"), Arrays.asList("developerName")));
        final HashSet<TableInfo.Index> _indicesDatabaseConversation = new HashSet<TableInfo.Index>(1);
        // Index arguments: name, unique flag (false here), columns, and sort order per column.
        _indicesDatabaseConversation.add(new TableInfo.Index("index_DatabaseConversation_developerName", false, Arrays.asList("developerName"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseConversation = new TableInfo("DatabaseConversation", _columnsDatabaseConversation, _foreignKeysDatabaseConversation, _indicesDatabaseConversation);
        final TableInfo _existingDatabaseConversation = TableInfo.read(_db, "DatabaseConversation");
        if (! _infoDatabaseConversation.equals(_existingDatabaseConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConversation(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversation).\n"
                  + " Expected:\n" + _infoDatabaseConversation + "\n"
                  + " Found:\n" + _existingDatabaseConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsDatabaseConversationParticipantCrossRef = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 encode the key order (identifier, subject); swapping them would not
        // match a file created with PRIMARY KEY(identifier, subject).
        _columnsDatabaseConversationParticipantCrossRef.put("identifier", new TableInfo.Column("identifier", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationParticipantCrossRef.put("subject", new TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseConversationParticipantCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        // Two single-column indexes are expected, one per side of the link.
        final HashSet<TableInfo.Index> _indicesDatabaseConversationParticipantCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesDatabaseConversationParticipantCrossRef.add(new TableInfo.Index("index_DatabaseConversationParticipantCrossRef_subject", false, Arrays.asList("subject"), Arrays.asList("ASC")));
        _indicesDatabaseConversationParticipantCrossRef.add(new TableInfo.Index("index_DatabaseConversationParticipantCrossRef_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseConversationParticipantCrossRef = new TableInfo("DatabaseConversationParticipantCrossRef", _columnsDatabaseConversationParticipantCrossRef, _foreignKeysDatabaseConversationParticipantCrossRef, _indicesDatabaseConversationParticipantCrossRef);
        final TableInfo _existingDatabaseConversationParticipantCrossRef = TableInfo.read(_db, "DatabaseConversationParticipantCrossRef");
        if (! _infoDatabaseConversationParticipantCrossRef.equals(_existingDatabaseConversationParticipantCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConversationParticipantCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseConversationParticipantCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseConversationParticipantCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseConversationParticipantCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsDatabaseConversationEntryParticipantCrossRef = new HashMap<String, TableInfo.Column>(2);
        // entryId is key position 1 and subject position 2, mirroring PRIMARY KEY(entryId,
        // subject).
        _columnsDatabaseConversationEntryParticipantCrossRef.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntryParticipantCrossRef.put("subject", new TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseConversationEntryParticipantCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseConversationEntryParticipantCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesDatabaseConversationEntryParticipantCrossRef.add(new TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_subject", false, Arrays.asList("subject"), Arrays.asList("ASC")));
        _indicesDatabaseConversationEntryParticipantCrossRef.add(new TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_entryId", false, Arrays.asList("entryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseConversationEntryParticipantCrossRef = new TableInfo("DatabaseConversationEntryParticipantCrossRef", _columnsDatabaseConversationEntryParticipantCrossRef, _foreignKeysDatabaseConversationEntryParticipantCrossRef, _indicesDatabaseConversationEntryParticipantCrossRef);
        final TableInfo _existingDatabaseConversationEntryParticipantCrossRef = TableInfo.read(_db, "DatabaseConversationEntryParticipantCrossRef");
        if (! _infoDatabaseConversationEntryParticipantCrossRef.equals(_existingDatabaseConversationEntryParticipantCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConversationEntryParticipantCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseConversationEntryParticipantCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseConversationEntryParticipantCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseConversationEntryParticipantCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsDatabaseEntriesParticipantCrossRef = new HashMap<String, TableInfo.Column>(2);
        // unitId holds the first key position, with no foreign key expected, as in the CREATE
        // statement.
        _columnsDatabaseEntriesParticipantCrossRef.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseEntriesParticipantCrossRef.put("subject", new TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseEntriesParticipantCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseEntriesParticipantCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseEntriesParticipantCrossRef.add(new TableInfo.Index("index_DatabaseEntriesParticipantCrossRef_subject", false, Arrays.asList("subject"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseEntriesParticipantCrossRef = new TableInfo("DatabaseEntriesParticipantCrossRef", _columnsDatabaseEntriesParticipantCrossRef, _foreignKeysDatabaseEntriesParticipantCrossRef, _indicesDatabaseEntriesParticipantCrossRef);
        final TableInfo _existingDatabaseEntriesParticipantCrossRef = TableInfo.read(_db, "DatabaseEntriesParticipantCrossRef");
        if (! _infoDatabaseEntriesParticipantCrossRef.equals(_existingDatabaseEntriesParticipantCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseEntriesParticipantCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseEntriesParticipantCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseEntriesParticipantCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseEntriesParticipantCrossRef);
        }
        // Four columns expected for DatabaseAuthorizationToken.
        final HashMap<String, TableInfo.Column> _columnsDatabaseAuthorizationToken = new HashMap<String, TableInfo.Column>(4);
        _columnsDatabaseAuthorizationToken.put("jwt", new TableInfo.Column("jwt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseAuthorizationToken.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The quoted '0' makes this a text default, which differs from the unquoted numeric "0" of
        // lastActivityTimestamp.
        _columnsDatabaseAuthorizationToken.put("lastEventId", new TableInfo.Column("lastEventId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        // isAuthenticated is both the sole key column and defaulted to false, matching the CREATE
        // statement.
        _columnsDatabaseAuthorizationToken.put("isAuthenticated", new TableInfo.Column("isAuthenticated", "INTEGER", true, 1, "false", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseAuthorizationToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseAuthorizationToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseAuthorizationToken = new TableInfo("DatabaseAuthorizationToken", _columnsDatabaseAuthorizationToken, _foreignKeysDatabaseAuthorizationToken, _indicesDatabaseAuthorizationToken);
        final TableInfo _existingDatabaseAuthorizationToken = TableInfo.read(_db, "DatabaseAuthorizationToken");
        if (! _infoDatabaseAuthorizationToken.equals(_existingDatabaseAuthorizationToken)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseAuthorizationToken(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseAuthorizationToken).\n"
                  + " Expected:\n" + _infoDatabaseAuthorizationToken + "\n"
                  + " Found:\n" + _existingDatabaseAuthorizationToken);
        }
        // Six columns expected for DatabaseNotificationToken.
        final HashMap<String, TableInfo.Column> _columnsDatabaseNotificationToken = new HashMap<String, TableInfo.Column>(6);
        _columnsDatabaseNotificationToken.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseNotificationToken.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseNotificationToken.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseNotificationToken.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty-string default is written as two single quotes, matching DEFAULT ''.
        _columnsDatabaseNotificationToken.put("capabilitiesVersion", new TableInfo.Column("capabilitiesVersion", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // id is the single key column.
        _columnsDatabaseNotificationToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseNotificationToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseNotificationToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseNotificationToken = new TableInfo("DatabaseNotificationToken", _columnsDatabaseNotificationToken, _foreignKeysDatabaseNotificationToken, _indicesDatabaseNotificationToken);
        final TableInfo _existingDatabaseNotificationToken = TableInfo.read(_db, "DatabaseNotificationToken");
        if (! _infoDatabaseNotificationToken.equals(_existingDatabaseNotificationToken)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseNotificationToken(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseNotificationToken).\n"
                  + " Expected:\n" + _infoDatabaseNotificationToken + "\n"
                  + " Found:\n" + _existingDatabaseNotificationToken);
        }
        // Eleven columns expected for DatabaseConversationEntry.
        final HashMap<String, TableInfo.Column> _columnsDatabaseConversationEntry = new HashMap<String, TableInfo.Column>(11);
        _columnsDatabaseConversationEntry.put("senderDisplayName", new TableInfo.Column("senderDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("conversationId", new TableInfo.Column("conversationId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("entryType", new TableInfo.Column("entryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("transcriptedTimestamp", new TableInfo.Column("transcriptedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // entryId sits eighth among the columns but is key position 1; the position counts key
        // columns, not table columns.
        _columnsDatabaseConversationEntry.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default text "true" must match DEFAULT true in the CREATE statement exactly.
        _columnsDatabaseConversationEntry.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseConversationEntry = new HashSet<TableInfo.ForeignKey>(1);
        // Child column conversationId maps to parent column identifier; the names differ, so the
        // two lists must stay aligned.
        _foreignKeysDatabaseConversationEntry.add(new TableInfo.ForeignKey("DatabaseConversation", "CASCADE", "CASCADE", Arrays.asList("conversationId"), Arrays.asList("identifier")));
        // Two unique indexes are expected; dropping or renaming either one fails validation.
        final HashSet<TableInfo.Index> _indicesDatabaseConversationEntry = new HashSet<TableInfo.Index>(2);
        // Unique flag true, over two ascending columns, matching CREATE UNIQUE INDEX.
        _indicesDatabaseConversationEntry.add(new TableInfo.Index("index_DatabaseConversationEntry_conversationId_transcriptedTimestamp", true, Arrays.asList("conversationId", "transcriptedTimestamp"), Arrays.asList("ASC", "ASC")));
        _indicesDatabaseConversationEntry.add(new TableInfo.Index("index_DatabaseConversationEntry_conversationId_identifier", true, Arrays.asList("conversationId", "identifier"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDatabaseConversationEntry = new TableInfo("DatabaseConversationEntry", _columnsDatabaseConversationEntry, _foreignKeysDatabaseConversationEntry, _indicesDatabaseConversationEntry);
        final TableInfo _existingDatabaseConversationEntry = TableInfo.read(_db, "DatabaseConversationEntry");
        if (! _infoDatabaseConversationEntry.equals(_existingDatabaseConversationEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConversationEntry(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationEntry).\n"
                  + " Expected:\n" + _infoDatabaseConversationEntry + "\n"
                  + " Found:\n" + _existingDatabaseConversationEntry);
        }
        // Six columns expected for DatabaseMessage.
        final HashMap<String, TableInfo.Column> _columnsDatabaseMessage = new HashMap<String, TableInfo.Column>(6);
        _columnsDatabaseMessage.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseMessage.put("formatType", new TableInfo.Column("formatType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseMessage.put("inReplyToMessageId", new TableInfo.Column("inReplyToMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseMessage.put("messageReason", new TableInfo.Column("messageReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseMessage = new HashSet<TableInfo.ForeignKey>(1);
        // The message shares entryId with its parent entry and cascades from it.
        _foreignKeysDatabaseMessage.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("entryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseMessage = new HashSet<TableInfo.Index>(1);
        // The unique composite index on (entryId, inReplyToMessageId) is part of the expected
        // shape.
        _indicesDatabaseMessage.add(new TableInfo.Index("index_DatabaseMessage_entryId_inReplyToMessageId", true, Arrays.asList("entryId", "inReplyToMessageId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDatabaseMessage = new TableInfo("DatabaseMessage", _columnsDatabaseMessage, _foreignKeysDatabaseMessage, _indicesDatabaseMessage);
        final TableInfo _existingDatabaseMessage = TableInfo.read(_db, "DatabaseMessage");
        if (! _infoDatabaseMessage.equals(_existingDatabaseMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseMessage(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.DatabaseMessage).\n"
                  + " Expected:\n" + _infoDatabaseMessage + "\n"
                  + " Found:\n" + _existingDatabaseMessage);
        }
        // Four columns expected for DatabaseEntries.
        final HashMap<String, TableInfo.Column> _columnsDatabaseEntries = new HashMap<String, TableInfo.Column>(4);
        // entryId has key position 0: it is a foreign key, not part of the key, so many rows can
        // share one entry.
        _columnsDatabaseEntries.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseEntries.put("operation", new TableInfo.Column("operation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseEntries.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // unitId is the key. AUTOINCREMENT does not appear in the column description.
        _columnsDatabaseEntries.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseEntries = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseEntries.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("entryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseEntries = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseEntries.add(new TableInfo.Index("index_DatabaseEntries_entryId", false, Arrays.asList("entryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseEntries = new TableInfo("DatabaseEntries", _columnsDatabaseEntries, _foreignKeysDatabaseEntries, _indicesDatabaseEntries);
        final TableInfo _existingDatabaseEntries = TableInfo.read(_db, "DatabaseEntries");
        if (! _infoDatabaseEntries.equals(_existingDatabaseEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseEntries(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseEntries).\n"
                  + " Expected:\n" + _infoDatabaseEntries + "\n"
                  + " Found:\n" + _existingDatabaseEntries);
        }
        // Eight columns expected for DatabaseRoutingResult.
        final HashMap<String, TableInfo.Column> _columnsDatabaseRoutingResult = new HashMap<String, TableInfo.Column>(8);
        _columnsDatabaseRoutingResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("failureType", new TableInfo.Column("failureType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("routingType", new TableInfo.Column("routingType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // failureReason is NOT NULL with an empty-text default.
        _columnsDatabaseRoutingResult.put("failureReason", new TableInfo.Column("failureReason", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("isEWTRequested", new TableInfo.Column("isEWTRequested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("estimatedWaitTimeInSeconds", new TableInfo.Column("estimatedWaitTimeInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseRoutingResult = new HashSet<TableInfo.ForeignKey>(1);
        // parentEntryId maps to the entry's entryId column.
        _foreignKeysDatabaseRoutingResult.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseRoutingResult = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseRoutingResult.add(new TableInfo.Index("index_DatabaseRoutingResult_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseRoutingResult = new TableInfo("DatabaseRoutingResult", _columnsDatabaseRoutingResult, _foreignKeysDatabaseRoutingResult, _indicesDatabaseRoutingResult);
        final TableInfo _existingDatabaseRoutingResult = TableInfo.read(_db, "DatabaseRoutingResult");
        if (! _infoDatabaseRoutingResult.equals(_existingDatabaseRoutingResult)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseRoutingResult(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseRoutingResult).\n"
                  + " Expected:\n" + _infoDatabaseRoutingResult + "\n"
                  + " Found:\n" + _existingDatabaseRoutingResult);
        }
        // Three columns expected for DatabaseRoutingWorkResult.
        final HashMap<String, TableInfo.Column> _columnsDatabaseRoutingWorkResult = new HashMap<String, TableInfo.Column>(3);
        _columnsDatabaseRoutingWorkResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingWorkResult.put("workType", new TableInfo.Column("workType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingWorkResult.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseRoutingWorkResult = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from the parent entry just as routing results do.
        _foreignKeysDatabaseRoutingWorkResult.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseRoutingWorkResult = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseRoutingWorkResult.add(new TableInfo.Index("index_DatabaseRoutingWorkResult_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseRoutingWorkResult = new TableInfo("DatabaseRoutingWorkResult", _columnsDatabaseRoutingWorkResult, _foreignKeysDatabaseRoutingWorkResult, _indicesDatabaseRoutingWorkResult);
        final TableInfo _existingDatabaseRoutingWorkResult = TableInfo.read(_db, "DatabaseRoutingWorkResult");
        if (! _infoDatabaseRoutingWorkResult.equals(_existingDatabaseRoutingWorkResult)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseRoutingWorkResult(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseRoutingWorkResult).\n"
                  + " Expected:\n" + _infoDatabaseRoutingWorkResult + "\n"
                  + " Found:\n" + _existingDatabaseRoutingWorkResult);
        }
        // Six columns expected for DatabaseOptionItem.
        final HashMap<String, TableInfo.Column> _columnsDatabaseOptionItem = new HashMap<String, TableInfo.Column>(6);
        _columnsDatabaseOptionItem.put("optionId", new TableInfo.Column("optionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseOptionItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseOptionItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseOptionItem.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the SQL text NULL, matching DEFAULT NULL in the CREATE statement.
        _columnsDatabaseOptionItem.put("optionValue", new TableInfo.Column("optionValue", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        // parentId is the second key column, after optionId.
        _columnsDatabaseOptionItem.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected for option items.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseOptionItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseOptionItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseOptionItem = new TableInfo("DatabaseOptionItem", _columnsDatabaseOptionItem, _foreignKeysDatabaseOptionItem, _indicesDatabaseOptionItem);
        final TableInfo _existingDatabaseOptionItem = TableInfo.read(_db, "DatabaseOptionItem");
        if (! _infoDatabaseOptionItem.equals(_existingDatabaseOptionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseOptionItem(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem).\n"
                  + " Expected:\n" + _infoDatabaseOptionItem + "\n"
                  + " Found:\n" + _existingDatabaseOptionItem);
        }
        // Two key columns expected for DatabaseOptionItemCrossRef, entryId first and optionId
        // second.
        final HashMap<String, TableInfo.Column> _columnsDatabaseOptionItemCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseOptionItemCrossRef.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseOptionItemCrossRef.put("optionId", new TableInfo.Column("optionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseOptionItemCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseOptionItemCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseOptionItemCrossRef.add(new TableInfo.Index("index_DatabaseOptionItemCrossRef_optionId", false, Arrays.asList("optionId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseOptionItemCrossRef = new TableInfo("DatabaseOptionItemCrossRef", _columnsDatabaseOptionItemCrossRef, _foreignKeysDatabaseOptionItemCrossRef, _indicesDatabaseOptionItemCrossRef);
        final TableInfo _existingDatabaseOptionItemCrossRef = TableInfo.read(_db, "DatabaseOptionItemCrossRef");
        if (! _infoDatabaseOptionItemCrossRef.equals(_existingDatabaseOptionItemCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseOptionItemCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseOptionItemCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseOptionItemCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseOptionItemCrossRef);
        }
        // Five columns expected for DatabaseAttachment.
        final HashMap<String, TableInfo.Column> _columnsDatabaseAttachment = new HashMap<String, TableInfo.Column>(5);
        _columnsDatabaseAttachment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseAttachment.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseAttachment.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseAttachment.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // parentEntryId is key position 2, so the key is (id, parentEntryId).
        _columnsDatabaseAttachment.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseAttachment = new HashSet<TableInfo.ForeignKey>(1);
        // The parent is DatabaseMessage.entryId, not the conversation entry.
        _foreignKeysDatabaseAttachment.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseAttachment = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseAttachment.add(new TableInfo.Index("index_DatabaseAttachment_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseAttachment = new TableInfo("DatabaseAttachment", _columnsDatabaseAttachment, _foreignKeysDatabaseAttachment, _indicesDatabaseAttachment);
        final TableInfo _existingDatabaseAttachment = TableInfo.read(_db, "DatabaseAttachment");
        if (! _infoDatabaseAttachment.equals(_existingDatabaseAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseAttachment(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseAttachment).\n"
                  + " Expected:\n" + _infoDatabaseAttachment + "\n"
                  + " Found:\n" + _existingDatabaseAttachment);
        }
        // Eight columns expected for DatabaseRichLink.
        final HashMap<String, TableInfo.Column> _columnsDatabaseRichLink = new HashMap<String, TableInfo.Column>(8);
        _columnsDatabaseRichLink.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("assetUrl", new TableInfo.Column("assetUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // parentEntryId is not in the key; only imageId is.
        _columnsDatabaseRichLink.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseRichLink = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseRichLink.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        // Two indexes are expected: one plain and one unique composite.
        final HashSet<TableInfo.Index> _indicesDatabaseRichLink = new HashSet<TableInfo.Index>(2);
        _indicesDatabaseRichLink.add(new TableInfo.Index("index_DatabaseRichLink_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        _indicesDatabaseRichLink.add(new TableInfo.Index("index_DatabaseRichLink_parentEntryId_imageId", true, Arrays.asList("parentEntryId", "imageId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDatabaseRichLink = new TableInfo("DatabaseRichLink", _columnsDatabaseRichLink, _foreignKeysDatabaseRichLink, _indicesDatabaseRichLink);
        final TableInfo _existingDatabaseRichLink = TableInfo.read(_db, "DatabaseRichLink");
        if (! _infoDatabaseRichLink.equals(_existingDatabaseRichLink)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseRichLink(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseRichLink).\n"
                  + " Expected:\n" + _infoDatabaseRichLink + "\n"
                  + " Found:\n" + _existingDatabaseRichLink);
        }
        // Seven columns expected for DatabaseWebView.
        final HashMap<String, TableInfo.Column> _columnsDatabaseWebView = new HashMap<String, TableInfo.Column>(7);
        _columnsDatabaseWebView.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseWebView.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseWebView.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseWebView.put("queryParams", new TableInfo.Column("queryParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseWebView.put("pathParams", new TableInfo.Column("pathParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseWebView.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseWebView.put("formattedUrl", new TableInfo.Column("formattedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseWebView = new HashSet<TableInfo.ForeignKey>(1);
        // Web views cascade from their parent message.
        _foreignKeysDatabaseWebView.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseWebView = new HashSet<TableInfo.Index>(2);
        _indicesDatabaseWebView.add(new TableInfo.Index("index_DatabaseWebView_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        _indicesDatabaseWebView.add(new TableInfo.Index("index_DatabaseWebView_parentEntryId_id", true, Arrays.asList("parentEntryId", "id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDatabaseWebView = new TableInfo("DatabaseWebView", _columnsDatabaseWebView, _foreignKeysDatabaseWebView, _indicesDatabaseWebView);
        final TableInfo _existingDatabaseWebView = TableInfo.read(_db, "DatabaseWebView");
        if (! _infoDatabaseWebView.equals(_existingDatabaseWebView)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseWebView(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseWebView).\n"
                  + " Expected:\n" + _infoDatabaseWebView + "\n"
                  + " Found:\n" + _existingDatabaseWebView);
        }
        // Ten columns expected for DatabasePreChatField.
        final HashMap<String, TableInfo.Column> _columnsDatabasePreChatField = new HashMap<String, TableInfo.Column>(10);
        _columnsDatabasePreChatField.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key and column name are the plain word order; the back-quotes exist only in the
        // CREATE SQL.
        _columnsDatabasePreChatField.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("maxLength", new TableInfo.Column("maxLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("userInput", new TableInfo.Column("userInput", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("errorType", new TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isHidden defaults to false.
        _columnsDatabasePreChatField.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        // conversationId is a BLOB and the second key column, after name.
        _columnsDatabasePreChatField.put("conversationId", new TableInfo.Column("conversationId", "BLOB", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("display", new TableInfo.Column("display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys expected, consistent with the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabasePreChatField = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabasePreChatField = new HashSet<TableInfo.Index>(1);
        _indicesDatabasePreChatField.add(new TableInfo.Index("index_DatabasePreChatField_conversationId", false, Arrays.asList("conversationId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabasePreChatField = new TableInfo("DatabasePreChatField", _columnsDatabasePreChatField, _foreignKeysDatabasePreChatField, _indicesDatabasePreChatField);
        final TableInfo _existingDatabasePreChatField = TableInfo.read(_db, "DatabasePreChatField");
        if (! _infoDatabasePreChatField.equals(_existingDatabasePreChatField)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabasePreChatField(com.salesforce.android.smi.core.internal.data.local.dto.DatabasePreChatField).\n"
                  + " Expected:\n" + _infoDatabasePreChatField + "\n"
                  + " Found:\n" + _existingDatabasePreChatField);
        }
        // Two columns expected for DatabaseUnknownEntry.
        final HashMap<String, TableInfo.Column> _columnsDatabaseUnknownEntry = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseUnknownEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseUnknownEntry.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseUnknownEntry = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from the parent conversation entry.
        _foreignKeysDatabaseUnknownEntry.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseUnknownEntry = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseUnknownEntry.add(new TableInfo.Index("index_DatabaseUnknownEntry_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseUnknownEntry = new TableInfo("DatabaseUnknownEntry", _columnsDatabaseUnknownEntry, _foreignKeysDatabaseUnknownEntry, _indicesDatabaseUnknownEntry);
        final TableInfo _existingDatabaseUnknownEntry = TableInfo.read(_db, "DatabaseUnknownEntry");
        if (! _infoDatabaseUnknownEntry.equals(_existingDatabaseUnknownEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseUnknownEntry(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseUnknownEntry).\n"
                  + " Expected:\n" + _infoDatabaseUnknownEntry + "\n"
                  + " Found:\n" + _existingDatabaseUnknownEntry);
        }
        // Three columns expected for DatabaseFormInputs, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDatabaseFormInputs = new HashMap<String, TableInfo.Column>(3);
        _columnsDatabaseFormInputs.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormInputs.put("formTitle", new TableInfo.Column("formTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormInputs.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseFormInputs = new HashSet<TableInfo.ForeignKey>(1);
        // The key column is also the link to DatabaseMessage.
        _foreignKeysDatabaseFormInputs.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseFormInputs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseFormInputs = new TableInfo("DatabaseFormInputs", _columnsDatabaseFormInputs, _foreignKeysDatabaseFormInputs, _indicesDatabaseFormInputs);
        final TableInfo _existingDatabaseFormInputs = TableInfo.read(_db, "DatabaseFormInputs");
        if (! _infoDatabaseFormInputs.equals(_existingDatabaseFormInputs)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormInputs(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseFormInputs).\n"
                  + " Expected:\n" + _infoDatabaseFormInputs + "\n"
                  + " Found:\n" + _existingDatabaseFormInputs);
        }
        // Five columns expected for DatabaseSingleInputSection.
        final HashMap<String, TableInfo.Column> _columnsDatabaseSingleInputSection = new HashMap<String, TableInfo.Column>(5);
        _columnsDatabaseSingleInputSection.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSingleInputSection.put("nextSectionInputId", new TableInfo.Column("nextSectionInputId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSingleInputSection.put("submitForm", new TableInfo.Column("submitForm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSingleInputSection.put("sectionType", new TableInfo.Column("sectionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the integer key that the three input tables reference through parentSectionId.
        _columnsDatabaseSingleInputSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseSingleInputSection = new HashSet<TableInfo.ForeignKey>(1);
        // Sections cascade from their message.
        _foreignKeysDatabaseSingleInputSection.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseSingleInputSection = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseSingleInputSection.add(new TableInfo.Index("index_DatabaseSingleInputSection_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseSingleInputSection = new TableInfo("DatabaseSingleInputSection", _columnsDatabaseSingleInputSection, _foreignKeysDatabaseSingleInputSection, _indicesDatabaseSingleInputSection);
        final TableInfo _existingDatabaseSingleInputSection = TableInfo.read(_db, "DatabaseSingleInputSection");
        if (! _infoDatabaseSingleInputSection.equals(_existingDatabaseSingleInputSection)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseSingleInputSection(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseSingleInputSection).\n"
                  + " Expected:\n" + _infoDatabaseSingleInputSection + "\n"
                  + " Found:\n" + _existingDatabaseSingleInputSection);
        }
        // Eight columns expected for DatabaseSelectInput.
        final HashMap<String, TableInfo.Column> _columnsDatabaseSelectInput = new HashMap<String, TableInfo.Column>(8);
        // parentSectionId is listed first but holds key position 2; the key is (id,
        // parentSectionId).
        _columnsDatabaseSelectInput.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("hintText", new TableInfo.Column("hintText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("multipleSelection", new TableInfo.Column("multipleSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("selectedOptionIndex", new TableInfo.Column("selectedOptionIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("inputType", new TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseSelectInput = new HashSet<TableInfo.ForeignKey>(1);
        // Child column parentSectionId maps to the section's id.
        _foreignKeysDatabaseSelectInput.add(new TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", Arrays.asList("parentSectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDatabaseSelectInput = new HashSet<TableInfo.Index>(1);
        // Unique flag true, matching CREATE UNIQUE INDEX. This index also makes parentSectionId a
        // valid foreign-key target.
        _indicesDatabaseSelectInput.add(new TableInfo.Index("index_DatabaseSelectInput_parentSectionId", true, Arrays.asList("parentSectionId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseSelectInput = new TableInfo("DatabaseSelectInput", _columnsDatabaseSelectInput, _foreignKeysDatabaseSelectInput, _indicesDatabaseSelectInput);
        final TableInfo _existingDatabaseSelectInput = TableInfo.read(_db, "DatabaseSelectInput");
        if (! _infoDatabaseSelectInput.equals(_existingDatabaseSelectInput)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseSelectInput(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput).\n"
                  + " Expected:\n" + _infoDatabaseSelectInput + "\n"
                  + " Found:\n" + _existingDatabaseSelectInput);
        }
        // Ten columns expected for DatabaseDatePickerInput.
        final HashMap<String, TableInfo.Column> _columnsDatabaseDatePickerInput = new HashMap<String, TableInfo.Column>(10);
        _columnsDatabaseDatePickerInput.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("hintText", new TableInfo.Column("hintText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("dateFormat", new TableInfo.Column("dateFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("minimumDate", new TableInfo.Column("minimumDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("maximumDate", new TableInfo.Column("maximumDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("inputType", new TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseDatePickerInput = new HashSet<TableInfo.ForeignKey>(1);
        // Date pickers cascade from the section.
        _foreignKeysDatabaseDatePickerInput.add(new TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", Arrays.asList("parentSectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDatabaseDatePickerInput = new HashSet<TableInfo.Index>(1);
        // This index is not unique, unlike the select-input one.
        _indicesDatabaseDatePickerInput.add(new TableInfo.Index("index_DatabaseDatePickerInput_parentSectionId", false, Arrays.asList("parentSectionId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseDatePickerInput = new TableInfo("DatabaseDatePickerInput", _columnsDatabaseDatePickerInput, _foreignKeysDatabaseDatePickerInput, _indicesDatabaseDatePickerInput);
        final TableInfo _existingDatabaseDatePickerInput = TableInfo.read(_db, "DatabaseDatePickerInput");
        if (! _infoDatabaseDatePickerInput.equals(_existingDatabaseDatePickerInput)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseDatePickerInput(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput).\n"
                  + " Expected:\n" + _infoDatabaseDatePickerInput + "\n"
                  + " Found:\n" + _existingDatabaseDatePickerInput);
        }
        // Twelve columns expected for DatabaseTextInput.
        final HashMap<String, TableInfo.Column> _columnsDatabaseTextInput = new HashMap<String, TableInfo.Column>(12);
        _columnsDatabaseTextInput.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("hintText", new TableInfo.Column("hintText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("textInputType", new TableInfo.Column("textInputType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("prefixText", new TableInfo.Column("prefixText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("maximumCharacterCount", new TableInfo.Column("maximumCharacterCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("textContentType", new TableInfo.Column("textContentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("keyboardType", new TableInfo.Column("keyboardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("inputType", new TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseTextInput = new HashSet<TableInfo.ForeignKey>(1);
        // Text inputs cascade from the section by parentSectionId.
        _foreignKeysDatabaseTextInput.add(new TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", Arrays.asList("parentSectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDatabaseTextInput = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseTextInput.add(new TableInfo.Index("index_DatabaseTextInput_parentSectionId", false, Arrays.asList("parentSectionId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseTextInput = new TableInfo("DatabaseTextInput", _columnsDatabaseTextInput, _foreignKeysDatabaseTextInput, _indicesDatabaseTextInput);
        final TableInfo _existingDatabaseTextInput = TableInfo.read(_db, "DatabaseTextInput");
        if (! _infoDatabaseTextInput.equals(_existingDatabaseTextInput)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseTextInput(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput).\n"
                  + " Expected:\n" + _infoDatabaseTextInput + "\n"
                  + " Found:\n" + _existingDatabaseTextInput);
        }
        // Two key columns expected for DatabaseFormOptionItemCrossRef.
        final HashMap<String, TableInfo.Column> _columnsDatabaseFormOptionItemCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseFormOptionItemCrossRef.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormOptionItemCrossRef.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseFormOptionItemCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        // Parent table DatabaseSelectInput, column parentSectionId on both sides.
        _foreignKeysDatabaseFormOptionItemCrossRef.add(new TableInfo.ForeignKey("DatabaseSelectInput", "CASCADE", "CASCADE", Arrays.asList("parentSectionId"), Arrays.asList("parentSectionId")));
        final HashSet<TableInfo.Index> _indicesDatabaseFormOptionItemCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseFormOptionItemCrossRef.add(new TableInfo.Index("index_DatabaseFormOptionItemCrossRef_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseFormOptionItemCrossRef = new TableInfo("DatabaseFormOptionItemCrossRef", _columnsDatabaseFormOptionItemCrossRef, _foreignKeysDatabaseFormOptionItemCrossRef, _indicesDatabaseFormOptionItemCrossRef);
        final TableInfo _existingDatabaseFormOptionItemCrossRef = TableInfo.read(_db, "DatabaseFormOptionItemCrossRef");
        if (! _infoDatabaseFormOptionItemCrossRef.equals(_existingDatabaseFormOptionItemCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormOptionItemCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseFormOptionItemCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseFormOptionItemCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseFormOptionItemCrossRef);
        }
        // Two key columns expected for DatabaseFormOptionItemSelectionCrossRef: id, then optionId.
        final HashMap<String, TableInfo.Column> _columnsDatabaseFormOptionItemSelectionCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseFormOptionItemSelectionCrossRef.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormOptionItemSelectionCrossRef.put("optionId", new TableInfo.Column("optionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseFormOptionItemSelectionCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        // id cascades from DatabaseInputValue.id.
        _foreignKeysDatabaseFormOptionItemSelectionCrossRef.add(new TableInfo.ForeignKey("DatabaseInputValue", "CASCADE", "CASCADE", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDatabaseFormOptionItemSelectionCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseFormOptionItemSelectionCrossRef.add(new TableInfo.Index("index_DatabaseFormOptionItemSelectionCrossRef_optionId", false, Arrays.asList("optionId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseFormOptionItemSelectionCrossRef = new TableInfo("DatabaseFormOptionItemSelectionCrossRef", _columnsDatabaseFormOptionItemSelectionCrossRef, _foreignKeysDatabaseFormOptionItemSelectionCrossRef, _indicesDatabaseFormOptionItemSelectionCrossRef);
        final TableInfo _existingDatabaseFormOptionItemSelectionCrossRef = TableInfo.read(_db, "DatabaseFormOptionItemSelectionCrossRef");
        if (! _infoDatabaseFormOptionItemSelectionCrossRef.equals(_existingDatabaseFormOptionItemSelectionCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormOptionItemSelectionCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseFormOptionItemSelectionCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseFormOptionItemSelectionCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseFormOptionItemSelectionCrossRef);
        }
        // Three columns expected for DatabaseFormResponse.
        final HashMap<String, TableInfo.Column> _columnsDatabaseFormResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsDatabaseFormResponse.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormResponse.put("resultType", new TableInfo.Column("resultType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormResponse.put("formTitle", new TableInfo.Column("formTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseFormResponse = new HashSet<TableInfo.ForeignKey>(1);
        // One response per message, removed with it.
        _foreignKeysDatabaseFormResponse.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseFormResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseFormResponse = new TableInfo("DatabaseFormResponse", _columnsDatabaseFormResponse, _foreignKeysDatabaseFormResponse, _indicesDatabaseFormResponse);
        final TableInfo _existingDatabaseFormResponse = TableInfo.read(_db, "DatabaseFormResponse");
        if (! _infoDatabaseFormResponse.equals(_existingDatabaseFormResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormResponse(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseFormResponse).\n"
                  + " Expected:\n" + _infoDatabaseFormResponse + "\n"
                  + " Found:\n" + _existingDatabaseFormResponse);
        }
        // Four columns expected for DatabaseFormError.
        final HashMap<String, TableInfo.Column> _columnsDatabaseFormError = new HashMap<String, TableInfo.Column>(4);
        _columnsDatabaseFormError.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormError.put("errorType", new TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormError.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // errorCode is expected as nullable TEXT.
        _columnsDatabaseFormError.put("errorCode", new TableInfo.Column("errorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseFormError = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from DatabaseFormResponse, where both columns are named parentEntryId.
        _foreignKeysDatabaseFormError.add(new TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("parentEntryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseFormError = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseFormError = new TableInfo("DatabaseFormError", _columnsDatabaseFormError, _foreignKeysDatabaseFormError, _indicesDatabaseFormError);
        final TableInfo _existingDatabaseFormError = TableInfo.read(_db, "DatabaseFormError");
        if (! _infoDatabaseFormError.equals(_existingDatabaseFormError)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormError(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseFormError).\n"
                  + " Expected:\n" + _infoDatabaseFormError + "\n"
                  + " Found:\n" + _existingDatabaseFormError);
        }
        // Four columns expected for DatabaseRecordResult.
        final HashMap<String, TableInfo.Column> _columnsDatabaseRecordResult = new HashMap<String, TableInfo.Column>(4);
        _columnsDatabaseRecordResult.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRecordResult.put("recordReferenceId", new TableInfo.Column("recordReferenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRecordResult.put("isCreated", new TableInfo.Column("isCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRecordResult.put("resultMessage", new TableInfo.Column("resultMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseRecordResult = new HashSet<TableInfo.ForeignKey>(1);
        // Removed together with its form response.
        _foreignKeysDatabaseRecordResult.add(new TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("parentEntryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseRecordResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseRecordResult = new TableInfo("DatabaseRecordResult", _columnsDatabaseRecordResult, _foreignKeysDatabaseRecordResult, _indicesDatabaseRecordResult);
        final TableInfo _existingDatabaseRecordResult = TableInfo.read(_db, "DatabaseRecordResult");
        if (! _infoDatabaseRecordResult.equals(_existingDatabaseRecordResult)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseRecordResult(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseRecordResult).\n"
                  + " Expected:\n" + _infoDatabaseRecordResult + "\n"
                  + " Found:\n" + _existingDatabaseRecordResult);
        }
        // Seven columns expected for DatabaseInputValue.
        final HashMap<String, TableInfo.Column> _columnsDatabaseInputValue = new HashMap<String, TableInfo.Column>(7);
        _columnsDatabaseInputValue.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseInputValue.put("inputValueType", new TableInfo.Column("inputValueType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseInputValue.put("inputValueId", new TableInfo.Column("inputValueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseInputValue.put("inputValueLabel", new TableInfo.Column("inputValueLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseInputValue.put("valueType", new TableInfo.Column("valueType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseInputValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the integer key that selection cross-references point to.
        _columnsDatabaseInputValue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseInputValue = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from the form response through parentEntryId.
        _foreignKeysDatabaseInputValue.add(new TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("parentEntryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseInputValue = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseInputValue.add(new TableInfo.Index("index_DatabaseInputValue_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseInputValue = new TableInfo("DatabaseInputValue", _columnsDatabaseInputValue, _foreignKeysDatabaseInputValue, _indicesDatabaseInputValue);
        final TableInfo _existingDatabaseInputValue = TableInfo.read(_db, "DatabaseInputValue");
        if (! _infoDatabaseInputValue.equals(_existingDatabaseInputValue)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseInputValue(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseInputValue).\n"
                  + " Expected:\n" + _infoDatabaseInputValue + "\n"
                  + " Found:\n" + _existingDatabaseInputValue);
        }
        // A single key column is expected for DatabaseCarousel.
        final HashMap<String, TableInfo.Column> _columnsDatabaseCarousel = new HashMap<String, TableInfo.Column>(1);
        _columnsDatabaseCarousel.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseCarousel = new HashSet<TableInfo.ForeignKey>(1);
        // The carousel cascades from its parent message.
        _foreignKeysDatabaseCarousel.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseCarousel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseCarousel = new TableInfo("DatabaseCarousel", _columnsDatabaseCarousel, _foreignKeysDatabaseCarousel, _indicesDatabaseCarousel);
        final TableInfo _existingDatabaseCarousel = TableInfo.read(_db, "DatabaseCarousel");
        if (! _infoDatabaseCarousel.equals(_existingDatabaseCarousel)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseCarousel(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseCarousel).\n"
                  + " Expected:\n" + _infoDatabaseCarousel + "\n"
                  + " Found:\n" + _existingDatabaseCarousel);
        }
        // Five columns expected for DatabaseItemWithInteractions.
        final HashMap<String, TableInfo.Column> _columnsDatabaseItemWithInteractions = new HashMap<String, TableInfo.Column>(5);
        _columnsDatabaseItemWithInteractions.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseItemWithInteractions.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseItemWithInteractions.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseItemWithInteractions.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // itemId is the integer key.
        _columnsDatabaseItemWithInteractions.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseItemWithInteractions = new HashSet<TableInfo.ForeignKey>(1);
        // Items cascade from the carousel, not directly from the message.
        _foreignKeysDatabaseItemWithInteractions.add(new TableInfo.ForeignKey("DatabaseCarousel", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("parentEntryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseItemWithInteractions = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseItemWithInteractions.add(new TableInfo.Index("index_DatabaseItemWithInteractions_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseItemWithInteractions = new TableInfo("DatabaseItemWithInteractions", _columnsDatabaseItemWithInteractions, _foreignKeysDatabaseItemWithInteractions, _indicesDatabaseItemWithInteractions);
        final TableInfo _existingDatabaseItemWithInteractions = TableInfo.read(_db, "DatabaseItemWithInteractions");
        if (! _infoDatabaseItemWithInteractions.equals(_existingDatabaseItemWithInteractions)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseItemWithInteractions(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseItemWithInteractions).\n"
                  + " Expected:\n" + _infoDatabaseItemWithInteractions + "\n"
                  + " Found:\n" + _existingDatabaseItemWithInteractions);
        }
        // Two key columns expected for DatabaseItemWithInteractionsCrossRef: itemId, then
        // parentId.
        final HashMap<String, TableInfo.Column> _columnsDatabaseItemWithInteractionsCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseItemWithInteractionsCrossRef.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseItemWithInteractionsCrossRef.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseItemWithInteractionsCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        // Links cascade from the item through itemId.
        _foreignKeysDatabaseItemWithInteractionsCrossRef.add(new TableInfo.ForeignKey("DatabaseItemWithInteractions", "CASCADE", "CASCADE", Arrays.asList("itemId"), Arrays.asList("itemId")));
        final HashSet<TableInfo.Index> _indicesDatabaseItemWithInteractionsCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseItemWithInteractionsCrossRef.add(new TableInfo.Index("index_DatabaseItemWithInteractionsCrossRef_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseItemWithInteractionsCrossRef = new TableInfo("DatabaseItemWithInteractionsCrossRef", _columnsDatabaseItemWithInteractionsCrossRef, _foreignKeysDatabaseItemWithInteractionsCrossRef, _indicesDatabaseItemWithInteractionsCrossRef);
        final TableInfo _existingDatabaseItemWithInteractionsCrossRef = TableInfo.read(_db, "DatabaseItemWithInteractionsCrossRef");
        if (! _infoDatabaseItemWithInteractionsCrossRef.equals(_existingDatabaseItemWithInteractionsCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseItemWithInteractionsCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseItemWithInteractionsCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseItemWithInteractionsCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseItemWithInteractionsCrossRef);
        }
        // Views are checked by name and full SQL text, not by their columns. Any edit to the
        // CREATE VIEW text at the start of this file (even a single space or newline) must be
        // copied here, or validation fails.
        final ViewInfo _infoDatabaseActiveParticipant = new ViewInfo("DatabaseActiveParticipant", "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC");
        // Reads the stored CREATE VIEW text for this name from the file.
        final ViewInfo _existingDatabaseActiveParticipant = ViewInfo.read(_db, "DatabaseActiveParticipant");
        if (! _infoDatabaseActiveParticipant.equals(_existingDatabaseActiveParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseActiveParticipant(com.salesforce.android.smi.core.internal.data.local.dto.views.DatabaseActiveParticipant).\n"
                  + " Expected:\n" + _infoDatabaseActiveParticipant + "\n"
                  + " Found:\n" + _existingDatabaseActiveParticipant);
        }
        // Expected SQL for the choices view, which must equal the statement that created it.
        final ViewInfo _infoDatabaseChoicesResponse = new ViewInfo("DatabaseChoicesResponse", "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier");
        // Reads back the choices view's stored SQL.
        final ViewInfo _existingDatabaseChoicesResponse = ViewInfo.read(_db, "DatabaseChoicesResponse");
        if (! _infoDatabaseChoicesResponse.equals(_existingDatabaseChoicesResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseChoicesResponse(com.salesforce.android.smi.core.internal.data.local.dto.views.DatabaseChoicesResponse).\n"
                  + " Expected:\n" + _infoDatabaseChoicesResponse + "\n"
                  + " Found:\n" + _existingDatabaseChoicesResponse);
        }
        // Reached only when all 35 tables and both views matched; a null message means success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e6336678b4cb91f034211caad0d11423", "f9af36cd376478c9425bc9dde11a3e49");
    // The configuration carries the context, the file name from Room's configuration (a null name
    // means an in-memory database) and the callback that holds the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // Uses whatever helper factory was supplied in the configuration, so the storage engine can be
    // swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells Room which tables to watch and how each view depends on them. Observers of a view are
  // notified when any of its underlying tables change.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table here has a full-text shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the tables it reads. Without these entries, a query on a view would not be
    // refreshed when its source tables change.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    // Matches the three tables joined in the DatabaseActiveParticipant view.
    HashSet<String> _activeParticipantTables = new HashSet<String>(3);
    _activeParticipantTables.add("DatabaseEntriesParticipantCrossRef");
    _activeParticipantTables.add("DatabaseEntries");
    _activeParticipantTables.add("DatabaseConversationEntry");
    // View names are keyed in lower case.
    _viewTables.put("databaseactiveparticipant", _activeParticipantTables);
    // Matches the three tables joined in the DatabaseChoicesResponse view.
    // DatabaseConversationEntry appears twice in that view but only once here.
    HashSet<String> _choicesResponseTables = new HashSet<String>(3);
    _choicesResponseTables.add("DatabaseOptionItemCrossRef");
    _choicesResponseTables.add("DatabaseConversationEntry");
    _choicesResponseTables.add("DatabaseMessage");
    _viewTables.put("databasechoicesresponse", _choicesResponseTables);
    // All 35 entity tables are registered. A table left out of this list could not be observed for
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseDeployment","DatabaseParticipant","DatabaseParticipantMenu","DatabaseConversation","DatabaseConversationParticipantCrossRef","DatabaseConversationEntryParticipantCrossRef","DatabaseEntriesParticipantCrossRef","DatabaseAuthorizationToken","DatabaseNotificationToken","DatabaseConversationEntry","DatabaseMessage","DatabaseEntries","DatabaseRoutingResult","DatabaseRoutingWorkResult","DatabaseOptionItem","DatabaseOptionItemCrossRef","DatabaseAttachment","DatabaseRichLink","DatabaseWebView","DatabasePreChatField","DatabaseUnknownEntry","DatabaseFormInputs","DatabaseSingleInputSection","DatabaseSelectInput","DatabaseDatePickerInput","DatabaseTextInput","DatabaseFormOptionItemCrossRef","DatabaseFormOptionItemSelectionCrossRef","DatabaseFormResponse","DatabaseFormError","DatabaseRecordResult","DatabaseInputValue","DatabaseCarousel","DatabaseItemWithInteractions","DatabaseItemWithInteractionsCrossRef");
  }

  // Maps each DAO interface to the converter classes its implementation declares it needs, so Room
  // can check and supply converter instances for it.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the implementation class for its own list, so adding a DAO means adding its
    // line here as well.
    _typeConvertersMap.put(ParticipantMenuDaoInterface.class, ParticipantMenuDaoInterfaceImpl.getRequiredConverters());
    _typeConvertersMap.put(ParticipantDao.class, ParticipantDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConversationEntryParticipantDao.class, ConversationEntryParticipantDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConversationParticipantDao.class, ConversationParticipantDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeploymentDaoInterface.class, DeploymentDaoInterfaceImpl.getRequiredConverters());
    _typeConvertersMap.put(EntriesParticipantDao.class, EntriesParticipantDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AuthorizationTokenDao.class, AuthorizationTokenDaoImpl.getRequiredConverters());
    // ConversationDao is listed here even though this class has no field or getter for it.
    _typeConvertersMap.put(ConversationDao.class, ConversationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationTokenDao.class, NotificationTokenDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ParticipantMenuQueryDao.class, ParticipantMenuQueryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChoicesResponseDao.class, ChoicesResponseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeploymentDao.class, DeploymentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EntryDao.class, EntryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConversationEntryDao.class, ConversationEntryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RoutingWorkResultDao.class, RoutingWorkResultDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RoutingResultDao.class, RoutingResultDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EntryPayloadDao.class, EntryPayloadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PreChatFieldDao.class, PreChatFieldDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UnknownEntryDao.class, UnknownEntryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WebViewDao.class, WebViewDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CarouselDao.class, CarouselDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecordResultDao.class, RecordResultDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OptionItemDao.class, OptionItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemWithInteractionsDao.class, ItemWithInteractionsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FormErrorDao.class, FormErrorDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FormResponseDao.class, FormResponseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RichLinkDao.class, RichLinkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SelectInputDao.class, SelectInputDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FormInputsDao.class, FormInputsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DatePickerInputDao.class, DatePickerInputDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InputValueDao.class, InputValueDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TextInputDao.class, TextInputDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FormOptionItemDao.class, FormOptionItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FormOptionItemSelectionDao.class, FormOptionItemSelectionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because none of the automatic migrations below needs a spec object.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  // Supplies the automatic migrations. Room indexes them by the start and end versions each
  // declares, not by their position in the list. The spec map goes unused because no spec is
  // required.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Each call builds new migration objects; they are used while the file is being upgraded to
    // version 13.
    return Arrays.asList(new Migration[] {new FirstCoreAutoMigration(), new SecondCoreAutoMigration(),
        new ThirdCoreAutoMigration(), new FourthCoreAutoMigration(), new FifthCoreAutoMigration(),
        new SixthCoreAutoMigration(), new SeventhCoreAutoMigration(), new EighthCoreAutoMigration(),
        new NinthCoreAutoMigration()});
  }

  // Lazily builds and caches the entry DAO. An unlocked fast path returns the cached value.
  // Otherwise it takes the lock on this instance, checks again, and builds the DAO only if it is
  // still missing. Two threads racing on the first call therefore share one instance. The other
  // DAO getters follow the same pattern.
  @Override
  public ConversationEntryDao conversationEntryDao() {
    // Fast path: after the first build, callers read the volatile field and skip the lock.
    if (_conversationEntryDao != null) {
      return _conversationEntryDao;
    } else {
      // Locks on this database object, the same monitor used by every getter in the class, so
      // first-time builds of different DAOs wait for each other.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // unlocked check and acquiring the lock.
        if(_conversationEntryDao == null) {
          // The implementation receives this database, giving it the shared connection and
          // invalidation tracker.
          _conversationEntryDao = new ConversationEntryDaoImpl(this);
        }
        // Returns inside the lock, so the caller gets the instance that is now stored in the
        // field.
        return _conversationEntryDao;
      }
    }
  }

  // Builds ParticipantDaoImpl at most once. Later calls return the same instance from the volatile
  // field without locking.
  @Override
  public ParticipantDao participantDao() {
    if (_participantDao != null) {
      return _participantDao;
    } else {
      synchronized(this) {
        if(_participantDao == null) {
          _participantDao = new ParticipantDaoImpl(this);
        }
        return _participantDao;
      }
    }
  }

  // The first call builds EntryPayloadDaoImpl under the shared lock; later calls return the cached
  // object.
  @Override
  public EntryPayloadDao entryPayloadDao() {
    if (_entryPayloadDao != null) {
      return _entryPayloadDao;
    } else {
      synchronized(this) {
        if(_entryPayloadDao == null) {
          _entryPayloadDao = new EntryPayloadDaoImpl(this);
        }
        return _entryPayloadDao;
      }
    }
  }

  // Caches DeploymentDaoInterfaceImpl. This is a separate field and object from the one behind
  // deploymentDao.
  @Override
  public DeploymentDaoInterface deploymentDaoInterface() {
    if (_deploymentDaoInterface != null) {
      return _deploymentDaoInterface;
    } else {
      synchronized(this) {
        if(_deploymentDaoInterface == null) {
          _deploymentDaoInterface = new DeploymentDaoInterfaceImpl(this);
        }
        return _deploymentDaoInterface;
      }
    }
  }

  // Lazy, single-instance access to the authorization-token DAO, built with this database as its
  // handle.
  @Override
  public AuthorizationTokenDao authorizationTokenDao() {
    if (_authorizationTokenDao != null) {
      return _authorizationTokenDao;
    } else {
      synchronized(this) {
        if(_authorizationTokenDao == null) {
          _authorizationTokenDao = new AuthorizationTokenDaoImpl(this);
        }
        return _authorizationTokenDao;
      }
    }
  }

  // The same notification-token DAO instance is returned on every call after the first one builds
  // it.
  @Override
  public NotificationTokenDao notificationTokenDao() {
    if (_notificationTokenDao != null) {
      return _notificationTokenDao;
    } else {
      synchronized(this) {
        if(_notificationTokenDao == null) {
          _notificationTokenDao = new NotificationTokenDaoImpl(this);
        }
        return _notificationTokenDao;
      }
    }
  }

  // The inner null check means concurrent first calls build at most one FormInputsDaoImpl.
  @Override
  public FormInputsDao formInputsDao() {
    if (_formInputsDao != null) {
      return _formInputsDao;
    } else {
      synchronized(this) {
        if(_formInputsDao == null) {
          _formInputsDao = new FormInputsDaoImpl(this);
        }
        return _formInputsDao;
      }
    }
  }

  // Returns the cached SelectInputDaoImpl, built on first use with this database.
  @Override
  public SelectInputDao selectInputDao() {
    if (_selectInputDao != null) {
      return _selectInputDao;
    } else {
      synchronized(this) {
        if(_selectInputDao == null) {
          _selectInputDao = new SelectInputDaoImpl(this);
        }
        return _selectInputDao;
      }
    }
  }

  // A single OptionItemDaoImpl is built lazily and reused for the life of this database object.
  @Override
  public OptionItemDao optionItemDao() {
    if (_optionItemDao != null) {
      return _optionItemDao;
    } else {
      synchronized(this) {
        if(_optionItemDao == null) {
          _optionItemDao = new OptionItemDaoImpl(this);
        }
        return _optionItemDao;
      }
    }
  }

  // Caches ParticipantMenuDaoInterfaceImpl. This is a separate instance from the DAO returned by
  // participantMenuQueryDao.
  @Override
  public ParticipantMenuDaoInterface participantMenuDaoInterface() {
    if (_participantMenuDaoInterface != null) {
      return _participantMenuDaoInterface;
    } else {
      synchronized(this) {
        if(_participantMenuDaoInterface == null) {
          _participantMenuDaoInterface = new ParticipantMenuDaoInterfaceImpl(this);
        }
        return _participantMenuDaoInterface;
      }
    }
  }

  // Lazily builds the date-picker DAO; its converter list is supplied separately in
  // getRequiredTypeConverters.
  @Override
  public DatePickerInputDao datePickerInputDao() {
    if (_datePickerInputDao != null) {
      return _datePickerInputDao;
    } else {
      synchronized(this) {
        if(_datePickerInputDao == null) {
          _datePickerInputDao = new DatePickerInputDaoImpl(this);
        }
        return _datePickerInputDao;
      }
    }
  }

  // Built once on demand. Its implementation is constructed with this database, which also tracks
  // changes to the choices view's source tables.
  @Override
  public ChoicesResponseDao choicesResponseDao() {
    if (_choicesResponseDao != null) {
      return _choicesResponseDao;
    } else {
      synchronized(this) {
        if(_choicesResponseDao == null) {
          _choicesResponseDao = new ChoicesResponseDaoImpl(this);
        }
        return _choicesResponseDao;
      }
    }
  }

  // The attachment DAO is built under the class-wide lock the first time it is requested and
  // reused afterwards.
  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDaoImpl(this);
        }
        return _attachmentDao;
      }
    }
  }

  // First-call construction of RichLinkDaoImpl, with the unlocked read serving all later calls.
  @Override
  public RichLinkDao richLinkDao() {
    if (_richLinkDao != null) {
      return _richLinkDao;
    } else {
      synchronized(this) {
        if(_richLinkDao == null) {
          _richLinkDao = new RichLinkDaoImpl(this);
        }
        return _richLinkDao;
      }
    }
  }

  // Returns one WebViewDaoImpl for this database, building it only if the field is still null
  // under the lock.
  @Override
  public WebViewDao webViewDao() {
    if (_webViewDao != null) {
      return _webViewDao;
    } else {
      synchronized(this) {
        if(_webViewDao == null) {
          _webViewDao = new WebViewDaoImpl(this);
        }
        return _webViewDao;
      }
    }
  }

  // Lazily built text-input DAO; a thread that reads a non-null field sees it fully constructed
  // because the field is volatile.
  @Override
  public TextInputDao textInputDao() {
    if (_textInputDao != null) {
      return _textInputDao;
    } else {
      synchronized(this) {
        if(_textInputDao == null) {
          _textInputDao = new TextInputDaoImpl(this);
        }
        return _textInputDao;
      }
    }
  }

  // Lazy single instance of FormOptionItemDaoImpl.
  @Override
  public FormOptionItemDao formOptionItemDao() {
    if (_formOptionItemDao != null) {
      return _formOptionItemDao;
    } else {
      synchronized(this) {
        if(_formOptionItemDao == null) {
          _formOptionItemDao = new FormOptionItemDaoImpl(this);
        }
        return _formOptionItemDao;
      }
    }
  }

  // Builds FormResponseDaoImpl on first request and hands back the cached object from then on.
  @Override
  public FormResponseDao formResponseDao() {
    if (_formResponseDao != null) {
      return _formResponseDao;
    } else {
      synchronized(this) {
        if(_formResponseDao == null) {
          _formResponseDao = new FormResponseDaoImpl(this);
        }
        return _formResponseDao;
      }
    }
  }

  // One FormErrorDaoImpl per database instance, created under the shared monitor.
  @Override
  public FormErrorDao formErrorDao() {
    if (_formErrorDao != null) {
      return _formErrorDao;
    } else {
      synchronized(this) {
        if(_formErrorDao == null) {
          _formErrorDao = new FormErrorDaoImpl(this);
        }
        return _formErrorDao;
      }
    }
  }

  // Caches the selection DAO after the first, locked construction.
  @Override
  public FormOptionItemSelectionDao formOptionItemSelectionDao() {
    if (_formOptionItemSelectionDao != null) {
      return _formOptionItemSelectionDao;
    } else {
      synchronized(this) {
        if(_formOptionItemSelectionDao == null) {
          _formOptionItemSelectionDao = new FormOptionItemSelectionDaoImpl(this);
        }
        return _formOptionItemSelectionDao;
      }
    }
  }

  // The pre-chat field DAO is created once and reused; construction happens only while holding the
  // lock.
  @Override
  public PreChatFieldDao preChatFieldDao() {
    if (_preChatFieldDao != null) {
      return _preChatFieldDao;
    } else {
      synchronized(this) {
        if(_preChatFieldDao == null) {
          _preChatFieldDao = new PreChatFieldDaoImpl(this);
        }
        return _preChatFieldDao;
      }
    }
  }

  // Separate cached field from participantMenuDaoInterface, so the two getters return different
  // objects.
  @Override
  public ParticipantMenuQueryDao participantMenuQueryDao() {
    if (_participantMenuQueryDao != null) {
      return _participantMenuQueryDao;
    } else {
      synchronized(this) {
        if(_participantMenuQueryDao == null) {
          _participantMenuQueryDao = new ParticipantMenuQueryDaoImpl(this);
        }
        return _participantMenuQueryDao;
      }
    }
  }

  // Builds ConversationEntryParticipantDaoImpl on first use and returns the same object on later
  // calls.
  @Override
  public ConversationEntryParticipantDao conversationEntryParticipantDao() {
    if (_conversationEntryParticipantDao != null) {
      return _conversationEntryParticipantDao;
    } else {
      synchronized(this) {
        if(_conversationEntryParticipantDao == null) {
          _conversationEntryParticipantDao = new ConversationEntryParticipantDaoImpl(this);
        }
        return _conversationEntryParticipantDao;
      }
    }
  }

  // Lazy single InputValueDaoImpl, guarded by the same double check as the other getters.
  @Override
  public InputValueDao inputValueDao() {
    if (_inputValueDao != null) {
      return _inputValueDao;
    } else {
      synchronized(this) {
        if(_inputValueDao == null) {
          _inputValueDao = new InputValueDaoImpl(this);
        }
        return _inputValueDao;
      }
    }
  }

  // The routing-result DAO is constructed at most once and cached in its volatile field.
  @Override
  public RoutingResultDao routingResultDao() {
    if (_routingResultDao != null) {
      return _routingResultDao;
    } else {
      synchronized(this) {
        if(_routingResultDao == null) {
          _routingResultDao = new RoutingResultDaoImpl(this);
        }
        return _routingResultDao;
      }
    }
  }

  // Returns the cached conversation-participant DAO, building it under the lock if absent.
  @Override
  public ConversationParticipantDao conversationParticipantDao() {
    if (_conversationParticipantDao != null) {
      return _conversationParticipantDao;
    } else {
      synchronized(this) {
        if(_conversationParticipantDao == null) {
          _conversationParticipantDao = new ConversationParticipantDaoImpl(this);
        }
        return _conversationParticipantDao;
      }
    }
  }

  // A single EntriesParticipantDaoImpl is created on demand and reused.
  @Override
  public EntriesParticipantDao entriesParticipantDao() {
    if (_entriesParticipantDao != null) {
      return _entriesParticipantDao;
    } else {
      synchronized(this) {
        if(_entriesParticipantDao == null) {
          _entriesParticipantDao = new EntriesParticipantDaoImpl(this);
        }
        return _entriesParticipantDao;
      }
    }
  }

  // Built lazily with this database; the unlocked read returns it once set.
  @Override
  public RoutingWorkResultDao routingWorkResultDao() {
    if (_routingWorkResultDao != null) {
      return _routingWorkResultDao;
    } else {
      synchronized(this) {
        if(_routingWorkResultDao == null) {
          _routingWorkResultDao = new RoutingWorkResultDaoImpl(this);
        }
        return _routingWorkResultDao;
      }
    }
  }

  // Caches DeploymentDaoImpl separately from the deploymentDaoInterface instance.
  @Override
  public DeploymentDao deploymentDao() {
    if (_deploymentDao != null) {
      return _deploymentDao;
    } else {
      synchronized(this) {
        if(_deploymentDao == null) {
          _deploymentDao = new DeploymentDaoImpl(this);
        }
        return _deploymentDao;
      }
    }
  }

  // First call builds EntryDaoImpl under the lock; later calls skip locking.
  @Override
  public EntryDao entryDao() {
    if (_entryDao != null) {
      return _entryDao;
    } else {
      synchronized(this) {
        if(_entryDao == null) {
          _entryDao = new EntryDaoImpl(this);
        }
        return _entryDao;
      }
    }
  }

  // One RecordResultDaoImpl per database, created lazily.
  @Override
  public RecordResultDao recordResultDao() {
    if (_recordResultDao != null) {
      return _recordResultDao;
    } else {
      synchronized(this) {
        if(_recordResultDao == null) {
          _recordResultDao = new RecordResultDaoImpl(this);
        }
        return _recordResultDao;
      }
    }
  }

  // Returns the carousel DAO, building it only when the field is still null after locking.
  @Override
  public CarouselDao carouselDao() {
    if (_carouselDao != null) {
      return _carouselDao;
    } else {
      synchronized(this) {
        if(_carouselDao == null) {
          _carouselDao = new CarouselDaoImpl(this);
        }
        return _carouselDao;
      }
    }
  }

  // The item DAO is built once and then served from the volatile field without synchronization.
  @Override
  public ItemWithInteractionsDao itemWithInteractionsDao() {
    if (_itemWithInteractionsDao != null) {
      return _itemWithInteractionsDao;
    } else {
      synchronized(this) {
        if(_itemWithInteractionsDao == null) {
          _itemWithInteractionsDao = new ItemWithInteractionsDaoImpl(this);
        }
        return _itemWithInteractionsDao;
      }
    }
  }

  // Lazily builds MessageDaoImpl with this database and caches it for all later callers.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  // Builds UnknownEntryDaoImpl on first request under the shared monitor, then returns the same
  // instance on every later call.
  @Override
  public UnknownEntryDao unknownEntryDao() {
    if (_unknownEntryDao != null) {
      return _unknownEntryDao;
    } else {
      synchronized(this) {
        if(_unknownEntryDao == null) {
          _unknownEntryDao = new UnknownEntryDaoImpl(this);
        }
        return _unknownEntryDao;
      }
    }
  }
}
