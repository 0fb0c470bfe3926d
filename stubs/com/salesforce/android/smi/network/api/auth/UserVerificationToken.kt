// Stand-in for the chat SDK's missing type UserVerificationToken (the SDK is served by no registry).
// The tree names only its nested UserVerificationType (a field of the user-verification token request).
package com.salesforce.android.smi.network.api.auth

interface UserVerificationToken {
    enum class UserVerificationType
}
