/*
 * Checks how the SDK's Moshi reads and writes conversation events and outgoing requests. An entry
 * event must parse into its response classes and serialise back to the identical JSON text, and a
 * bad conversation id must make parsing fail. Acknowledgement and typing requests carry a
 * conversation id in Kotlin but leave it out of their JSON. As a result, an acknowledgement read
 * back has a null id.
 */
package com.salesforce.android.smi.network.internal.dto

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.internal.dto.request.TypingStartedIndicatorRequest
import com.salesforce.android.smi.network.internal.dto.request.acknowledgement.AcknowledgementEntry
import com.salesforce.android.smi.network.internal.dto.request.acknowledgement.DeliveryAcknowledgeEntriesRequest
import com.salesforce.android.smi.network.internal.dto.request.acknowledgement.ReadAcknowledgeEntriesRequest
import com.salesforce.android.smi.network.internal.dto.response.ConversationEntryEventResponse
import com.salesforce.android.smi.network.internal.dto.response.ConversationEntrySerializedPayloadResponse
import com.salesforce.android.smi.network.sdkMoshi
import com.squareup.moshi.JsonDataException
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ConversationEventAdaptersTest {
    /**
     * sdkMoshi includes the UUID adapter, so the conversationId string parses to a UUID.
     */
    private val moshi = sdkMoshi()
    private val conversationId = UUID.fromString("3f2b8c1e-5d4a-4e7b-9c6d-1a2b3c4d5e6f")

    @Test
    fun anEntryEventParsesAndIsWrittenBackUnderItsWireNames() {
        // entryPayload is a JSON string that holds escaped JSON; the adapter keeps it as a raw
        // string and does not parse it.
        val json = """{"channelPlatformKey":"key-1","conversationId":"$conversationId","channelType":"EmbeddedMessaging",""" +
            """"conversationEntry":{"senderDisplayName":"Alice","sender":{"subject":"agent-7","isLocal":false,"role":"Agent",""" +
            """"displayName":"Alice"},"entryPayload":"{\"text\":\"On my way\"}","entryType":"Message","identifier":"entry-1",""" +
            """"clientTimestamp":1700000000000,"transcriptedTimestamp":1700000000500}}"""
        val adapter = moshi.adapter(ConversationEntryEventResponse::class.java)

        val event = adapter.fromJson(json)!!
        assertEquals(
            ConversationEntryEventResponse(
                "key-1", conversationId, "EmbeddedMessaging",
                ConversationEntrySerializedPayloadResponse(
                    "Alice", CoreParticipant("agent-7", false, "Agent", "Alice"), """{"text":"On my way"}""",
                    ConversationEntryType.Message, "entry-1", 1700000000000, 1700000000500
                )
            ),
            event
        )
        // The written text must equal the input exactly, so key order, escaping and the absence of
        // extra keys must all match.
        assertEquals(json, adapter.toJson(event))
        // Replacing only the id text with a value that is not a UUID makes parsing throw.
        assertThrows(JsonDataException::class.java) { adapter.fromJson(json.replace("$conversationId", "not-a-uuid")) }
    }

    @Test
    fun acknowledgementsAndTypingIndicatorsLeaveTheConversationIdOut() {
        val delivery = moshi.adapter(DeliveryAcknowledgeEntriesRequest::class.java)
        val deliveryJson = """{"acks":[{"conversationEntryId":"entry-1"},{"conversationEntryId":"entry-2"}]}"""
        // One entry has a conversation id and one does not; both are written with only
        // conversationEntryId, and the request's own conversation id is left out too.
        assertEquals(
            deliveryJson,
            delivery.toJson(DeliveryAcknowledgeEntriesRequest(listOf(AcknowledgementEntry("entry-1", conversationId), AcknowledgementEntry("entry-2")), conversationId))
        )
        assertEquals(listOf("entry-1", "entry-2"), delivery.fromJson(deliveryJson)!!.acks.map { it.conversationEntryId })

        val read = moshi.adapter(ReadAcknowledgeEntriesRequest::class.java)
        assertEquals("""{"conversationEntryId":"entry-3"}""", read.toJson(ReadAcknowledgeEntriesRequest("entry-3", conversationId)))
        // Nothing in the JSON supplies the conversation id, so it reads back as null.
        assertNull(read.fromJson("""{"conversationEntryId":"entry-3"}""")!!.conversationId)

        val typing = moshi.adapter(TypingStartedIndicatorRequest::class.java)
        // The conversation id passed first is not written; only id and entryType appear.
        assertEquals(
            """{"id":"typing-1","entryType":"TypingStartedIndicator"}""",
            typing.toJson(TypingStartedIndicatorRequest(conversationId, "typing-1"))
        )
        // Without an id the request gets a fresh UUID, as the constructor's default gives one.
        val stopped = typing.fromJson("""{"entryType":"TypingIndicator"}""")!!
        assertEquals(TypingStartedIndicatorRequest.EntryType.TypingIndicator, stopped.entryType)
        // Passing the id through UUID.fromString and back leaves it unchanged, so it is a
        // canonical UUID string.
        assertEquals(stopped.id, UUID.fromString(stopped.id).toString())
    }
}
