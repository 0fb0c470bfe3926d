package com.syverix.credentialing.ui.components

/**
 * Credentials provider interface
 */
interface CredentialsUiStateProvider
