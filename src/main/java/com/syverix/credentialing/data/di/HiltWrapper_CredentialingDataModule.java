/*
 * Declares only an empty final class with no fields, constructors or methods.
 */
package com.syverix.credentialing.data.di;

public final class HiltWrapper_CredentialingDataModule {
}
