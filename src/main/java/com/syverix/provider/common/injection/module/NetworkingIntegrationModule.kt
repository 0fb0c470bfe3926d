/*
 * Declares a Dagger module with no bindings, so including it adds nothing.
 */
package com.syverix.provider.common.injection.module

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

import dagger.Module

@Module
@ExcludeFromJacocoGeneratedReport
abstract class NetworkingIntegrationModule
