/*
 * Defines, as a sealed hierarchy, every analytics event the app can send, grouped by feature.
 * Fixed events are singleton objects whose name and properties never change. Events that need
 * runtime values are classes that build their property map in the constructor. Grouped families
 * pass a constant name up and vary only a property such as screen_name or button_name.
 * AnalyticsManager adds experiment properties and hands each event to every provider, which
 * reformats it; the companion holds the shared property keys.
 */
package com.syverix.analytics.provider.events

/**
 * Every event the app sends. An event has a [name] and a map of [properties]; the analytics
 * providers turn both into their own format. Families of events that differ only by the screen
 * or button share one name and carry the screen or button as a property.
 */
sealed class AnalyticsEvent(
    val name: String,
    val properties: Map<String, Any?> = emptyMap(),
) {

    /**
     * Credentialing events may carry properties; the singleton objects below send none of their
     * own, only what AnalyticsManager adds.
     */
    sealed class Credentialing(
        name: String,
        properties: Map<String, Any?> = emptyMap(),
    ) : AnalyticsEvent(name, properties) {
        /**
         * The sent name is the string argument, not the object name, so renaming an object leaves
         * what providers receive unchanged.
         */
        object AddSkillSkillTapped : Credentialing("add_skill_skill_tapped")
        object AddSkillsViewed : Credentialing("add_skills_viewed")
        object AddStateAddSuccess : Credentialing("add_state_add_success")
        object AddStateConfirmTapped : Credentialing("add_state_confirm_tapped")
        object AddStateStateTapped : Credentialing("add_state_state_tapped")
        object AddStatesViewed : Credentialing("add_states_viewed")
        object BackgroundCheckRequestTapped : Credentialing("background_check_request_tapped")
        object BackgroundCheckTapped : Credentialing("background_check_tapped")
        object BackgroundCheckWebViewLaunched : Credentialing("background_check_web_view_launched")
        object DrugScreenRequestTapped : Credentialing("drug_screen_request_tapped")
        object DrugScreenTappped : Credentialing("drug_screen_tapped")
        object DrugScreenWebViewLaunched : Credentialing("drug_screen_web_view_launched")
        object EditSkillsAddSkillTapped : Credentialing("edit_skills_add_skill_tapped")
        object EditSkillsDeletedSkill : Credentialing("edit_skills_deleted_skill")
        object EditSkillsEditConfirmTapped : Credentialing("edit_skills_edit_confirm_tapped")
        object EditSkillsEditTapped : Credentialing("edit_skills_edit_tapped")
        object EditSkillsViewed : Credentialing("edit_skills_viewed")
        object EditStatesAddStateTapped : Credentialing("edit_states_add_state_tapped")
        object EditStatesDeletedState : Credentialing("edit_states_deleted_state")
        object EditStatesEditConfirmTapped : Credentialing("edit_states_edit_confirm_tapped")
        object EditStatesEditTapped : Credentialing("edit_states_edit_tapped")
        object EditStatesViewed : Credentialing("edit_states_viewed")
        object HepBHelpTapped : Credentialing("hep_b_help_tapped")
        object LicensureHelpTapped : Credentialing("licensure_help_tapped")
        /**
         * At 43 characters, Firebase gets the first 31 characters plus an underscore and a hash
         * rather than the full name.
         */
        object NeededProfileCredentialsAddStateTapped : Credentialing("needed_profile_credentials_add_state_tapped")
        object ProfileHepBWaiverSubmitted : Credentialing("profile_hep_b_waiver_submitted")
        object ProfileHepBWaiverTapped : Credentialing("profile_hep_b_waiver_tapped")
        /**
         * At 43 characters this name exceeds Firebase's 40, so FirebaseAnalyticsApiProvider keeps
         * its first 31 characters and adds an underscore and an eight-digit hex hash.
         */
        object ProfileLicensureAddLicenseButtonTapped : Credentialing("profile_licensure_add_license_button_tapped")
        object ProfileLicensureCityFieldSet : Credentialing("profile_licensure_city_field_set")
        object ProfileLicensureDOBFieldSet : Credentialing("profile_licensure_dob_field_set")
        object ProfileLicensureDetailsTapped : Credentialing("profile_licensure_details_tapped")
        object ProfileLicensureErrorsTriggered : Credentialing("profile_licensure_errors_triggered")
        /**
         * Fifty characters long, and its first 31 match those of the jurisdiction-selection viewed
         * event below, so in Firebase the two differ only in their hash suffix.
         */
        object ProfileLicensureJurisdictionSelectionValueSet : Credentialing("profile_licensure_jurisdiction_selection_value_set")
        /**
         * At 47 characters, it shares its Firebase prefix with the value-set event above.
         */
        object ProfileLicensureJurisdictionSelectionViewed : Credentialing("profile_licensure_jurisdiction_selection_viewed")
        /**
         * At 44 characters, Firebase receives a shortened, hashed form, while Pendo receives the
         * full string.
         */
        object ProfileLicensureLicensingNumberFieldSet : Credentialing("profile_licensure_licensing_number_field_set")
        object ProfileLicensureSSNFieldSet : Credentialing("profile_licensure_ssn_field_set")
        object ProfileLicensureStreetFieldSet : Credentialing("profile_licensure_street_field_set")
        object ProfileLicensureSubmitButtonTapped : Credentialing("profile_licensure_submit_button_tapped")
        object ProfileLicensureTapped : Credentialing("profile_licensure_tapped")
        object ProfileLicensureUpdateButtonTapped : Credentialing("profile_licensure_update_button_tapped")
        /**
         * At 45 characters it is also hashed for Firebase; the shorter
         * profile_licensure_errors_triggered above fits and is sent as is.
         */
        object ProfileLicensureValidationErrorsTriggered : Credentialing("profile_licensure_validation_errors_triggered")
        object ProfileLicensureZipCodeFieldSet : Credentialing("profile_licensure_zip_code_field_set")
        object ProfileOAInsuranceExternalPolicySelected : Credentialing("profile_oa_insurance_external_policy_selected")
        /**
         * At 46 characters it is hashed for Firebase, while the sk_policy_submitted event below is
         * kept whole, since names up to the limit pass unchanged.
         */
        object ProfileOAInsuranceExternalPolicySubmitted : Credentialing("profile_oa_insurance_external_policy_submitted")
        object ProfileOAInsuranceSKPolicySelected : Credentialing("profile_oa_insurance_sk_policy_selected")
        /**
         * Exactly 40 characters, the Firebase limit, so it is sent unshortened.
         */
        object ProfileOAInsuranceSKPolicySubmitted : Credentialing("profile_oa_insurance_sk_policy_submitted")
        object ProfileOAInsuranceTapped : Credentialing("profile_oa_insurance_tapped")
        object ProfileW9Submitted : Credentialing("profile_w9_submitted")
        object ProfileW9Tapped : Credentialing("profile_w9_tapped")
        object ProofOfCoverageHelpTapped : Credentialing("proof_of_coverage_help_tapped")
        object SkillAddSuccess : Credentialing("skill_add_success")
        object W9SummaryHelpTapped : Credentialing("w9_summary_help_tapped")

        /**
         * Built per call: list_type holds the caller's string, which both providers send as text.
         */
        class DocumentsListViewed(listType: String) :
            Credentialing("documents_list_viewed", mapOf(PROPERTY_LIST_TYPE to listType))

        /**
         * The three document events share documentProperties, so all send document_name and
         * document_type under the same keys.
         */
        class DocumentsDocumentAddButtonTapped(documentName: String, documentType: String) :
            Credentialing("documents_document_add_button_tapped", documentProperties(documentName, documentType))

        /**
         * Exactly 40 characters, so Firebase receives this name whole.
         */
        class DocumentsDocumentReplaceButtonTapped(documentName: String, documentType: String) :
            Credentialing("documents_document_replace_button_tapped", documentProperties(documentName, documentType))

        class DocumentsDocumentUploaded(documentName: String, documentType: String) :
            Credentialing("documents_document_uploaded", documentProperties(documentName, documentType))
    }

    /**
     * Earnings events may carry properties; the two objects send none of their own.
     */
    sealed class Earnings(
        name: String,
        properties: Map<String, Any?> = emptyMap(),
    ) : AnalyticsEvent(name, properties) {
        /**
         * earnings_viewed is short enough to reach Firebase unchanged.
         */
        object EarningsViewed : Earnings("earnings_viewed")
        /**
         * At 43 characters, Firebase shortens it to 31 characters, an underscore and a hash.
         */
        object EarningsDeductionsAndFeesTooltipTapped : Earnings("earnings_deductions_and_fees_tooltip_tapped")

        /**
         * A row of the year, month or week tab was tapped; a null row means no row was picked.
         */
        class CellTapped(selectedTab: String, selectedRow: Int?) : Earnings(
            "earnings_cell_tapped",
            mapOf(PROPERTY_SELECTED_TAB to selectedTab, PROPERTY_SELECTED_ROW to selectedRow),
        )

        /**
         * month may be null; both providers drop a null property, so the event then carries
         * week_of only. Firebase sends a non-null month as a Long.
         */
        class WeekCellExpanded(weekOf: String, month: Int?) : Earnings(
            "earnings_week_cell_expanded",
            mapOf(PROPERTY_WEEK_OF to weekOf, PROPERTY_MONTH to month),
        )
    }

    /**
     * One event name covers every emergency-contacts action; the action goes in event_type from
     * the enum's value.
     */
    class EmergencyContacts(eventType: EmergencyContactsEventType) : AnalyticsEvent(
        "emergency_contacts",
        mapOf(PROPERTY_EVENT_TYPE to eventType.value),
    ) {
        /**
         * The value strings, not the constant names, are what is sent.
         */
        enum class EmergencyContactsEventType(val value: String) {
            EDIT_SCREEN_VIEWED("edit_screen_viewed"),
        }
    }

    /**
     * These groups take only a name, so their events carry no properties of their own.
     */
    sealed class IdentityVerification(name: String) : AnalyticsEvent(name) {
        /**
         * All four identity-verification names fit within 40 characters and are sent whole.
         */
        object CodeRequested : IdentityVerification("identity_verification_code_requested")
        object Success : IdentityVerification("identity_verification_success")
        object Failure : IdentityVerification("identity_verification_failure")
        object Viewed : IdentityVerification("identity_verification_viewed")
    }

    /**
     * Each name fits Firebase's 40-character limit and is sent unchanged.
     */
    sealed class NotificationsPrompt(name: String) : AnalyticsEvent(name) {
        object PushNotificationPromptViewed : NotificationsPrompt("push_notification_prompt_viewed")
        object PushNotificationPromptDismissed : NotificationsPrompt("push_notification_prompt_dismissed")
        object PushNotificationPromptOptedIn : NotificationsPrompt("push_notification_prompt_opted_in")
        object PushNotificationPromptSkipped : NotificationsPrompt("push_notification_prompt_skipped")
    }

    sealed class Onboarding(name: String) : AnalyticsEvent(name) {
        object DocumentUploaded : Onboarding("onboarding_document_uploaded")
        object LicenseAdded : Onboarding("onboarding_license_added")
        object SpecialtyAdded : Onboarding("onboarding_specialty_added")
    }

    /**
     * A step of onboarding was completed; the step is the [OnboardingActionEventType].
     */
    class OnboardingAction(eventType: OnboardingActionEventType) : AnalyticsEvent(
        "onboarding_action",
        mapOf(PROPERTY_ACTION_TYPE to eventType.value),
    ) {
        /**
         * action_type receives these lowercase strings; the constant names are only Kotlin
         * identifiers.
         */
        enum class OnboardingActionEventType(val value: String) {
            Dob("dob"),
            Hepb("hepb"),
            Licence("licence"),
            PaymentMethod("payment_method"),
            Skill("skill"),
            Specialty("specialty"),
            Ssn("ssn"),
            W9("w9"),
        }
    }

    /**
     * Its one event name, 35 characters long, passes to Firebase unchanged.
     */
    sealed class PreAccount(name: String) : AnalyticsEvent(name) {
        object AccountCreatedSuccess : PreAccount("pre_account_account_created_success")
    }

    /**
     * A button on a screen shown before the account exists; the button is a property.
     */
    sealed class PreAccountButtonTapped(buttonName: String) : AnalyticsEvent(
        "pre_account_button_tapped",
        mapOf(PROPERTY_BUTTON_NAME to buttonName),
    ) {
        /**
         * Every object below sends pre_account_button_tapped and varies only button_name; some
         * values, like create_account here, also appear as screen names in PreAccountScreen.
         */
        object CreateAccount : PreAccountButtonTapped("create_account")
        object DisciplineNotInYourAreaDone : PreAccountButtonTapped("discipline_not_in_your_area_done")
        /**
         * Firebase limits property values to 100 characters, well above this 51-character button
         * name, and the event name itself stays short.
         */
        object DisciplineSelectionHealthcareProfessionalSubmit : PreAccountButtonTapped("discipline_selection_healthcare_professional_submit")
        object DisciplineSelectionNext : PreAccountButtonTapped("discipline_selection_next")
        object DisciplineSelectionNotInHealthcareSubmit : PreAccountButtonTapped("discipline_selection_not_in_healthcare_submit")
        object DisciplineSelectionNotListedStudentSubmit : PreAccountButtonTapped("discipline_selection_not_listed_student_submit")
        object DisciplineSelectionNotListedSubmit : PreAccountButtonTapped("discipline_selection_not_listed_submit")
        object DisciplineSelectionStudentSubmit : PreAccountButtonTapped("discipline_selection_student_submit")
        object OpportunitiesContinue : PreAccountButtonTapped("opportunities_continue")
        object ShiftKeyNotInYourAreaDone : PreAccountButtonTapped("shift_key_not_in_your_area_done")
        object ThankYouForYourInterestDone : PreAccountButtonTapped("thank_you_for_your_interest_done")
    }

    /**
     * A screen shown before the account exists; the screen is a property.
     */
    sealed class PreAccountScreen(screenName: String) : AnalyticsEvent(
        "pre_account_screen_viewed",
        mapOf(PROPERTY_SCREEN_NAME to screenName),
    ) {
        /**
         * Every object below sends pre_account_screen_viewed with screen_name set to its string.
         */
        object CreateAccount : PreAccountScreen("create_account")
        object DisciplineNotInYourArea : PreAccountScreen("discipline_not_in_your_area")
        object DisciplineSelection : PreAccountScreen("discipline_selection")
        object DisciplineSelectionHealthcareProfessional : PreAccountScreen("discipline_selection_healthcare_professional")
        object DisciplineSelectionNotInHealthcare : PreAccountScreen("discipline_selection_not_in_healthcare")
        object DisciplineSelectionNotListed : PreAccountScreen("discipline_selection_not_listed")
        object DisciplineSelectionStudent : PreAccountScreen("discipline_selection_student")
        object Opportunities : PreAccountScreen("opportunities")
        object ShiftKeyNotInYourArea : PreAccountScreen("shift_key_not_in_your_area")
        object ThankYouForYourInterest : PreAccountScreen("thank_you_for_your_interest")
    }

    /**
     * Profile events may carry properties; only ProfilePaymentMethodViewed sets any.
     */
    sealed class Profile(
        name: String,
        properties: Map<String, Any?> = emptyMap(),
    ) : AnalyticsEvent(name, properties) {
        /**
         * The direct-deposit objects have no properties of their own, so they carry only whatever
         * experiment properties AnalyticsManager adds.
         */
        object DirectDepositEditTapped : Profile("direct_deposit_edit_tapped")
        object DirectDepositSaveConfirmed : Profile("direct_deposit_save_confirmed")
        object DirectDepositSaveTapped : Profile("direct_deposit_save_tapped")
        object DirectDepositViewed : Profile("direct_deposit_viewed")
        object ForgotPasswordSuccess : Profile("forgot_password_success")
        object ProfileEmailAddressUpdated : Profile("profile_email_address_updated")
        object ProfileMailingAddressUpdated : Profile("profile_mailing_address_updated")
        object ProfilePhoneNumberUpdated : Profile("profile_phone_number_updated")
        object SetPaymentMethodAsActiveTapped : Profile("set_payment_method_as_active_tapped")
        object SwitchToDirectDepositHelpTapped : Profile("switch_to_direct_deposit_help_tapped")
        object SwitchToPaycardHelpTapped : Profile("switch_to_paycard_help_tapped")

        /**
         * The payment method's kind (its class name, e.g. DirectDeposit or PayCard) is sent,
         * never its account details.
         */
        class ProfilePaymentMethodViewed(paymentMethod: Any?) : Profile(
            "profile_payment_method_viewed",
            mapOf(PROPERTY_PAYMENT_METHOD to paymentMethod?.let { it::class.java.simpleName }),
        )
    }

    /**
     * All five names start with the same 31 characters, registration_professional_info_. The three
     * longer than 40 are told apart in Firebase only by their hash suffix, while dismissed and
     * viewed are sent whole.
     */
    sealed class RegistrationStepTwo(name: String) : AnalyticsEvent(name) {
        /**
         * At 53 characters, Firebase keeps only the shared 31-character prefix and appends an
         * underscore and a hash.
         */
        object RegistrationProfessionalInfoContinueButtonTapped : RegistrationStepTwo("registration_professional_info_continue_button_tapped")
        /**
         * Exactly 40 characters, so unlike its longer siblings it reaches Firebase unshortened.
         */
        object RegistrationProfessionalInfoDismissed : RegistrationStepTwo("registration_professional_info_dismissed")
        object RegistrationProfessionalInfoSpecialtyValueSet : RegistrationStepTwo("registration_professional_info_specialty_value_set")
        object RegistrationProfessionalInfoSpecialtyViewed : RegistrationStepTwo("registration_professional_info_specialty_viewed")
        object RegistrationProfessionalInfoViewed : RegistrationStepTwo("registration_professional_info_viewed")
    }

    /**
     * Of these, validation_errors_triggered (50 characters) and submit_button_tapped (43) exceed
     * 40 and are hashed in Firebase; the rest are sent whole.
     */
    sealed class RegistrationStepThree(name: String) : AnalyticsEvent(name) {
        object RegistrationLicensureDOBFieldSet : RegistrationStepThree("registration_licensure_dob_field_set")
        object RegistrationLicensureErrorsTriggered : RegistrationStepThree("registration_licensure_errors_triggered")
        object RegistrationLicensureSSNFieldSet : RegistrationStepThree("registration_licensure_ssn_field_set")
        object RegistrationLicensureScreenViewed : RegistrationStepThree("registration_licensure_screen_viewed")
        object RegistrationLicensureSubmitButtonTapped : RegistrationStepThree("registration_licensure_submit_button_tapped")
        object RegistrationLicensureValidationErrorsTriggered : RegistrationStepThree("registration_licensure_validation_errors_triggered")
    }

    /**
     * Only documents_viewed, at 41 characters, crosses Firebase's limit, by one, and is shortened
     * and hashed.
     */
    sealed class ShiftDetail(name: String) : AnalyticsEvent(name) {
        object OrientationConfirmTapped : ShiftDetail("shift_detail_orientation_confirm_tapped")
        object OrientationDismissed : ShiftDetail("shift_detail_orientation_dismissed")
        object OrientationDocumentsViewed : ShiftDetail("shift_detail_orientation_documents_viewed")
        object OrientationDoneTapped : ShiftDetail("shift_detail_orientation_done_tapped")
    }

    /**
     * first_to_know_button_tapped (47 characters) and alternate_zip_code_tapped (45) exceed 40;
     * the other names here fit.
     */
    sealed class SignUp(name: String) : AnalyticsEvent(name) {
        object SignUpHomeBaseManualZipEntry : SignUp("sign_up_home_base_manual_zip_entry")
        object SignUpHomeBaseSearchResultTapped : SignUp("sign_up_home_base_search_result_tapped")
        object SignUpHomeBaseSearchViewed : SignUp("sign_up_home_base_search_viewed")
        object SignUpHomeBaseValueSet : SignUp("sign_up_home_base_value_set")
        object SignUpNotInAreaAlternateZipCodeTapped : SignUp("sign_up_not_in_area_alternate_zip_code_tapped")
        object SignUpNotInAreaDismissed : SignUp("sign_up_not_in_area_dismissed")
        object SignUpNotInAreaFirstToKnowButtonTapped : SignUp("sign_up_not_in_area_first_to_know_button_tapped")
        object SignUpNotInAreaViewed : SignUp("sign_up_not_in_area_viewed")
        object SignUpScreenDismissed : SignUp("sign_up_screen_dismissed")
        object SignUpScreenViewed : SignUp("sign_up_screen_viewed")
    }

    /**
     * A button on the skills and experience screens; the screen and the button are properties.
     */
    sealed class SkillsExperienceButtonTapped(screenName: String, buttonName: String) : AnalyticsEvent(
        "skills_experience_button_tapped",
        mapOf(PROPERTY_SCREEN_NAME to screenName, PROPERTY_BUTTON_NAME to buttonName),
    ) {
        /**
         * Uses the same string as both the screen name and the button name.
         */
        object EnhanceYourProfile : SkillsExperienceButtonTapped("enhance_your_profile", "enhance_your_profile")

        /**
         * Each nested group fixes screen_name and leaves button_name to its objects, so
         * EMRChecklist.Save and SkillsChecklist.Save both send save and differ only by
         * screen_name.
         */
        sealed class EMRChecklist(buttonName: String) :
            SkillsExperienceButtonTapped("electronic_medical_record_checklist", buttonName) {
            /**
             * Sends button_name save with screen_name electronic_medical_record_checklist.
             */
            object Save : EMRChecklist("save")
            object X : EMRChecklist("x")
        }

        /**
         * The screen string here matches SkillsExperienceScreen.SkillsAddExperience, so views and
         * taps on one screen carry the same screen_name value.
         */
        sealed class SkillsAddExperience(buttonName: String) :
            SkillsExperienceButtonTapped("skills_add_experience", buttonName) {
            object AddPreviousExperience : SkillsAddExperience("add_previous_experience")
            object PresentToggleOff : SkillsAddExperience("present_toggle_off")
            object PresentToggleOn : SkillsAddExperience("present_toggle_on")
            object Save : SkillsAddExperience("save")
        }

        sealed class SkillsChecklist(buttonName: String) :
            SkillsExperienceButtonTapped("skills_checklist", buttonName) {
            object Save : SkillsChecklist("save")
            object X : SkillsChecklist("x")
        }

        /**
         * Toggle on and toggle off are separate objects, so the direction travels in button_name
         * rather than in another property.
         */
        sealed class SkillsDetails(buttonName: String) :
            SkillsExperienceButtonTapped("skills_details", buttonName) {
            object Delete : SkillsDetails("delete")
            object EditPencil : SkillsDetails("edit_pencil")
            object PrimarySkillToggleOff : SkillsDetails("primary_skill_toggle_off")
            object PrimarySkillToggleOn : SkillsDetails("primary_skill_toggle_on")
        }

        /**
         * Apart from edit_pencil, which SkillsDetails also sends, its button names appear in no
         * other group.
         */
        sealed class SkillsPage(buttonName: String) :
            SkillsExperienceButtonTapped("skills_page", buttonName) {
            object AddSkill : SkillsPage("add_skill")
            object DeleteSkill : SkillsPage("delete_skill")
            object EMRExperience : SkillsPage("emr_experience")
            object EditPencil : SkillsPage("edit_pencil")
            /**
             * Sends button_name skill, distinct from add_skill and delete_skill above.
             */
            object Skill : SkillsPage("skill")
        }
    }

    /**
     * A skills and experience screen was shown; the screen is a property.
     */
    sealed class SkillsExperienceScreen(screenName: String) : AnalyticsEvent(
        "skills_experience_screen_viewed",
        mapOf(PROPERTY_SCREEN_NAME to screenName),
    ) {
        /**
         * These screen strings are the same ones the SkillsExperienceButtonTapped groups use, so a
         * screen's views and taps carry the same screen_name value.
         */
        object ElectronicMedicalRecordChecklist : SkillsExperienceScreen("electronic_medical_record_checklist")
        object SkillsAddExperience : SkillsExperienceScreen("skills_add_experience")
        object SkillsChecklist : SkillsExperienceScreen("skills_checklist")
        object SkillsDetails : SkillsExperienceScreen("skills_details")
        object SkillsPage : SkillsExperienceScreen("skills_page")
    }

    /**
     * AnalyticsEvent is not a data class, so without this override events would print as class
     * name and hash code.
     */
    override fun toString(): String = "AnalyticsEvent(name=$name, properties=$properties)"

    /**
     * These keys reach Firebase through the same name cleaning as event names; all are short
     * lowercase snake case, so they pass unchanged.
     */
    companion object {
        const val PROPERTY_ACTION_TYPE = "action_type"
        /**
         * Used by PreAccountButtonTapped and SkillsExperienceButtonTapped; the button string is
         * sent as a text value.
         */
        const val PROPERTY_BUTTON_NAME = "button_name"
        const val PROPERTY_DOCUMENT_NAME = "document_name"
        const val PROPERTY_DOCUMENT_TYPE = "document_type"
        const val PROPERTY_EVENT_TYPE = "event_type"
        const val PROPERTY_LIST_TYPE = "list_type"
        const val PROPERTY_MONTH = "month"
        /**
         * Set to the payment method's class simple name, or null when there is no payment method.
         */
        const val PROPERTY_PAYMENT_METHOD = "payment_method"
        /**
         * Shared by PreAccountScreen, SkillsExperienceScreen and SkillsExperienceButtonTapped, so
         * one key covers viewed and tapped events alike.
         */
        const val PROPERTY_SCREEN_NAME = "screen_name"
        /**
         * Holds an Int or null; Firebase converts the Int to Long, and both providers drop a null.
         */
        const val PROPERTY_SELECTED_ROW = "selected_row"
        const val PROPERTY_SELECTED_TAB = "selected_tab"
        const val PROPERTY_WEEK_OF = "week_of"

        /**
         * Private to the hierarchy; the three document events build their maps through it.
         */
        private fun documentProperties(documentName: String, documentType: String) = mapOf(
            PROPERTY_DOCUMENT_NAME to documentName,
            PROPERTY_DOCUMENT_TYPE to documentType,
        )
    }
}
