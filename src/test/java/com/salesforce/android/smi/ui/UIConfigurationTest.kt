/*
 * Reads a core configuration from a bundled JSON resource and checks that UIConfiguration takes
 * its service URL, organisation id and developer name, keeps the conversation id, and carries its
 * own flags. It then checks that a Parcel round trip preserves them. The test runs under
 * Robolectric, which supplies a working android.os.Parcel.
 */
package com.salesforce.android.smi.ui

import android.os.Parcel
import com.salesforce.android.smi.core.CoreConfigurationJsonAdapter
import com.salesforce.android.smi.core.internal.adapters.ServiceUrlAdapter
import com.squareup.moshi.Moshi
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UIConfigurationTest {
    @Test
    fun takesTheConfigurationFileAndComesBackFromAParcel() {
        val json = javaClass.getResourceAsStream("/com/salesforce/android/smi/core/configFile.json")!!.bufferedReader().readText()
        // The generated core adapter is given a Moshi that has ServiceUrlAdapter registered. The
        // `!!` turns a resource that is missing or unparsable into an immediate failure.
        val core = CoreConfigurationJsonAdapter(Moshi.Builder().add(ServiceUrlAdapter()).build()).fromJson(json)!!
        val conversationId = UUID.randomUUID()

        val ui = UIConfiguration(core, conversationId)
        assertEquals(listOf(core.serviceAPI, core.organizationId, core.developerName), listOf(ui.serviceAPI, ui.organizationId, ui.developerName))
        assertEquals(conversationId, ui.getConversationId())
        // With no createConversationOnSubmit argument, the configuration creates the conversation
        // on submit. User verification comes from the core config, which is false in this
        // resource.
        assertTrue(ui.shouldCreateConversationOnSubmit())
        assertFalse(ui.isUserVerificationRequired)

        // This copy differs from ui only in verification and the submit flag, so the inequality
        // below shows that equality takes those fields into account.
        val verified = UIConfiguration(core.copy(isUserVerificationRequired = true), conversationId, createConversationOnSubmit = false)
        assertTrue(verified.isUserVerificationRequired)
        assertNotEquals(ui, verified)
        val parcel = Parcel.obtain()
        verified.writeToParcel(parcel, 0)
        // The read position must go back to 0 after writing; otherwise createFromParcel would
        // start at the end of the data.
        parcel.setDataPosition(0)
        val back = UIConfiguration.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(verified, back)
        // The false flag must be written to and read from the parcel, not reset to its default of
        // true.
        assertFalse(back.shouldCreateConversationOnSubmit())
    }
}
