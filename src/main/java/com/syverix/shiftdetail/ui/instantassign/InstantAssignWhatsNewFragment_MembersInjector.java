/*
 * Writes a ShiftDetailPreferencesStore straight into the fragment's shiftDetailPreferencesStore
 * field through a static method. For that assignment to compile, the field must not be private.
 */
package com.syverix.shiftdetail.ui.instantassign;

import com.syverix.shiftdetail.domain.repository.ShiftDetailPreferencesStore;

import javax.inject.Provider;

public final class InstantAssignWhatsNewFragment_MembersInjector {
  private Provider<ShiftDetailPreferencesStore> shiftDetailPreferencesStoreProvider;

  public static void injectShiftDetailPreferencesStore(
      InstantAssignWhatsNewFragment instance,
      ShiftDetailPreferencesStore shiftDetailPreferencesStore) {
    instance.shiftDetailPreferencesStore = shiftDetailPreferencesStore;
  }
}
