/*
 * Declares an asynchronous source of the user's email, which may be null.
 */
package com.syverix.identity.domain.usecase

interface ProvideUserEmailUseCase {
	suspend fun provideEmail(): String?
}
