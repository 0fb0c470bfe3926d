/*
 * A Gson-mapped direct deposit payment method whose fields are filled from the account_number,
 * routing_number and active JSON keys. Equality, hashing and toString are written by hand over
 * exactly these three fields. Since the fields are mutable, changing one after the object is
 * stored in a hash set or map changes its hash.
 */
package com.syverix.payments.data.model

import com.google.gson.annotations.SerializedName

class DirectDepositDto : BranchPaymentMethodDto {
    @SerializedName("account_number")
    var accountNumber: String? = null

    @SerializedName("routing_number")
    var routingNumber: String? = null

    @SerializedName("active")
    var active: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another DirectDepositDto can be equal, never another BranchPaymentMethodDto
        // subtype.
        if (other !is DirectDepositDto) return false
        if (accountNumber != other.accountNumber) return false
        if (routingNumber != other.routingNumber) return false
        if (active != other.active) return false
        return true
    }

    override fun hashCode(): Int {
        // A null string hashes as 0: with both numbers null and active false, the result is
        // 31*(31*0+0) + 1237 = 1237.
        var result = accountNumber?.hashCode() ?: 0
        result = 31 * result + (routingNumber?.hashCode() ?: 0)
        result = 31 * result + active.hashCode()
        return result
    }

    override fun toString(): String {
        return "DirectDepositDto(accountNumber=$accountNumber, routingNumber=$routingNumber, active=$active)"
    }


}
