/*
 * Status kinds as the server spells them; Gson parses an unknown value as null.
 */
package com.syverix.credentialing.data.model.credentials

enum class CredentialsStatusTypeDto {
    success,
    error,
    danger,
    warning,
    info,
    attention,
    secondary
}
