/*
 * Gson models of the account payload, which AccountMapper turns into a domain Account. Every
 * constructor parameter has a default, so Kotlin generates a no-argument constructor for each
 * class. Gson can then build the object through that constructor, and a key missing from the JSON
 * keeps its default instead of becoming null. Nested DTOs arrive as nullable objects, and the
 * mapper decides which ones are required.
 */
package com.syverix.coredata.model.account

import com.google.gson.annotations.SerializedName
import com.syverix.coredata.model.common.AddressDto
import com.syverix.coredata.model.common.SpecialtyDto
import com.syverix.coredata.model.common.StateDto

/**
 * The account as the backend sends it. A provider account ([isProvider]) can work shifts; any
 * other account is still onboarding.
 */
data class AccountDto(
    @SerializedName("user") val user: UserDto? = null,
    @SerializedName("role") val role: RoleDto? = null,
    @SerializedName("is_provider") val isProvider: Boolean = false,
    @SerializedName("is_profile_setup_complete") val isProfileSetUpComplete: Boolean = false,
    @SerializedName("specialty") val specialty: SpecialtyDto? = null,
    @SerializedName("home_base") val homeBase: HomeBaseDto? = null,
    @SerializedName("mailing_address") val mailingAddress: AddressDto? = null,
    @SerializedName("payment_method") val paymentMethod: PaymentMethodDto? = null,
    @SerializedName("oai") val oai: OAIDto? = null,
    @SerializedName("attendance_record") val attendanceRecord: AttendanceRecordDto? = null,
    @SerializedName("reliability_score") val reliabilityScore: ReliabilityScoreDto? = null,
    @SerializedName("experiments") val experiments: AccountExperimentsDto? = null,
)

/**
 * Every field is nullable. AccountMapper.toAccount throws when the user itself, id or email is
 * null. It maps a null isVerified to false.
 */
data class UserDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mobile_number") val mobileNumber: String? = null,
    @SerializedName("date_of_birth") val dateOfBirth: String? = null,
    @SerializedName("last_four_ssn") val lastFourSsn: String? = null,
    @SerializedName("is_verified") val isVerified: Boolean? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("is_oai_exempt") val isOaiExempt: Boolean? = null,
)

data class RoleDto(
    @SerializedName("name") val name: String? = null,
)

/**
 * id falls back to 0 when the key is absent. The mapper copies it unchanged into the home base
 * Address.
 */
data class HomeBaseDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("zip_code_info") val zipCodeInfo: ZipCodeInfoDto? = null,
)

/**
 * The home base's city, zip code and state sit here rather than on HomeBaseDto. The mapper reads
 * them from here and converts state through StateMapper.
 */
data class ZipCodeInfoDto(
    @SerializedName("zip_code") val zipCode: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: StateDto? = null,
)

/**
 * [type] is "direct_deposit", "pay_card", "debit_card" or "wallet"; the bank fields are only set
 * for a direct deposit.
 */
data class PaymentMethodDto(
    @SerializedName("type") val type: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("account_number") val accountNumber: String? = null,
    @SerializedName("routing_number") val routingNumber: String? = null,
    @SerializedName("is_primary") val isPrimary: Boolean = false,
    @SerializedName("is_active") val isActive: Boolean = false,
)

/**
 * score falls back to 0. The mapper replaces a null title, message or color with an empty string.
 */
data class ReliabilityScoreDto(
    @SerializedName("score") val score: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("color") val color: String? = null,
)

/**
 * The mapper matches this string against the PlatformSafetyFeeVariant entry names, ignoring case.
 * A missing or unknown value becomes BASELINE.
 */
data class AccountExperimentsDto(
    @SerializedName("platform_safety_fee_variant") val platformSafetyFeeVariant: String? = null,
)

/**
 * The name Bugsnag shows for the user, e.g. "Ann Lee"; null when the user has no name.
 */
fun UserDto.toUserMetaData(): String? =
    listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { null }
