/*
 * Turns the notification endpoints into domain calls for the signed-in user. Before each request
 * it resolves the user id from the stored account through userId(). Text messages take two calls
 * here: enableTextMessages asks for a code, and verifyConfirmationCode checks the code and reloads
 * the account when it matches. Only the category list and the verification read a response body.
 */
package com.syverix.profile.data.repository

import com.syverix.coredata.getOrThrow
import com.syverix.coredata.mapOrThrow
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredomain.model.profile.NotificationCategory
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.profile.data.api.ProfileNotificationsApi
import com.syverix.profile.data.model.profile.EnableTextMessagesRequestDto
import com.syverix.profile.data.model.profile.PushOptInRequestDto
import com.syverix.profile.data.model.profile.TextMessagesEnabledRequestDto
import com.syverix.profile.data.model.profile.VerifyConfirmationCodeRequestDto
import com.syverix.profile.domain.repository.ProfileNotificationsRepository

/**
 * Notification settings of the signed-in user. Sending a confirmation code is a phone-number
 * change too, so its refusals are the phone-number exceptions (see [toPhoneNumberException]).
 */
internal class ProfileNotificationsRepositoryImpl(
    private val profileNotificationsApi: ProfileNotificationsApi,
    private val accountRepository: AccountRepository,
    private val accountRefresher: AccountRefresher,
) : ProfileNotificationsRepository {

    /**
     * Each category keeps its name and SMS flag; when the categories field is absent, the DTO
     * default of an empty list gives an empty result.
     */
    override suspend fun getNotificationCategories(): List<NotificationCategory> =
        profileNotificationsApi.getNotificationCategories(userId()).getOrThrow()
            .categories
            .map { NotificationCategory(name = it.name, isTextMessageEnabled = it.isSmsEnabled) }

    override suspend fun enableTextMessages(phone: String) {
        // This only asks for a code and does not switch text messages on; a refusal comes back as
        // InvalidPhoneNumberException, UpdatePhoneNumberException or a ValidationException.
        profileNotificationsApi.sendConfirmationCode(userId(), EnableTextMessagesRequestDto(phone))
            .mapOrThrow({ }, ::toPhoneNumberException)
    }

    override suspend fun verifyConfirmationCode(phone: String, code: String): Boolean {
        // A false answer, such as a mistyped code, is returned as is and leaves the account
        // untouched; getOrThrow throws only for a failed response.
        val verified = profileNotificationsApi.verifyConfirmationCode(
            userId(),
            VerifyConfirmationCodeRequestDto(mobileNumber = phone, code = code),
        ).getOrThrow().verified
        // A verified code also makes the number the account's mobile number.
        if (verified) accountRefresher.refreshAccount()
        return verified
    }

    override suspend fun setTextMessagesEnabled(enabled: Boolean) {
        // The Unit body is discarded; getOrThrow is kept so that a failed request still throws.
        profileNotificationsApi.setTextMessagesEnabled(userId(), TextMessagesEnabledRequestDto(enabled)).getOrThrow()
    }

    override suspend fun setPushOptIn(optIn: Boolean) {
        profileNotificationsApi.setPushOptIn(userId(), PushOptInRequestDto(optIn)).getOrThrow()
    }

    /**
     * Looked up on every call, so the id follows whichever account is stored at that moment.
     */
    private suspend fun userId(): Long = accountRepository.getAccount().id
}
