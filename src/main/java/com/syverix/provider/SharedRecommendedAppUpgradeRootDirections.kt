/*
 * Holds only an empty companion object, so it defines no navigation actions.
 */
package com.syverix.provider

class SharedRecommendedAppUpgradeRootDirections {
  companion object
}
