package com.syverix.networking.common.util

/** Byte sizes in decimal (SI) units: a megabyte is 1,000,000 bytes. */
enum class DecimalByteUnit(private val bytes: Long) {
    BYTES(1L),
    KILOBYTES(1_000L),
    MEGABYTES(1_000_000L),
    GIGABYTES(1_000_000_000L);

    /**
     * Throws ArithmeticException on overflow: GIGABYTES.toBytes(10^10) would be 10^19 bytes, above
     * Long.MAX_VALUE.
     */
    fun toBytes(amount: Long): Long = Math.multiplyExact(amount, bytes)
}
