/*
 * Records that the dialog was shown by setting the data store's module-cache-cleared flag to true.
 */
package com.syverix.credentialing.domain.usecase.skill.experience

import com.syverix.credentialing.domain.store.CredentialingDataStore

class SaveEnhanceYourProfileDialogWasShownUseCase(
    private val dataStore: CredentialingDataStore,
) {
    fun markDialogShown() {
        dataStore.setModuleCacheCleared(true)
    }
}
