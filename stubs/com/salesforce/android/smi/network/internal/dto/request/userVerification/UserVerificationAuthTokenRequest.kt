// Stand-in for the chat SDK's missing class UserVerificationAuthTokenRequest (the SDK is served by no registry).
// The six values UserVerificationAuthTokenRequestJsonAdapter builds it from and writes; two of them are
// the members of the tree's UserVerificationTokensRequest.
package com.salesforce.android.smi.network.internal.dto.request.userVerification

import com.salesforce.android.smi.network.api.auth.UserVerificationToken

internal data class UserVerificationAuthTokenRequest(
    val orgId: String,
    val developerName: String,
    val deviceId: String,
    val capabilitiesVersion: String,
    override val userVerificationType: UserVerificationToken.UserVerificationType,
    override val customerIdentityToken: String
) : UserVerificationTokensRequest
