package com.syverix.credentialing.w9.testData

import com.syverix.coredomain.model.common.testData.testState
import com.syverix.credentialing.domain.model.w9.W9TaxClassification
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.model.IndividualNumber

/**
 * Root of the test state chain: every other builder here nests this value, so changing it changes
 * every fixture below.
 */
internal fun typeChoice() = W9FormContract.State.TypeChoice(
    availableStates = stateList(),
)

/**
 * A single-element list from testState(); fixtures that also set selectedFederalState use that
 * same testState(), so the selected state is one of the available ones.
 */
internal fun stateList() = listOf(testState())

internal fun individualName() = W9FormContract.State.Individual.Name(
    selectedType = typeChoice(),
    availableState = stateList(),
)

internal fun individualAddress() = W9FormContract.State.Individual.Address(
    name = individualName(),
    availableState = stateList(),
    streetName = "Imaginary Street",
    additionalAddressLine = "Some Apt 15",
    city = "Austin",
    selectedFederalState = testState(),
    zipCode = "12345",
)

/**
 * Picks IndividualNumber.Ssn, so single-member fixtures follow the SSN path rather than any other
 * number choice.
 */
internal fun singleMemberNumberChoice() = W9FormContract.State.SingleMember.NumberChoice(
    selectedType = typeChoice(),
    availableState = stateList(),
    selectedIndividualNumber = IndividualNumber.Ssn,
)

internal fun singleMemberName() = W9FormContract.State.SingleMember.Name(
    selectedNumberChoice = singleMemberNumberChoice(),
    availableState = stateList(),
    name = "Jan Brzechwa",
)

internal fun singleMemberAddress() = W9FormContract.State.SingleMember.Address(
    name = singleMemberName(),
    availableState = stateList(),
    streetName = "Imaginary Street",
    additionalAddressLine = "Some Apt 15",
    city = "Austin",
    selectedFederalState = testState(),
    zipCode = "12345",
)

/**
 * Business fixtures chain as classification, then exemptions, then name, then address, then
 * employer number; each builder wraps the previous one.
 */
internal fun businessName() = W9FormContract.State.Business.Name(
    exemptions = businessExemptions(),
    availableState = stateList(),
    businessName = "Jan Brzechwa",
)

internal fun businessExemptions() = W9FormContract.State.Business.Exemptions(
    selectedTypeChoice = businessTaxClassificationChoice(),
    availableState = stateList(),
    codeLine1 = "12",
    codeLine2 = "A",
)

internal fun businessTaxClassificationChoice() = W9FormContract.State.Business.TaxClassificationChoice(
    selectedType = typeChoice(),
    availableState = stateList(),
    taxClassification = W9TaxClassification.CCorporation,
)

internal fun businessAddress() = W9FormContract.State.Business.Address(
    name = businessName(),
    availableState = stateList(),
    streetName = "Imaginary Street",
    additionalAddressLine = "Some Apt 15",
    city = "Austin",
    selectedFederalState = testState(),
    zipCode = "12345",
)

/**
 * Last step of the business chain; employerIdNumber is nine digits with no separator.
 */
internal fun businessEmployerNumber() = W9FormContract.State.Business.EmployerNumber(
    address = businessAddress(),
    employerIdNumber = "123456789",
)
