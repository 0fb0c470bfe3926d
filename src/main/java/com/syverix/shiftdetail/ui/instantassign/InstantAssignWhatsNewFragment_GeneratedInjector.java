/*
 * Interface that the fragment component is cast to; it injects dependencies into an
 * InstantAssignWhatsNewFragment.
 */
package com.syverix.shiftdetail.ui.instantassign;

public interface InstantAssignWhatsNewFragment_GeneratedInjector {
  void injectInstantAssignWhatsNewFragment(InstantAssignWhatsNewFragment instantAssignWhatsNewFragment);
}
