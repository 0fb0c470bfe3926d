/*
 * Sample accounts and a reliability score for tests; testAccount and fakeProviderAccount both
 * return this same Jane Doe provider.
 */
package com.syverix.coredomain.model.profile.testData

import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coredomain.model.profile.ReliabilityScore

/**
 * Relies on ProviderAccount defaults: set-up is complete, but homeBase, mailingAddress and
 * paymentMethod are null, so isComplete is false.
 */
fun testProviderAccount(): ProviderAccount = ProviderAccount(
    id = 1L,
    email = "jane.doe@example.com",
    firstName = "Jane",
    lastName = "Doe",
    mobileNumber = "5555550100",
)

/**
 * Onboarding defaults leave profile set-up incomplete, with only the id, email and names filled
 * in.
 */
fun testOnboardingAccount(): OnboardingAccount = OnboardingAccount(
    id = 2L,
    email = "john.roe@example.com",
    firstName = "John",
    lastName = "Roe",
)

fun testAccount(): ProviderAccount = testProviderAccount()

fun fakeProviderAccount(): ProviderAccount = testProviderAccount()

/**
 * Every field has a default, so callers pass only the values a test checks.
 */
fun testReliabilityScore(
    score: Int = 92,
    title: String = "Great",
    message: String = "You show up for your shifts.",
    color: String = "#2E7D32",
): ReliabilityScore = ReliabilityScore(score = score, title = title, message = message, color = color)
