/*
 * Declares an empty abstract class in the credentialing navigation dependency-injection package.
 */
package com.syverix.credentialing.di

abstract class CredentialingNavigationModule
