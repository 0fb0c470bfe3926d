/*
 * Requires any implementing request to expose a customer identity token string and its
 * UserVerificationType.
 */
package com.salesforce.android.smi.network.internal.dto.request.userVerification

import com.salesforce.android.smi.network.api.auth.UserVerificationToken

internal interface UserVerificationTokensRequest {

    val customerIdentityToken: String
    val userVerificationType: UserVerificationToken.UserVerificationType
}
