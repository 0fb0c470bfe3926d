package com.syverix.profile.options.personal

import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coredomain.model.profile.toFormattedString

/**
 * Blank name parts are dropped before joining. For example, first "Alex" with last "" gives
 * "Alex", and both blank gives the email. The when has no else, so every Account subtype must have
 * a branch here.
 */
internal class PersonalInfoUiModelMapper {

    /**
     * The name is first and last name joined, or the email when the account has neither. The
     * details can be edited in the app while the account is still onboarding or once it is a
     * provider with a complete profile.
     */
    fun map(account: Account): PersonalInfoUiModel = PersonalInfoUiModel(
        name = listOfNotNull(account.firstName, account.lastName)
            .filter { it.isNotBlank() }
            .joinToString(" ")
            .ifBlank { account.email },
        email = account.email,
        phoneNumber = account.mobileNumber,
        mailingAddress = account.mailingAddress?.toFormattedString(),
        homeBaseZipCode = account.homeBase?.zipCode,
        dateOfBirth = account.dateOfBirth,
        lastFourSsn = account.lastFourSSN,
        paymentMethod = account.paymentMethod,
        isEditEnabled = when (account) {
            is OnboardingAccount -> true
            is ProviderAccount -> account.isProfileSetUpComplete
        },
    )
}
