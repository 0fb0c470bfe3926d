/*
 * Builds sample W9 form states for tests, with each step pointing back to the step before it
 * through previous, so one fixture carries the whole path a user took. All three chains start at
 * typeChoice. The individual chain goes to name, then address. The single-member chain goes
 * through the SSN number choice, name and address. The business chain goes through tax
 * classification, exemptions, name, address and employer number. Every call builds its chain anew
 * by calling the earlier fixtures.
 */
package com.syverix.credentialing.w9.testData

import com.syverix.coredomain.model.common.testData.testState
import com.syverix.credentialing.domain.model.w9.W9TaxClassification
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.model.IndividualNumber

/**
 * Root of every chain: it takes only the state list and has no previous step.
 */
internal fun typeChoice() = W9FormContract.State.TypeChoice(
    config = stateList(),
)

/**
 * A single-element list from testState(); fixtures that also set a state use that
 * same testState(), so the selected state is one of the available ones.
 */
internal fun stateList() = listOf(testState())

/**
 * Individual name sets no name here, unlike the single-member and business name fixtures.
 */
internal fun individualName() = W9FormContract.State.Individual.Name(
    previous = typeChoice(),
    config = stateList(),
)

internal fun individualAddress() = W9FormContract.State.Individual.Address(
    previous = individualName(),
    config = stateList(),
    street = "Imaginary Street",
    unit = "Some Apt 15",
    city = "Austin",
    state = testState(),
    zip = "12345",
)

internal fun singleMemberNumberChoice() = W9FormContract.State.SingleMember.NumberChoice(
    previous = typeChoice(),
    config = stateList(),
    choice = IndividualNumber.Ssn,
)

internal fun singleMemberName() = W9FormContract.State.SingleMember.Name(
    previous = singleMemberNumberChoice(),
    config = stateList(),
    name = "Jan Brzechwa",
)

internal fun singleMemberAddress() = W9FormContract.State.SingleMember.Address(
    previous = singleMemberName(),
    config = stateList(),
    street = "Imaginary Street",
    unit = "Some Apt 15",
    city = "Austin",
    state = testState(),
    zip = "12345",
)

/**
 * Name follows exemptions, not the classification choice, so the business order differs from the
 * order in which these functions appear.
 */
internal fun businessName() = W9FormContract.State.Business.Name(
    previous = businessExemptions(),
    config = stateList(),
    name = "Jan Brzechwa",
)

internal fun businessExemptions() = W9FormContract.State.Business.Exemptions(
    previous = businessTaxClassificationChoice(),
    config = stateList(),
    payeeExemptCode = "12",
    fatcaExemptionCode = "A",
)

internal fun businessTaxClassificationChoice() = W9FormContract.State.Business.TaxClassificationChoice(
    previous = typeChoice(),
    config = stateList(),
    choice = W9TaxClassification.CCorporation,
)

internal fun businessAddress() = W9FormContract.State.Business.Address(
    previous = businessName(),
    config = stateList(),
    street = "Imaginary Street",
    unit = "Some Apt 15",
    city = "Austin",
    state = testState(),
    zip = "12345",
)

/**
 * Last step of the business chain; the employer number is nine digits with no separator.
 */
internal fun businessEmployerNumber() = W9FormContract.State.Business.EmployerNumber(
    previous = businessAddress(),
    number = "123456789",
)
