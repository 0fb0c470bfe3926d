package com.syverix.profile.webonboarding.mailingaddress

import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.profile.MailingAddress
import com.syverix.uiToolkit.form.address.model.AddressUi
import com.syverix.uiToolkit.form.address.model.StateUi

/**
 * The saved mailing address as the address form edits it. The form's second street line has no
 * counterpart in a mailing address and starts empty.
 */
fun MailingAddress.toAddressUi(): AddressUi = AddressUi(
    streetAddress = street,
    city = city,
    state = state?.let { StateUi(id = it.id, name = it.name, value = it.abbreviation, isDomestic = true) },
    postalCode = zipCode,
)

/**
 * The edited address to save: a second street line is joined to the first with a comma.
 */
fun AddressUi.toMailingAddress(): MailingAddress = MailingAddress(
    street = listOf(streetAddress, secondaryStreetAddress).filter { it.isNotBlank() }.joinToString(", "),
    city = city,
    state = state?.let { State(id = it.id, abbreviation = it.value, isActive = true, name = it.name) },
    zipCode = postalCode,
)
