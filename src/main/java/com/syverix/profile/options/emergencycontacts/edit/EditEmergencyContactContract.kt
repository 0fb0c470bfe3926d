/*
 * Defines the state and events for editing an emergency contact. State holds the loading and error
 * flags, the editable form, and the stored contact that the form is compared against. Events cover
 * user input, retrying, saving, screen tracking and initialization by contact id.
 */
package com.syverix.profile.options.emergencycontacts.edit

import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactRelationship

interface EditEmergencyContactContract {

    data class State(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val form: Form = Form(),
        val emergencyContactId: String? = null,
        val emergencyContact: EmergencyContact? = null
    ) {
        /**
         * True only when loading has finished and no error is set.
         */
        val isLoaded = !isLoading && !hasError

        /**
         * If emergencyContact is null, form.phone (a non-null String) differs from null, so the
         * result is true at once; the later clauses run only when the contact is non-null.
         */
        val hasFormChanged = form.phone != emergencyContact?.phone ||
            form.name != emergencyContact.name ||
            form.selectedRelationship != emergencyContact.relationship

        data class Form(
            val name: String = "",
            val phone: String = "",
            val selectedRelationship: EmergencyContactRelationship? = null,
            val availableRelationships: List<EmergencyContactRelationship> = emptyList(),
            val validation: ValidationException? = null
        )
    }

    sealed class Event {
        object OnTrackScreen : Event()
        object OnRetry : Event()
        object OnSaveClicked : Event()

        /**
         * Input events carry a validationKey together with the new value.
         */
        data class OnNameValueChanged(val value: String, val validationKey: String) : Event()
        data class OnPhoneValueChanged(val value: String, val validationKey: String) : Event()
        data class OnRelationshipSelected(
            val relationship: EmergencyContactRelationship,
            val validationKey: String
        ) : Event()

        data class OnInit(val id: String) : Event()

        /**
         * Subclasses extend Internal rather than Event directly, so the sealed-class rules on
         * where subclasses are declared do not apply to them.
         */
        abstract class Internal : Event()
    }
}
