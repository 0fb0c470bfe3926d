package com.syverix.coredata.data.networking.api.account.response

import com.google.gson.annotations.SerializedName
import com.syverix.coredata.model.account.AccountDto

data class AccountResponse(
    @SerializedName("account") val account: AccountDto? = null,
)
