package com.syverix.payments.data.model

/**
 * A payment method as the Branch endpoints send it; each kind has its own DTO.
 */
interface BranchPaymentMethodDto
