package com.syverix.credentialing.data.mapper.licensure;

import cj.g_2;

import ej.a_2;

/**
 * Provides AtpDefinitionMapper instances; each get() builds a new mapper from whatever the
 * MultiStateMapper provider returns at that moment.
 */
public final class AtpDefinitionMapper_Factory implements g_2 {
  private a_2<MultiStateMapper> multiStateMapperProvider;

  @Override
  public AtpDefinitionMapper get() {
    return newInstance(multiStateMapperProvider.get());
  }

  /**
   * Static entry point that skips the provider, so callers can build the mapper with an explicitly
   * chosen MultiStateMapper.
   */
  public static AtpDefinitionMapper newInstance(MultiStateMapper multiStateMapper) {
    return new AtpDefinitionMapper(multiStateMapper);
  }
}
