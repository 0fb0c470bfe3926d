/*
 * Checks that the configuration adapter reads the bundled JSON file into its three fields and
 * writes them back under their wire names. It also checks that a missing key fails.
 */
package com.salesforce.android.smi.core

import com.salesforce.android.smi.core.internal.adapters.ServiceUrlAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test

class CoreConfigurationJsonAdapterTest {
    /**
     * ServiceUrlAdapter is registered so that the Url value can become the URL-typed serviceAPI.
     */
    private val adapter = CoreConfigurationJsonAdapter(Moshi.Builder().add(ServiceUrlAdapter()).build())

    @Test
    fun readsTheConfigurationFileAndWritesTheThreeKeysBack() {
        // The resource is looked up relative to this class's package; the !! makes a missing file
        // fail the test at once.
        val json = javaClass.getResourceAsStream("configFile.json")!!.bufferedReader().readText()
        val config = adapter.fromJson(json)!!
        assertEquals(URL("https://clinician-support.my.salesforce-scrt.com"), config.serviceAPI)
        assertEquals("00D5f000000ABCD", config.organizationId)
        assertEquals("Clinician_Chat", config.developerName)
        // Property names differ from the keys (serviceAPI is written as Url), and the key order
        // must match exactly.
        assertEquals(
            """{"Url":"https://clinician-support.my.salesforce-scrt.com","OrganizationId":"00D5f000000ABCD","DeveloperName":"Clinician_Chat"}""",
            adapter.toJson(config)
        )
    }

    @Test(expected = JsonDataException::class)
    fun aMissingDeveloperNameIsRejected() {
        adapter.fromJson("""{"Url":"https://a.example","OrganizationId":"00D"}""")
    }
}
