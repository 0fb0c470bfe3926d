/*
 * Runs UserEmergencyContactsRepositoryImpl against a MockWebServer through a real Retrofit client
 * with Gson and NetworkResponseCallAdapterFactory. The requests sent and the error bodies parsed
 * are therefore the repository's own. The user id in each path comes from AccountCache, which each
 * test fills before calling, and each response is queued before the call that consumes it. Error
 * statuses reach the caller as exceptions: validation errors become ValidationException, and an
 * alert becomes a plain DomainException. With no cached account, IllegalStateException is thrown
 * before anything is sent.
 */
package com.syverix.coredata.repository.profile

import com.google.gson.Gson
import com.syverix.coredata.data.networking.api.profile.EmergencyContactsApi
import com.syverix.coredata.model.profile.mapper.AddEmergencyContactDtoMapper
import com.syverix.coredata.model.profile.mapper.EmergencyContactMapper
import com.syverix.coredata.model.profile.mapper.UpdateEmergencyContactDtoMapper
import com.syverix.coredata.repository.account.AccountCache
import com.syverix.coredomain.exceptions.DomainException
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.model.profile.emergencycontacts.AddEmergencyContact
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactRelationship
import com.syverix.networking.common.retrofit.NetworkResponseCallAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UserEmergencyContactsRepositoryImplTest {

    private val server = MockWebServer()
    /**
     * JUnit makes a new instance per test, so each test starts with an empty cache and no account
     * carries over.
     */
    private val accountCache = AccountCache()
    private lateinit var repository: UserEmergencyContactsRepositoryImpl

    private val contact = AddEmergencyContact("Ann Lee", "5550100100", EmergencyContactRelationship("spouse", "Spouse"))

    @Before
    fun setUp() {
        // The server must be running before its URL can serve as the base URL. It is started and
        // shut down around every test.
        server.start()
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(NetworkResponseCallAdapterFactory())
            .build()
            .create(EmergencyContactsApi::class.java)
        // The mappers are real, so the request body and the mapping of the response are checked
        // end to end.
        repository = UserEmergencyContactsRepositoryImpl(
            api, EmergencyContactMapper(), AddEmergencyContactDtoMapper(), UpdateEmergencyContactDtoMapper(), accountCache,
        )
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun `an add the server accepts posts the contact for the cached user`() = runBlocking {
        accountCache.save(OnboardingAccount(id = 42, email = "ann@example.com"))
        // A 201 with no body is enough for the add to finish without throwing.
        server.enqueue(MockResponse().setResponseCode(201))

        repository.addEmergencyContact(contact)

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/credentialing/api/v2/users/42/emergency_contacts", request.path)
        // The relationship object is sent as its first value, "spouse"; its display text "Spouse"
        // is not part of the body.
        assertEquals("""{"name":"Ann Lee","phone":"5550100100","relationship":"spouse"}""", request.body.readUtf8())
    }

    @Test
    fun `a rejected add throws the server's validation errors`() = runBlocking {
        accountCache.save(OnboardingAccount(id = 42, email = "ann@example.com"))
        server.enqueue(
            MockResponse().setResponseCode(422).setBody(
                """{"message":"The given data was invalid.","validation_errors":{"phone":["The phone is invalid."]}}"""
            )
        )

        try {
            repository.addEmergencyContact(contact)
            fail("expected a ValidationException")
        } catch (e: ValidationException) {
            assertEquals("The given data was invalid.", e.validationMessage)
            // With a single message for the field, findMessages returns exactly that message.
            assertEquals("The phone is invalid.", e.findMessages("phone"))
        }
    }

    @Test
    fun `a refused delete with an alert throws a DomainException carrying the alert`() = runBlocking {
        accountCache.save(OnboardingAccount(id = 7, email = "ann@example.com"))
        server.enqueue(
            MockResponse().setResponseCode(409).setBody("""{"alert":{"headline":"Cannot delete","message":"Keep one contact."}}""")
        )

        try {
            repository.deleteEmergencyContact("3")
            fail("expected a DomainException")
        } catch (e: DomainException) {
            // A plain DomainException is expected, and the check rules out the ValidationException
            // subclass.
            assertTrue(e !is ValidationException)
            assertEquals("Cannot delete", e.alert.headline)
            assertEquals("Keep one contact.", e.alert.message)
        }
        // The request was still sent despite the error. Its path uses the cached user 7 and the
        // contact id "3" as given.
        assertEquals("/credentialing/api/v2/users/7/emergency_contacts/3", server.takeRequest().path)
    }

    @Test
    fun `without a cached account nothing is sent`() = runBlocking {
        try {
            repository.addEmergencyContact(contact)
            fail("expected an IllegalStateException")
        } catch (e: IllegalStateException) {
            assertEquals("User not initialized", e.message)
        }
        // No request reached the server, so the cached account is checked before any call is made.
        assertEquals(0, server.requestCount)
    }
}
