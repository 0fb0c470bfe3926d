/*
 * Returns the negated Int; Int.MIN_VALUE overflows and comes back unchanged.
 */
package com.syverix.credentialing.skill.list

internal object ItemRowNegate : (Int) -> Int { override fun invoke(value: Int): Int = negate(value); private fun negate(value: Int) = -value }
