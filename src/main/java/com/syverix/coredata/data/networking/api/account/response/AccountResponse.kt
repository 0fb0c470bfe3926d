package com.syverix.coredata.data.networking.api.account.response

import com.google.gson.annotations.SerializedName
import com.syverix.coredata.model.account.AccountDto
import com.syverix.networking.auth.user.model.AuthTokenResponse

/**
 * Both fields are nullable, so callers have to handle a body that lacks the account, the token
 * pair or both.
 */
data class AccountResponse(
    @SerializedName("account") val account: AccountDto? = null,
    /** The new account's token pair; only account creation returns it. */
    @SerializedName("auth") val auth: AuthTokenResponse? = null,
)
