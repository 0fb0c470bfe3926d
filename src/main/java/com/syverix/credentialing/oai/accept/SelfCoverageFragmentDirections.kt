/*
 * Holds the navigation action to the self-coverage screen, taken from the shared sign-up
 * directions.
 */
package com.syverix.credentialing.oai.accept

import androidx.navigation.NavDirections
import com.syverix.credentialing.SharedOaiSignUpDirections

class SelfCoverageFragmentDirections private constructor() {
    companion object {
        fun getSharedOaiSignUpAction(): NavDirections = SharedOaiSignUpDirections.selfCoverageScreenAction()
    }
}
