/*
 * Declares no navigation actions; the class holds only an empty companion object.
 */
package com.syverix.provider.ui.misc.unsupported

class UnsupportedAccountFragmentDirections {
  public companion object
}
