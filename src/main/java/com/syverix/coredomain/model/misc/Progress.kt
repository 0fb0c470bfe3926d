/*
 * A count of steps done out of a total.
 */
package com.syverix.coredomain.model.misc

data class Progress(val current: Int, val total: Int)

/**
 * Also true past the total, so 4 of 3 is complete, and 0 of 0 is complete at once.
 */
fun Progress.isComplete(): Boolean = current >= total
