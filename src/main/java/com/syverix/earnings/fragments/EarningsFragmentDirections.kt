/*
 * Declares no navigation actions: its constructor is private and its companion is empty.
 */
package com.syverix.earnings.fragments

class EarningsFragmentDirections private constructor() {
  companion object {
  }
}
