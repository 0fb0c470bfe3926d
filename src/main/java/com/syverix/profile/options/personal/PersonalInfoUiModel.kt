package com.syverix.profile.options.personal

import com.syverix.coredomain.model.profile.PaymentMethod

/**
 * The personal-info hub's rows, as shown: absent values are null. [isEditEnabled] when the user
 * may change the details from the app.
 */
data class PersonalInfoUiModel(
    val name: String,
    val email: String,
    val phoneNumber: String?,
    val mailingAddress: String?,
    val homeBaseZipCode: String?,
    val dateOfBirth: String?,
    val lastFourSsn: String?,
    val paymentMethod: PaymentMethod?,
    val isEditEnabled: Boolean,
)
