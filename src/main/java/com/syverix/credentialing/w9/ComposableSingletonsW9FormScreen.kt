/*
 * Holds eleven composable lambdas. Each draws W9FormScreen from one fixed state built by a
 * testData function, with empty handlers for events and navigation. Because they are object vals,
 * each lambda is created once, when the object is first used, and every caller gets that same
 * instance. The BoxScope receiver means a caller can only invoke them inside a Box-style content
 * slot, though none of the bodies uses the scope.
 */
package com.syverix.credentialing.w9

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.syverix.credentialing.w9.testData.businessAddress
import com.syverix.credentialing.w9.testData.businessEmployerNumber
import com.syverix.credentialing.w9.testData.businessExemptions
import com.syverix.credentialing.w9.testData.businessName
import com.syverix.credentialing.w9.testData.businessTaxClassificationChoice
import com.syverix.credentialing.w9.testData.individualAddress
import com.syverix.credentialing.w9.testData.individualName
import com.syverix.credentialing.w9.testData.singleMemberAddress
import com.syverix.credentialing.w9.testData.singleMemberName
import com.syverix.credentialing.w9.testData.singleMemberNumberChoice
import com.syverix.credentialing.w9.testData.typeChoice

// Themed content lambdas that render the W9 form screen for each test form state.
internal object ComposableSingletonsW9FormScreen {
    /**
     * The form state is rebuilt on every composition of this lambda, because individualName() is
     * called inside the body rather than stored in a field.
     */
    val `lambda1`: @Composable BoxScope.() -> Unit = @Composable {
        // The empty onEvent and onNavigation lambdas drop every event, so input on this screen
        // changes nothing and navigates nowhere.
        W9FormScreen(w9FormState = individualName(), onEvent = {}, onNavigation = {})
    }

    val `lambda2`: @Composable BoxScope.() -> Unit = @Composable {
        W9FormScreen(w9FormState = individualAddress(), onEvent = {}, onNavigation = {})
    }

    val `lambda3`: @Composable BoxScope.() -> Unit = @Composable {
        W9FormScreen(w9FormState = businessAddress(), onEvent = {}, onNavigation = {})
    }

    val `lambda4`: @Composable BoxScope.() -> Unit = @Composable {
        W9FormScreen(w9FormState = businessName(), onEvent = {}, onNavigation = {})
    }

    val `lambda5`: @Composable BoxScope.() -> Unit = @Composable {
        W9FormScreen(w9FormState = businessEmployerNumber(), onEvent = {}, onNavigation = {})
    }

    val `lambda6`: @Composable BoxScope.() -> Unit = @Composable {
        W9FormScreen(w9FormState = businessExemptions(), onEvent = {}, onNavigation = {})
    }

    val `lambda7`: @Composable BoxScope.() -> Unit = @Composable {
        W9FormScreen(w9FormState = businessTaxClassificationChoice(), onEvent = {}, onNavigation = {})
    }

    val `lambda8`: @Composable BoxScope.() -> Unit = @Composable {
        W9FormScreen(w9FormState = singleMemberAddress(), onEvent = {}, onNavigation = {})
    }

    val `lambda9`: @Composable BoxScope.() -> Unit = @Composable {
        W9FormScreen(w9FormState = singleMemberName(), onEvent = {}, onNavigation = {})
    }

    val `lambda10`: @Composable BoxScope.() -> Unit = @Composable {
        W9FormScreen(w9FormState = singleMemberNumberChoice(), onEvent = {}, onNavigation = {})
    }

    /**
     * Covers the typeChoice state; like the other ten, it stays fixed and ignores any input.
     */
    val `lambda11`: @Composable BoxScope.() -> Unit = @Composable {
        W9FormScreen(w9FormState = typeChoice(), onEvent = {}, onNavigation = {})
    }
}
