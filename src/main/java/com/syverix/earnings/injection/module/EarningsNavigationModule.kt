/*
 * Declares an empty abstract class with no members, so it cannot be instantiated directly.
 */
package com.syverix.earnings.injection.module

abstract class EarningsNavigationModule
