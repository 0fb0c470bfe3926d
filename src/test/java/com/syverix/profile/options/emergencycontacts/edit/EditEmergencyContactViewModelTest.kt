package com.syverix.profile.options.emergencycontacts.edit

import android.os.Looper
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.usecase.SendEmergencyContactsAnalyticsEventUseCase
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.profile.emergencycontacts.AddEmergencyContact
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactRelationship
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactsConfig
import com.syverix.coredomain.model.profile.emergencycontacts.UpdateEmergencyContact
import com.syverix.coredomain.repository.profile.UserEmergencyContactsConfigRepository
import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository
import com.syverix.coredomain.usecase.profile.GetEmergencyContactRelationshipUseCase
import com.syverix.coredomain.usecase.profile.GetEmergencyContactUseCase
import com.syverix.coredomain.usecase.profile.UpdateEmergencyContactUseCase
import com.syverix.experimentation.domain.ExperimentationStub
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.options.emergencycontacts.edit.EditEmergencyContactContract.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditEmergencyContactViewModelTest {

    private val friend = EmergencyContactRelationship("friend", "Friend")
    private val spouse = EmergencyContactRelationship("spouse", "Spouse")
    private val contact = EmergencyContact(id = "c1", name = "Ann Lee", phone = "5125550100", relationship = friend)

    private val refusal = ValidationException(
        validationMessage = "The given data was invalid.",
        fields = listOf(
            ValidationException.Field("name", listOf("The name is too short.")),
            ValidationException.Field("phone", listOf("The phone is invalid.")),
        ),
    )

    private val updates = mutableListOf<Pair<String, UpdateEmergencyContact>>()

    private val contacts = object : UserEmergencyContactsRepository {
        override suspend fun addEmergencyContact(value: AddEmergencyContact) = error("not used")
        override suspend fun getEmergencyContacts(): List<EmergencyContact> = listOf(contact)
        override suspend fun getEmergencyContact(id: String): EmergencyContact = contact.also { check(id == it.id) }
        override suspend fun updateEmergencyContact(id: String, value: UpdateEmergencyContact) {
            updates += id to value
            throw refusal
        }
        override suspend fun deleteEmergencyContact(id: String) = error("not used")
    }

    private val config = object : UserEmergencyContactsConfigRepository {
        override suspend fun getEmergencyContactsConfig() = EmergencyContactsConfig(listOf(friend, spouse), maxContacts = 3)
    }

    private object OnMain : DispatcherProvider {
        override fun io(): CoroutineDispatcher = Dispatchers.Main
        override fun main(): CoroutineDispatcher = Dispatchers.Main
        override fun default(): CoroutineDispatcher = Dispatchers.Main
    }

    private val viewModel = EditEmergencyContactViewModel(
        OnMain,
        GetEmergencyContactUseCase(contacts),
        UpdateEmergencyContactUseCase(contacts),
        GetEmergencyContactRelationshipUseCase(config),
        SendEmergencyContactsAnalyticsEventUseCase(AnalyticsManager(emptyList(), ExperimentationStub())),
    )

    private fun send(event: Event) {
        viewModel.push(event)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the loaded contact fills the form and only an edit marks it changed`() {
        send(Event.OnInit("c1"))

        val loaded = viewModel.state.value
        assertTrue(loaded.isLoaded)
        assertEquals("Ann Lee", loaded.form.name)
        assertEquals(friend, loaded.form.selectedRelationship)
        assertEquals(listOf(friend, spouse), loaded.form.availableRelationships)
        assertFalse(loaded.hasFormChanged)

        send(Event.OnRelationshipSelected(spouse, Field.RELATIONSHIP.validationKey))
        assertTrue(viewModel.state.value.hasFormChanged)
    }

    @Test
    fun `a refused save keeps the backend errors until each field is edited`() {
        send(Event.OnInit("c1"))
        send(Event.OnNameValueChanged("A", Field.NAME.validationKey))
        send(Event.OnSaveClicked)

        assertEquals(listOf("c1" to UpdateEmergencyContact("A", "5125550100", friend)), updates)
        val refused = viewModel.state.value
        assertFalse(refused.isLoading)
        assertEquals(refusal, refused.form.validation)

        send(Event.OnNameValueChanged("Anna", Field.NAME.validationKey))

        val validation = viewModel.state.value.form.validation!!
        assertNull(validation.findMessages(Field.NAME.validationKey))
        assertEquals("The phone is invalid.", validation.findMessages(Field.PHONE.validationKey))
    }
}
