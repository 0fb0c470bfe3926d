/*
 * Runs the remote-configuration API against a local MockWebServer. It checks that two calls build
 * the expected paths and queries and parse into the network DTOs. It also checks that a
 * configuration body without a timestamp fails to parse. The responses are queued up front, and
 * each call takes the next one.
 */
package com.salesforce.android.smi.network.internal.api.config

import com.salesforce.android.smi.core.data.domain.remoteConfiguration.DeploymentType
import com.salesforce.android.smi.network.internal.dto.response.businesshours.NetworkBusinessHours
import com.salesforce.android.smi.network.internal.dto.response.businesshours.NetworkBusinessHoursConfiguration
import com.salesforce.android.smi.network.internal.dto.response.businesshours.NetworkBusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkEmbeddedServiceConfig
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkRemoteConfiguration
import com.salesforce.android.smi.network.sdkMoshi
import com.squareup.moshi.JsonDataException
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RemoteConfigApiTest {
    private val server = MockWebServer()
    /**
     * Retrofit points at the mock server and parses with the SDK's Moshi, so the adapter rules are
     * tested along with the HTTP layer.
     */
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(MoshiConverterFactory.create(sdkMoshi()))
        .build()
        .create(RemoteConfigApi::class.java)

    /**
     * Shuts the server down after each test so its port and thread are released.
     */
    @After
    fun stop() = server.shutdown()

    @Test
    fun fetchesTheRemoteConfigurationAndTheBusinessHours() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"embeddedServiceConfig":{"name":"Clinician_Chat","deploymentType":"Mobile","version":3},"timestamp":1700000000000}"""
        ))
        server.enqueue(MockResponse().setBody(
            """{"businessHoursInfo":{"name":"Support","isActive":true,"businessHours":[{"startTime":1000,"endTime":2000},""" +
                """{"startTime":5000,"endTime":6000}]},"timestamp":1700000000500}"""
        ))
        server.enqueue(MockResponse().setBody("""{"embeddedServiceConfig":{"name":"Clinician_Chat","deploymentType":"Mobile"}}"""))

        assertEquals(
            NetworkRemoteConfiguration(NetworkEmbeddedServiceConfig("Clinician_Chat", DeploymentType.Mobile), 1700000000000),
            api.getRemoteConfiguration("Clinician_Chat", "00D5f000000ABCD")
        )
        // takeRequest returns requests in the order they arrived; the language value comes from
        // the device locale, so the expected path is built at run time.
        assertEquals(
            "/embeddedservice/v1/embedded-service-config?esConfigName=Clinician_Chat&orgId=00D5f000000ABCD&language=" +
                Locale.getDefault().toLanguageTag(),
            server.takeRequest().path
        )
        assertEquals(
            NetworkBusinessHoursConfiguration(
                NetworkBusinessHoursInfo("Support", true, listOf(NetworkBusinessHours(1000, 2000), NetworkBusinessHours(5000, 6000))),
                1700000000500
            ),
            api.getBusinessHours("00D5f000000ABCD", "Clinician_Chat")
        )
        // This call takes orgId first and esConfigName second, the reverse of
        // getRemoteConfiguration, and the query keeps that order.
        assertEquals("/embeddedservice/v1/businesshours?orgId=00D5f000000ABCD&esConfigName=Clinician_Chat", server.takeRequest().path)
        // A configuration without its timestamp is refused by the tree's adapter.
        assertThrows(JsonDataException::class.java) { runBlocking { api.getRemoteConfiguration("Clinician_Chat", "00D5f000000ABCD") } }
        // runBlocking returns its last expression, so Unit makes this test method return Unit;
        // JUnit 4 requires a test method with a void return.
        Unit
    }
}
