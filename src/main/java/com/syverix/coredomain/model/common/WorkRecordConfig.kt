/*
 * Pairs the work record type used at clock-in with the one used at clock-out.
 */
package com.syverix.coredomain.model.common

import java.io.Serializable

data class WorkRecordConfig(
    val clockIn: WorkRecordType,
    val clockOut: WorkRecordType,
) : Serializable
