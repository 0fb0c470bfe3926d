/*
 * Declares no navigation actions: the private constructor and empty companion expose nothing.
 */
package com.syverix.shiftdetail

public class SharedClaimShiftSdDirections private constructor() {
  public companion object{
  }
}
