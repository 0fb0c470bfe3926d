/*
 * Converts an AccountDto into a domain Account. It checks the required user fields first. It then
 * converts the nested DTOs through the injected mappers or the private helpers. Finally,
 * isProvider decides between a ProviderAccount and an OnboardingAccount built from the same shared
 * fields. A missing nested object maps to null rather than failing the conversion.
 */
package com.syverix.coredata.model.account.mapper

import com.syverix.coredata.model.account.AccountDto
import com.syverix.coredata.model.account.PaymentMethodDto
import com.syverix.coredata.model.common.AddressDto
import com.syverix.coredata.model.common.mapper.AddressMapper
import com.syverix.coredata.model.common.mapper.SpecialtyMapper
import com.syverix.coredata.model.common.mapper.StateMapper
import com.syverix.coredomain.model.common.Address
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.model.profile.AccountExperiments
import com.syverix.coredomain.model.profile.MailingAddress
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.model.profile.PaymentMethod
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coredomain.model.profile.ReliabilityScore

/**
 * The class has no mutable fields of its own. Each nested conversion is delegated to the mapper
 * passed in here.
 */
class AccountMapper(
    private val addressMapper: AddressMapper,
    private val stateMapper: StateMapper,
    private val specialtyMapper: SpecialtyMapper,
    private val accountAttendanceMapper: AccountAttendanceMapper,
) {
    /**
     * Throws IllegalStateException when the account has no user id or email, the two fields every
     * account needs.
     */
    fun toAccount(accountDto: AccountDto): Account {
        // checkNotNull throws IllegalStateException with the given message. A payload without a
        // user, id or email therefore fails before any other mapping runs.
        val user = checkNotNull(accountDto.user) { "Account without user" }
        val id = checkNotNull(user.id) { "Account without user id" }
        val email = checkNotNull(user.email) { "Account without email" }
        // The home base is built inline because its city, zip code and state are nested under
        // zipCodeInfo. Only id, city, zip code and state are passed to Address.
        val homeBase = accountDto.homeBase?.let { homeBaseDto ->
            Address(
                id = homeBaseDto.id,
                city = homeBaseDto.zipCodeInfo?.city,
                zipCode = homeBaseDto.zipCodeInfo?.zipCode,
                state = homeBaseDto.zipCodeInfo?.state?.let(stateMapper::toState),
            )
        }
        val mailingAddress = accountDto.mailingAddress?.let(::toMailingAddress)
        // This can still be null when the DTO is present but its type is unknown.
        val paymentMethod = accountDto.paymentMethod?.let(::toPaymentMethod)
        val specialty = accountDto.specialty?.let(specialtyMapper::toSpecialty)
        // The lookup is case-insensitive, so a lower-case form of an entry name still matches that
        // entry. When experiments or the variant is null, equals receives null and returns false
        // for every name, so BASELINE is chosen.
        val experiments = AccountExperiments(
            platformSafetyFeeVariant = AccountExperiments.PlatformSafetyFeeVariant.entries
                .firstOrNull { it.name.equals(accountDto.experiments?.platformSafetyFeeVariant, ignoreCase = true) }
                ?: AccountExperiments.PlatformSafetyFeeVariant.BASELINE,
        )
        // isProvider defaults to false, so a payload without is_provider maps to an
        // OnboardingAccount.
        return if (accountDto.isProvider) {
            // The expression isVerified == true turns a null flag into false.
            ProviderAccount(
                id = id,
                email = email,
                firstName = user.firstName,
                lastName = user.lastName,
                mobileNumber = user.mobileNumber,
                homeBase = homeBase,
                mailingAddress = mailingAddress,
                paymentMethod = paymentMethod,
                specialty = specialty,
                dateOfBirth = user.dateOfBirth,
                lastFourSSN = user.lastFourSsn,
                isVerified = user.isVerified == true,
                isProfileSetUpComplete = accountDto.isProfileSetUpComplete,
                experiments = experiments,
                attendance = accountDto.attendanceRecord?.let(accountAttendanceMapper::toAttendance),
                reliabilityScore = accountDto.reliabilityScore?.let {
                    // Missing texts become empty strings, so ReliabilityScore never holds null
                    // text.
                    ReliabilityScore(it.score, it.title.orEmpty(), it.message.orEmpty(), it.color.orEmpty())
                },
            )
        } else {
            // Attendance and reliability score are not passed on here, even when the DTO carries
            // them.
            OnboardingAccount(
                id = id,
                email = email,
                firstName = user.firstName,
                lastName = user.lastName,
                mobileNumber = user.mobileNumber,
                homeBase = homeBase,
                mailingAddress = mailingAddress,
                paymentMethod = paymentMethod,
                specialty = specialty,
                dateOfBirth = user.dateOfBirth,
                lastFourSSN = user.lastFourSsn,
                isVerified = user.isVerified == true,
                isProfileSetUpComplete = accountDto.isProfileSetUpComplete,
                experiments = experiments,
            )
        }
    }

    /**
     * AddressMapper does the DTO conversion. This helper then replaces a null street, city or zip
     * code with an empty string, while state stays nullable.
     */
    private fun toMailingAddress(addressDto: AddressDto): MailingAddress {
        val address = addressMapper.toAddress(addressDto)
        return MailingAddress(
            street = address.street.orEmpty(),
            city = address.city.orEmpty(),
            state = address.state,
            zipCode = address.zipCode.orEmpty(),
        )
    }

    /**
     * Null for a payment method type this app does not know.
     */
    private fun toPaymentMethod(paymentMethodDto: PaymentMethodDto): PaymentMethod? = when (paymentMethodDto.type) {
        "direct_deposit" -> PaymentMethod.DirectDeposit(
            bankName = paymentMethodDto.bankName,
            accountNumber = paymentMethodDto.accountNumber,
            id = paymentMethodDto.id,
            routingNumber = paymentMethodDto.routingNumber,
            isPrimary = paymentMethodDto.isPrimary,
            isActive = paymentMethodDto.isActive,
        )
        "pay_card" -> PaymentMethod.PayCard
        "debit_card" -> PaymentMethod.DebitCard
        "wallet" -> PaymentMethod.ShitKeyWallet
        else -> null
    }
}
