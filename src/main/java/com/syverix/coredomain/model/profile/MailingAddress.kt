/*
 * A mailing address with a one-line formatter that drops blank parts; for example, an empty
 * street, city "Austin", no state and zip "78701" give "Austin, 78701".
 */
package com.syverix.coredomain.model.profile

import com.syverix.coredomain.model.common.State

data class MailingAddress(
    val street: String,
    val city: String,
    val state: State?,
    val zipCode: String,
)

/**
 * One-line form, e.g. "100 Example Rd, Austin, TX 78701".
 */
fun MailingAddress.toFormattedString(): String =
    listOf(street, city, listOfNotNull(state?.abbreviation, zipCode).joinToString(" "))
        .filter { it.isNotBlank() }
        .joinToString(", ")
