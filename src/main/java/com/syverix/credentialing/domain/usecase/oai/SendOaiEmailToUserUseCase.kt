/*
 * Asks UserOAIRepository to send the OAI email to the user; it is called as a function through
 * invoke.
 */
package com.syverix.credentialing.domain.usecase.oai

import com.syverix.credentialing.domain.repository.UserOAIRepository

class SendOaiEmailToUserUseCase(
    private val repository: UserOAIRepository,
) {
    suspend operator fun invoke() {
        repository.sendOaiEmailToUser()
    }
}
