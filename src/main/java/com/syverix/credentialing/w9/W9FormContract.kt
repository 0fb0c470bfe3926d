/*
 * Defines the immutable states and the input events of a multi-step W-9 form that branches after
 * the type choice into an individual path, a single-member LLC path and a business or LLC path.
 * Each step state stores the step before it and builds formData by copying that step's formData
 * with its own fields, so the W9Data gathered so far flows forward from w9DataEmpty through the
 * chain. The stored previous state keeps the data as it stood before the current step. stepIndex
 * and stepCount place each state within its path. Events carry user input and load results.
 */
package com.syverix.credentialing.w9

import com.syverix.coredomain.model.common.State as ShiftKeyState
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.Coordinates
import com.syverix.credentialing.domain.model.w9.W9Data
import com.syverix.credentialing.domain.model.w9.W9LlcTaxClassification
import com.syverix.credentialing.domain.model.w9.W9TaxClassification
import com.syverix.credentialing.domain.model.w9.W9Type
import com.syverix.credentialing.w9.model.IndividualNumber
import com.syverix.credentialing.w9.model.W9FormStep
import java.time.LocalDate

interface W9FormContract {

  /**
   * The domain State type is imported as ShiftKeyState so it does not clash with this sealed
   * class; every config list and every address state field use that domain type.
   */
  sealed class State : W9FormStep {
    /**
     * Each subclass sets this in its class body when the object is built, so it is not a
     * constructor property: it takes no part in data-class equality or copy parameters, and is
     * recomputed whenever copy builds a new instance.
     */
    abstract val formData: W9Data

    /**
     * Entry state; choice stays null until a type is picked.
     */
    data class TypeChoice(
      val config: List<ShiftKeyState>,
      val choice: W9Type? = null
    ) : State() {
      override val stepIndex = 0
      override val stepCount = 4
      /**
       * Because this is always the empty data, every path starts from w9DataEmpty.
       */
      override val formData = w9DataEmpty
    }

    // Individual
    sealed class Individual : State() {
      override val stepCount = 4

      data class Name(
        val previous: TypeChoice,
        val config: List<ShiftKeyState>,
        override val name: String = ""
      ) : Individual(),
          W9FormStep.Name {
        override val stepIndex = 1
        /**
         * Setting both classifications to null means the individual path's data never carries a
         * tax classification, whatever the type-choice step held.
         */
        override val formData =
            previous.formData.copy(fullName = name, taxClassification = null, llcTaxClassification = null)
      }

      data class Address(
        val previous: Name,
        val config: List<ShiftKeyState>,
        override val street: String = "",
        override val unit: String = "",
        override val city: String = "",
        override val state: ShiftKeyState? = null,
        override val zip: String = ""
      ) : Individual(),
          W9FormStep.Address {
        override val stepIndex = 2
        /**
         * The config list passed along each step is exposed here as the states the address step
         * can offer.
         */
        override val availableStates = config
        /**
         * The defaults turn the empty data's null unit into "", so an untouched unit field is
         * stored as "" from this step on.
         */
        override val formData =
            previous.formData.copy(street = street, unit = unit, city = city, state = state, zip = zip)
      }

      /**
       * Holds its own street text beside the wrapped address; formData is the address's data
       * unchanged, so typed street text reaches formData only once a new Address is built.
       */
      data class AddressSuggestions(
        val address: Address,
        override val street: String,
        override val suggestions: List<AddressSuggestion>?
      ) : Individual(),
          W9FormStep.AddressSuggestions {
        /**
         * Shares the address step's index, so showing suggestions does not move the position.
         */
        override val stepIndex = 2
        override val formData = address.formData
      }

      data class Signature(
        val previous: Address,
        override val isLoading: Boolean = false,
        override val signature: String = "",
        override val signatureDate: LocalDate = LocalDate.now()
      ) : Individual(),
          W9FormStep.Signature {
        /**
         * Equal to stepCount, marking this as the last step of the individual path.
         */
        override val stepIndex = 4
        /**
         * Only the signature string enters formData; signatureDate and isLoading stay on the
         * state.
         */
        override val formData = previous.formData.copy(signature = signature)
      }
    }

    // Single Member LLC
    sealed class SingleMember : State() {
      override val stepCount = 5

      data class NumberChoice(
        val previous: TypeChoice,
        val config: List<ShiftKeyState>,
        val choice: IndividualNumber? = null
      ) : SingleMember() {
        override val stepIndex = 1
        /**
         * Clears both classifications, as the individual path does, so this path's data carries
         * none.
         */
        override val formData =
            previous.formData.copy(taxClassification = null, llcTaxClassification = null)
      }

      data class Name(
        val previous: SingleMember,
        val config: List<ShiftKeyState>,
        override val name: String = ""
      ) : SingleMember(),
          W9FormStep.Name {
        override val stepIndex = 3
        /**
         * Placed after EmployerNumber, which is step 2 of this path.
         */
        override val formData = previous.formData.copy(fullName = name)
      }

      data class Address(
        val previous: SingleMember.Name,
        val config: List<ShiftKeyState>,
        override val street: String = "",
        override val unit: String = "",
        override val city: String = "",
        override val state: ShiftKeyState? = null,
        override val zip: String = ""
      ) : SingleMember(),
          W9FormStep.Address {
        override val stepIndex = 4
        override val availableStates = config
        override val formData =
            previous.formData.copy(street = street, unit = unit, city = city, state = state, zip = zip)
      }

      data class AddressSuggestions(
        val address: SingleMember.Address,
        override val street: String,
        override val suggestions: List<AddressSuggestion>?
      ) : SingleMember(),
          W9FormStep.AddressSuggestions {
        override val stepIndex = 4
        override val formData = address.formData
      }

      data class EmployerNumber(
        val previous: NumberChoice,
        val config: List<ShiftKeyState>,
        override val number: String = ""
      ) : SingleMember(),
          W9FormStep.EmployerNumber {
        override val stepIndex = 2
        /**
         * The number is copied into formData as typed on every new state.
         */
        override val formData = previous.formData.copy(employerNumber = number)
      }

      data class Signature(
        val previous: SingleMember.Address,
        override val isLoading: Boolean = false,
        override val signature: String = "",
        override val signatureDate: LocalDate = LocalDate.now()
      ) : SingleMember(),
          W9FormStep.Signature {
        /**
         * Equal to stepCount, marking this as the last single-member step.
         */
        override val stepIndex = 5
        override val formData = previous.formData.copy(signature = signature)
      }
    }

    // Business or LLC
    sealed class Business : State() {
      override val stepCount = 6

      data class Exemptions(
        val previous: Business,
        val config: List<ShiftKeyState>,
        val payeeExemptCode: String = "",
        val fatcaExemptionCode: String = ""
      ) : Business() {
        override val stepIndex = 2
        /**
         * Blank codes are stored as "" rather than the empty data's null once this step exists.
         */
        override val formData =
            previous.formData.copy(exemptPayeeCode = payeeExemptCode, fatcaCode = fatcaExemptionCode)
      }

      data class TaxClassificationChoice(
        val previous: TypeChoice,
        val config: List<ShiftKeyState>,
        val choice: W9TaxClassification? = null
      ) : Business() {
        override val stepIndex = 1
        /**
         * A null choice leaves taxClassification null in formData.
         */
        override val formData = previous.formData.copy(taxClassification = choice)
      }

      data class LlcTaxClassificationChoice(
        val previous: TaxClassificationChoice,
        val config: List<ShiftKeyState>,
        val choice: W9LlcTaxClassification? = null
      ) : Business() {
        /**
         * Shares step 1 with TaxClassificationChoice, so the LLC sub-choice does not advance the
         * position; its data keeps the classification from the previous state and adds the LLC
         * one.
         */
        override val stepIndex = 1
        override val formData = previous.formData.copy(llcTaxClassification = choice)
      }

      data class Name(
        val previous: Exemptions,
        val config: List<ShiftKeyState>,
        override val name: String = ""
      ) : Business(),
          W9FormStep.Name {
        override val stepIndex = 3
        override val formData = previous.formData.copy(fullName = name)
      }

      data class Address(
        val previous: Name,
        val config: List<ShiftKeyState>,
        override val street: String = "",
        override val unit: String = "",
        override val city: String = "",
        override val state: ShiftKeyState? = null,
        override val zip: String = ""
      ) : Business(),
          W9FormStep.Address {
        override val stepIndex = 4
        override val availableStates = config
        override val formData =
            previous.formData.copy(street = street, unit = unit, city = city, state = state, zip = zip)
      }

      data class AddressSuggestions(
        val address: Address,
        override val street: String,
        override val suggestions: List<AddressSuggestion>?
      ) : Business(),
          W9FormStep.AddressSuggestions {
        override val stepIndex = 4
        override val formData = address.formData
      }

      data class EmployerNumber(
        val previous: Address,
        override val number: String = ""
      ) : Business(),
          W9FormStep.EmployerNumber {
        override val stepIndex = 5
        override val formData = previous.formData.copy(employerNumber = number)
      }

      data class Signature(
        val previous: EmployerNumber,
        override val isLoading: Boolean = false,
        override val signature: String = "",
        override val signatureDate: LocalDate = LocalDate.now()
      ) : Business(),
          W9FormStep.Signature {
        /**
         * Equal to stepCount, the last business step.
         */
        override val stepIndex = 6
        override val formData = previous.formData.copy(signature = signature)
      }
    }

    /**
     * Loading and Error both report step 0 of 4 with empty data, matching TypeChoice's position.
     */
    object Loading : State() {
      override val stepIndex = 0
      override val stepCount = 4
      override val formData = w9DataEmpty
    }

    object Error : State() {
      override val stepIndex = 0
      override val stepCount = 4
      override val formData = w9DataEmpty
    }
  }

  sealed class Event {
    data class OnAddressSuggestionsLoaded(val suggestions: List<AddressSuggestion>) : Event()
    data class OnStreetInput(val street: String) : Event()
    object OnStreetFocused : Event()
    /**
     * Every field defaults to null, so one event can be built with any subset of the address
     * fields set.
     */
    data class OnAddressUpdated(
      val street: String? = null,
      val unit: String? = null,
      val city: String? = null,
      val state: ShiftKeyState? = null,
      val zip: String? = null
    ) : Event()

    data class OnAddressSuggestionClicked(val addressSuggestion: AddressSuggestion) : Event()
    data class OnTypeSelected(val choice: W9Type) : Event()
    data class OnIndividualNumberSelected(val choice: IndividualNumber) : Event()
    data class OnEmployerNumberChanged(val number: String) : Event()
    data class OnTaxClassificationSelected(val choice: W9TaxClassification) : Event()
    data class OnLlcTaxClassificationSelected(val choice: W9LlcTaxClassification) : Event()
    /**
     * Both codes default to null, so either can be sent alone.
     */
    data class OnExemptFormUpdated(
      val payeeExemptCode: String? = null,
      val fatcaExemptionCode: String? = null
    ) : Event()

    data class OnNameChanged(val name: String) : Event()
    data class OnSignatureChanged(val signature: String) : Event()
    object OnNextClick : Event()
    object OnPreviousClick : Event()
    object OnRetry : Event()

    data class OnLoadError(val cause: Throwable) : Event()
    data class OnSubmitError(val cause: Throwable) : Event()
    data class OnLoaded(val states: List<ShiftKeyState>) : Event()
    /**
     * The location may be null, so handlers of this event must allow for no coordinates.
     */
    data class OnLocationReceived(val location: Coordinates?) : Event()
    data class OnLinkClick(val link: String) : Event()
  }
}

/**
 * Starting data shared by TypeChoice, Loading and Error; city, street and zip start as "" while
 * every other field starts as null.
 */
val w9DataEmpty = W9Data(
    city = "",
    street = "",
    unit = null,
    zip = "",
    employerNumber = null,
    fullName = null,
    state = null,
    taxClassification = null,
    llcTaxClassification = null,
    signature = null,
    exemptPayeeCode = null,
    fatcaCode = null
)
