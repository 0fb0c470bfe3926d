package com.syverix.coredomain.model.profile

import com.syverix.coredomain.model.common.Address
import com.syverix.coredomain.model.common.Specialty

/**
 * The signed-in user's account: an [OnboardingAccount] while the user is still signing up, a
 * [ProviderAccount] once the user can work shifts.
 */
sealed class Account {
    abstract val id: Long
    abstract val email: String
    abstract val firstName: String?
    abstract val lastName: String?
    abstract val mobileNumber: String?
    abstract val homeBase: Address?
    abstract val mailingAddress: MailingAddress?
    abstract val paymentMethod: PaymentMethod?
    abstract val specialty: Specialty?
    abstract val dateOfBirth: String?
    abstract val lastFourSSN: String?
    abstract val isVerified: Boolean
    /**
     * Defaults to false for OnboardingAccount and true for ProviderAccount. isComplete also needs
     * six details to be non-null.
     */
    abstract val isProfileSetUpComplete: Boolean
    abstract val isSignedOut: Boolean
    abstract val experiments: AccountExperiments

    /**
     * True once every onboarding detail is filled in and the profile set-up is done.
     */
    val isComplete: Boolean
        get() = isProfileSetUpComplete &&
            listOf(mobileNumber, homeBase, mailingAddress, paymentMethod, lastFourSSN, dateOfBirth).all { it != null }
}

/**
 * A fresh sign-up built from id and email alone: every detail is null and set-up is not done, so
 * isComplete is false.
 */
data class OnboardingAccount(
    override val id: Long,
    override val email: String,
    override val firstName: String? = null,
    override val lastName: String? = null,
    override val mobileNumber: String? = null,
    override val homeBase: Address? = null,
    override val mailingAddress: MailingAddress? = null,
    override val paymentMethod: PaymentMethod? = null,
    override val specialty: Specialty? = null,
    override val dateOfBirth: String? = null,
    override val lastFourSSN: String? = null,
    override val isVerified: Boolean = false,
    override val isProfileSetUpComplete: Boolean = false,
    override val isSignedOut: Boolean = false,
    override val experiments: AccountExperiments = AccountExperiments(),
) : Account()

/**
 * Same fields as OnboardingAccount plus attendance and reliability score; only the
 * isProfileSetUpComplete default differs.
 */
data class ProviderAccount(
    override val id: Long,
    override val email: String,
    override val firstName: String? = null,
    override val lastName: String? = null,
    override val mobileNumber: String? = null,
    override val homeBase: Address? = null,
    override val mailingAddress: MailingAddress? = null,
    override val paymentMethod: PaymentMethod? = null,
    override val specialty: Specialty? = null,
    override val dateOfBirth: String? = null,
    override val lastFourSSN: String? = null,
    override val isVerified: Boolean = false,
    override val isProfileSetUpComplete: Boolean = true,
    override val isSignedOut: Boolean = false,
    override val experiments: AccountExperiments = AccountExperiments(),
    val attendance: Attendance? = null,
    val reliabilityScore: ReliabilityScore? = null,
) : Account() {
    // A blank last name counts as none, as in initials().
    val hasLastName: Boolean
        get() = !lastName.isNullOrBlank()
}

/**
 * The first name when there is one, otherwise the email address.
 */
fun Account.displayName(): String = firstName?.takeIf { it.isNotBlank() } ?: email

/**
 * Up to two capital letters: of the first and last names, or of the display name.
 */
fun Account.initials(): String {
    // Blank names are dropped. With none left, the display name stands in, so an email-only
    // account shows the first letter of its email.
    val names = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.ifEmpty { listOf(displayName()) }
    // Each name is trimmed before its first letter is taken: first " jane" and last "doe" give
    // "JD".
    return names.take(2).joinToString("") { it.trim().first().uppercase() }
}
