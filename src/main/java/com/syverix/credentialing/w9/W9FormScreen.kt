/*
 * Renders the W-9 form screen by turning one form state into the composable for the current step.
 * W9FormScreen wraps the content in the app theme and a scaffold with the toolbar, then picks a
 * view by the state's runtime type. Business, individual and single-member states go to a second
 * dispatcher, which picks the input for the step. Each input gets the same push callback, so user
 * actions go back to the caller as W9FormContract events. The previews below render single steps
 * from test data.
 */
package com.syverix.credentialing.w9

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syverix.credentialing.w9.testData.*
import com.syverix.credentialing.w9.ui.input.AddressInput
import com.syverix.credentialing.w9.ui.input.AddressSuggestionsInput
import com.syverix.credentialing.w9.ui.input.EmployerNumberInput
import com.syverix.credentialing.w9.ui.input.NameInput
import com.syverix.credentialing.w9.ui.input.SignatureInput
import com.syverix.credentialing.w9.ui.input.ExemptionsInput as renderExemptions
import com.syverix.credentialing.w9.ui.input.singleChoice.IndividualNumberInput
import com.syverix.credentialing.w9.ui.input.singleChoice.IrsTypeInput
import com.syverix.credentialing.w9.ui.input.singleChoice.LlcTaxClassificationInput
import com.syverix.credentialing.w9.ui.input.singleChoice.taxClassificationInput
import com.syverix.credentialing.w9.ui.W9Toolbar as toolbar
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.theme.PreviewTheme
import com.syverix.uiToolkit.theme.AppTheme as Theme

/**
 * Keeps no state of its own: the caller supplies the current state and a separate back-button
 * handler, so the toolbar's back action does not go through push.
 */
@Composable
internal fun W9FormScreen(
    state: W9FormContract.State,
    onToolbarBackButtonClick: () -> Unit,
    push: (W9FormContract.Event) -> Unit
) = Theme {
    Scaffold(
        topBar = { toolbar(onToolbarBackButtonClick) },
        backgroundColor = MaterialTheme.colors.background
    ) {
        // On Error, retry only pushes OnRetry and does not reload anything here, so recovery is
        // left to whoever handles push.
        when (state) {
            is W9FormContract.State.Loading -> SkLoadingFullContent()
            is W9FormContract.State.Error -> TryAgainErrorView(onRetry = { push(W9FormContract.Event.OnRetry) })
            is W9FormContract.State.TypeChoice -> IrsTypeInput(state, push)
            is W9FormContract.State.Individual -> IndividualForm(state, push)
            is W9FormContract.State.SingleMember -> SingleMemberForm(state, push)
            is W9FormContract.State.Business -> BusinessForm(state, push)
        }
    }
}

/**
 * Business states have the most steps: tax classification, a separate LLC classification choice,
 * employer number and exemptions.
 */
@Composable
private fun BusinessForm(
    business: W9FormContract.State.Business,
    push: (W9FormContract.Event) -> Unit
) {
    // renderExemptions is the import alias of ExemptionsInput; that name is used only at this call
    // and in its preview.
    when (business) {
        is W9FormContract.State.Business.Name -> NameInput(business, push)
        is W9FormContract.State.Business.TaxClassificationChoice -> taxClassificationInput(business, push)
        is W9FormContract.State.Business.LlcTaxClassificationChoice -> LlcTaxClassificationInput(business, push)
        is W9FormContract.State.Business.Address -> AddressInput(business, push)
        is W9FormContract.State.Business.AddressSuggestions -> AddressSuggestionsInput(business, push)
        is W9FormContract.State.Business.EmployerNumber -> EmployerNumberInput(business, push)
        is W9FormContract.State.Business.Exemptions -> renderExemptions(business, push)
        is W9FormContract.State.Business.Signature -> SignatureInput(business, push)
    }
}

/**
 * Individual filers see only name, address, address suggestions and signature steps; no
 * classification or taxpayer-number step is rendered for them.
 */
@Composable
private fun IndividualForm(
    individual: W9FormContract.State.Individual,
    push: (W9FormContract.Event) -> Unit
) {
    when (individual) {
        is W9FormContract.State.Individual.Name -> NameInput(individual, push)
        is W9FormContract.State.Individual.Address -> AddressInput(individual, push)
        is W9FormContract.State.Individual.AddressSuggestions -> AddressSuggestionsInput(individual, push)
        is W9FormContract.State.Individual.Signature -> SignatureInput(individual, push)
    }
}

/**
 * Single-member states add a NumberChoice step rendered by IndividualNumberInput, and an
 * EmployerNumber step that reuses the business EmployerNumberInput.
 */
@Composable
private fun SingleMemberForm(
    member: W9FormContract.State.SingleMember,
    push: (W9FormContract.Event) -> Unit
) {
    // Shared inputs such as AddressInput and SignatureInput take the state subtype directly, so
    // each must accept the individual, single-member and business variants for this to compile.
    when (member) {
        is W9FormContract.State.SingleMember.Name -> NameInput(member, push)
        is W9FormContract.State.SingleMember.Address -> AddressInput(member, push)
        is W9FormContract.State.SingleMember.AddressSuggestions -> AddressSuggestionsInput(member, push)
        is W9FormContract.State.SingleMember.NumberChoice -> IndividualNumberInput(member, push)
        is W9FormContract.State.SingleMember.EmployerNumber -> EmployerNumberInput(member, push)
        is W9FormContract.State.SingleMember.Signature -> SignatureInput(member, push)
    }
}

/**
 * Previews pass test-data states and an empty event handler, so the taps in them go nowhere and
 * need no state holder.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun W9FormScreenIndividualNameStateFormPreview() = PreviewTheme {
    // individualName() and the other state builders in these previews come from the wildcard
    // testData import.
    NameInput(individualName()) {}
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun W9FormScreenIndividualAddressFormPreview() = PreviewTheme {
    AddressInput(individualAddress()) {}
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun W9FormScreenSingleMemberNameFormPreview() = PreviewTheme {
    // The same NameInput serves individual, single-member and business names.
    NameInput(singleMemberName()) {}
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun W9FormScreenSingleMemberAddressFormPreview() = PreviewTheme {
    AddressInput(singleMemberAddress()) {}
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun W9FormScreenSingleMemberNumberChoiceFormPreview() = PreviewTheme {
    // Shows the single-member number choice with singleMemberNumberChoice() test data.
    IndividualNumberInput(singleMemberNumberChoice()) {}
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun W9FormScreeBusinessNameFormPreview() = PreviewTheme {
    NameInput(businessName()) {}
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun W9FormScreeBusinessAddressFormPreview() = PreviewTheme {
    AddressInput(businessAddress()) {}
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun W9FormScreeBusinessEmployerNumberFormPreview() = PreviewTheme {
    // The business employer-number step is the same EmployerNumberInput that SingleMemberForm
    // uses, here fed business test data.
    EmployerNumberInput(businessEmployerNumber()) {}
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun W9FormScreeBusinessExemptionsFormPreview() = PreviewTheme {
    renderExemptions(businessExemptions()) {}
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun W9FormScreeBusinessTaxClassificationChoiceFormPreview() = PreviewTheme {
    taxClassificationInput(businessTaxClassificationChoice()) {}
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun W9FormScreenTypeChoiceFormPreview() =
    PreviewTheme {
        // Previews the TypeChoice state, which W9FormScreen sends straight to IrsTypeInput rather
        // than through one of the three form dispatchers.
        IrsTypeInput(typeChoice()) {}
    }
