package com.syverix.profile.options.personal.testData

import com.syverix.coredomain.model.profile.PaymentMethod
import com.syverix.profile.options.personal.PersonalInfoUiModel

/** Preview data: a provider whose details are kept in the app. */
internal fun nativeCredentialsTestData(): PersonalInfoUiModel = PersonalInfoUiModel(
    name = "Jane Doe",
    email = "jane.doe@example.com",
    phoneNumber = "5125550100",
    mailingAddress = "100 Example Rd, Austin, TX 78701",
    homeBaseZipCode = "78701",
    dateOfBirth = "1990-04-12",
    lastFourSsn = "1234",
    paymentMethod = PaymentMethod.DirectDeposit(accountNumber = "****6789", routingNumber = "111000025", isActive = true),
    isEditEnabled = true,
)

/** Preview data: an account onboarding on the web, not yet editable in the app. */
internal fun webOnboardingTestData(): PersonalInfoUiModel = nativeCredentialsTestData().copy(
    paymentMethod = PaymentMethod.PayCard,
    isEditEnabled = false,
)
