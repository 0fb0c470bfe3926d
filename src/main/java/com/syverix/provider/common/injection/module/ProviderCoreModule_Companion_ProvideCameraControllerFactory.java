/*
 * Supplies the CameraProvider binding from an Android Context through the module's
 * provideCameraController.
 */
package com.syverix.provider.common.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coreui.controller.CameraProvider;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideCameraControllerFactory implements Factory<CameraProvider> {
  private Provider<Context> contextProvider;

  public ProviderCoreModule_Companion_ProvideCameraControllerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The bound type is CameraProvider even though the method names say controller, so injection
   * sites request CameraProvider.
   */
  @Override
  public CameraProvider get() {
    return provideCameraController(contextProvider.get());
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static CameraProvider provideCameraController(Context context) {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideCameraController(context));
  }
}
