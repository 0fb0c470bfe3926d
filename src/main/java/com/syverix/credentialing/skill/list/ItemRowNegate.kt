package com.syverix.credentialing.skill.list

/**
 * Flips the sign of the value; Int.MIN_VALUE overflows and stays negative.
 */
internal object ItemRowNegate : (Int) -> Int { override fun invoke(p1: Int): Int = negate(p1); private fun negate(value: Int) = -value }
