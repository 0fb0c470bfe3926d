/*
 * Builds sample conversation data for UI previews: participants, a conversation, message entries,
 * a form entry, routing results, pre-chat fields and a terms block. createDefaultEntry fills in
 * defaults and hands off to the private createEntry, and entries, firstEntry and formEntry are all
 * built through it. entriesPagingDataFlow puts the twenty entries into a single PagingData page
 * and runs it through EntriesFlow, which sets a content-type-changed flag on each item before
 * passing it on. Object properties initialize once, in declaration order, so random ids,
 * timestamps and isLocal flags stay the same for the life of the process.
 */
package com.salesforce.android.smi.ui.internal.common.preview

import android.os.Parcel
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import chatfeed.ChatFeedItem
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import formatting.HtmlUtils
import java.util.Date
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

/**
 * Test data that's used in previews.
 */
internal object PreviewTestData {

    /**
     * Every participant shares subject "sub1". Only the last one is local, with role EndUser, and
     * the other five are remote, one of them with role Chatbot.
     */
    val participants = listOf(
        CoreParticipant(
            subject = "sub1",
            isLocal = false,
            role = "Agent",
            displayName = "Bob One"
        ),
        CoreParticipant(
            subject = "sub1",
            isLocal = false,
            role = "Chatbot",
            displayName = "Chatbot Two"
        ),
        CoreParticipant(
            subject = "sub1",
            isLocal = false,
            role = "Agent",
            displayName = "Alice Three"
        ),
        CoreParticipant(
            subject = "sub1",
            isLocal = false,
            role = "Agent",
            displayName = "Jane Four"
        ),
        CoreParticipant(
            subject = "sub1",
            isLocal = false,
            role = "Agent",
            displayName = "Joe Five"
        ),
        CoreParticipant(
            subject = "sub1",
            isLocal = true,
            role = "EndUser",
            displayName = "John Doe"
        )
    )

    /**
     * This must stay below participants, because object properties initialize top to bottom. The
     * conversationId is random on each process start.
     */
    val conversation = CoreConversation(
        conversationId = UUID.randomUUID(),
        developerName = "devName",
        participants = participants
    )

    /**
     * Date().time is read again for each index, so timestamps rise strictly. Index 0 is at about T
     * and index 19 at about T+19 ms. isLocal is random, so which side each bubble appears on
     * changes between runs.
     */
    val entries = (0 until 20).map {
        createDefaultEntry(timestamp = Date().time + it, isLocal = Random.nextBoolean())
    }

    /**
     * flowOf emits exactly one PagingData, so collectors see one static page and no later updates.
     */
    val entriesPagingDataFlow: Flow<PagingData<ChatFeedItem>> = EntriesFlow(
        flowOf(PagingData.from(entries.map { ChatFeedItem.EntryItem.ConversationEntryItem(it) }))
    )

    // Marks every entry whose content type differs from the one of the entry before it.
    private class EntriesFlow(
        private val flow: Flow<PagingData<ChatFeedItem.EntryItem.ConversationEntryItem>>
    ) : Flow<PagingData<ChatFeedItem>> {
        // Collection goes straight to the wrapped flow. Each page it emits is adapted by
        // MappedCollector before it reaches the downstream collector.
        override suspend fun collect(collector: FlowCollector<PagingData<ChatFeedItem>>) {
            flow.collect(MappedCollector(collector))
        }

        // Adapts a collector of the wider ChatFeedItem type so it can receive pages of
        // ConversationEntryItem.
        private class MappedCollector(private val collector: FlowCollector<PagingData<ChatFeedItem>>) :
            FlowCollector<PagingData<ChatFeedItem.EntryItem.ConversationEntryItem>> {

            /**
             * This emits exactly one page for each page received, with no buffering.
             */
            override suspend fun emit(value: PagingData<ChatFeedItem.EntryItem.ConversationEntryItem>) {
                // insertSeparators calls the lambda for each adjacent pair. previous is null for
                // the first item, so that item is compared against null. current is null after the
                // last item, which the safe call skips. The lambda always returns null, so no
                // separators are added. It is used only to set the flag, and it widens the page
                // type to ChatFeedItem.
                val mappedValue: PagingData<ChatFeedItem> = value.insertSeparators { previous, current ->
                    current?.setContentTypeChanged(current.contentType != previous?.contentType)
                    null
                }
                collector.emit(mappedValue)
            }
        }
    }

    /**
     * This is a separate entry with its own ids and the current time, not an element of entries.
     */
    val firstEntry: ConversationEntry = createDefaultEntry()

    /**
     * text feeds only the default StaticContentMessage. When a caller passes message, the shown
     * content comes from that message instead. Every call creates new random ids, so two calls
     * with the same arguments still give different entries.
     */
    fun createDefaultEntry(
        text: String = "Hello world! Hello New Line!",
        timestamp: Long = Date().time,
        isLocal: Boolean = false,
        status: ConversationEntryStatus = ConversationEntryStatus.Sent,
        message: Message = Message.StaticContentMessage(
            UUID.randomUUID().toString(),
            null,
            StaticContentFormat.TextFormat(text)
        )
    ) = createEntry(text, timestamp, isLocal, status, message)

    @Suppress("LongParameterList")
    private fun createEntry(
        text: String,
        timestamp: Long,
        isLocal: Boolean,
        status: ConversationEntryStatus,
        abstractMessage: Message,
    ): CoreConversationEntry {
        // The sender is always named "John Doe" with role "Agent". Its subject "sub" differs from
        // the "sub1" of the participants list. isLocal decides which side the entry belongs to.
        // The entry id, the payload id and the final string id are each freshly generated.
        return CoreConversationEntry(
            "John Doe",
            UUID.randomUUID(),
            CoreParticipant("sub", isLocal, role = "Agent", displayName = "John Doe"),
            EntryPayload.MessagePayload(
                UUID.randomUUID().toString(),
                abstractMessage,
            ),
            ConversationEntryType.Message,
            UUID.randomUUID().toString(),
            date = timestamp,
            status = status
        )
    }

    /**
     * This builds a form with three single-input sections. Their ids are "0", "1" and "2", taken
     * from the map index, and each one is a multiline text input.
     */
    val formEntry: ConversationEntry = createDefaultEntry(
        message = Message.FormMessage(
            UUID.randomUUID().toString(), null,
            FormFormat.InputsFormat(
                header = TitleItem.DefaultTitleItem("Test Title"),
                subHeader = TitleItem.DefaultTitleItem("Test Message"),
                inputSections = (0 until 3).map {
                    InputSection.SingleInputSection(
                        input = Input.TextInput(
                            it.toString(),
                            TitleItem.DefaultTitleItem(title = "title"),
                            inputType = Input.TextInput.TextInputType.Multiline
                        )
                    )
                }
            )
        )
    )

    /**
     * This and transferRoutingResult differ only in RoutingType. Both report no failure and have
     * an empty string field.
     */
    private val initialRoutingResult = EntryPayload.RoutingResultPayload(
        "id",
        "recordId",
        RoutingFailureType.None,
        RoutingType.Initial,
        "",
        EstimatedWaitTime(true, 999)
    )

    private val transferRoutingResult = EntryPayload.RoutingResultPayload(
        "id",
        "recordId",
        RoutingFailureType.None,
        RoutingType.Transfer,
        "",
        EstimatedWaitTime(true, 999)
    )

    /**
     * The text has three embedded line breaks, so previews exercise both wrapping and explicit new
     * lines.
     */
    const val longText =
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt" +
            " ut labore et dolore magna aliqua. Ut enim \nad minim veniam, quis nostrud exercitation " +
            "ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in " +
            "\nreprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat " +
            "cupidatat non proident, \nsunt in culpa qui officia deserunt mollit anim id est laborum."

    /**
     * The input is optional, allows at most 10 characters and uses the email content type.
     */
    val textInput = Input.TextInput(
        "id1", TitleItem.DefaultTitleItem(
            "fake title"
        ),
        required = false,
        placeholder = "fake placeholder",
        inputPrefix = "fake prefix",
        maxLength = 10,
        contentType = Input.TextInput.TextContentType.EmailAddress
    ).apply {
        // value is set after construction because it is a mutable property and not a constructor
        // argument here, so the input starts empty.
        value = ""
    }

    /**
     * This field is required and starts with empty userInput, so validate reports RequiredField
     * until text is entered.
     */
    val preChatField = object : PreChatField {
        override val name: String
            get() = "Name"
        override val order: Int
            get() = 1
        override val labels: PreChatLabels = PreChatLabels("Display")
        override val type: PreChatFieldType
            get() = PreChatFieldType.Text
        override val required: Boolean
            get() = true
        override val maxLength: Int
            get() = 25
        override var userInput: String = ""
        override var errorType: PreChatErrorType = PreChatErrorType.None
        override var isEditable: Boolean = true
        override var isHidden: Boolean = false

        override fun describeContents(): Int {
            TODO("Not yet implemented")
        }

        // This checks only that a required field has input, and ignores maxLength. For example, ""
        // gives RequiredField, while "A" or a 40-character string gives None.
        override fun validate(): PreChatErrorType {
            return if (required && userInput.isEmpty()) {
                PreChatErrorType.RequiredField
            } else {
                PreChatErrorType.None
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            TODO("Not yet implemented")
        }
    }

    /**
     * This field is also required, but userInput starts as the non-empty "None", so validate
     * passes from the start.
     */
    val choiceListField = object : ChoiceListField {
        override val choiceListId: String
            get() = "Example Choice"
        override val name: String
            get() = "Example Choice"
        override val order: Int
            get() = 1
        override val labels: PreChatLabels = PreChatLabels("Example Choice")
        override val type: PreChatFieldType
            get() = PreChatFieldType.ChoiceList
        override val required: Boolean
            get() = true
        override val maxLength: Int
            get() = 25
        override var userInput: String = "None"
        override var errorType: PreChatErrorType = PreChatErrorType.None
        override var isEditable: Boolean = true
        override var isHidden: Boolean = false
        // The choiceListId getter always returns the same constant, so the list id matches the
        // field's id. The three values carry indexes 0 to 2, and only the first has its boolean
        // argument set to true.
        override var choiceList: ChoiceList = ChoiceList(
            choiceListId,
            listOf(
                ChoiceListValue(0, "value1", "value1", true, "Choice 1"),
                ChoiceListValue(1, "value2", "value2", false, "Choice 2"),
                ChoiceListValue(2, "value3", "value3", false, "Choice 3"),
            )
        )

        override fun describeContents(): Int {
            TODO("Not yet implemented")
        }

        // This uses the same rule as preChatField. Any non-empty userInput, including the initial
        // "None", returns None.
        override fun validate(): PreChatErrorType {
            return if (required && userInput.isEmpty()) {
                PreChatErrorType.RequiredField
            } else {
                PreChatErrorType.None
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            TODO("Not yet implemented")
        }
    }

    val termsAndConditions = TermsAndConditions(
        enabled = true,
        required = true,
        label = "You agree to the [Privacy Policy](https://www.vendor.example) and [Terms of Use](https://www.google.com)"
    ).apply {
        // The markdown-style label is turned into spannableString once, at initialization, so
        // previews can show the formatted links without doing it again.
        spannableString = HtmlUtils.formatHtml(label)
    }

    /**
     * Both getters return the same shared payload instance on every call, so any change to it is
     * seen by every caller.
     */
    fun getInitialRoutingResult() = this.initialRoutingResult

    fun getTransferRoutingResult() = this.transferRoutingResult
}
