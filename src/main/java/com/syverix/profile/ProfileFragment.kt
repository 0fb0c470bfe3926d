package com.syverix.profile

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.uiToolkit.R as UiR
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The profile tab: the account and the options that open its settings screens. */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private val viewModel by viewModels<ProfileViewModel>()

    @Inject
    lateinit var webViewNavigation: WebViewNavigationController

    @Composable
    override fun CreateContent() {
        ProfileScreen(
            state = collectState(viewModel.state).value,
            onDevToolsClick = {},
            push = viewModel::push,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.push(ProfileContract.Event.OnInit)
        observe(viewModel.openOption) { option ->
            when (option) {
                ProfileContract.ProfileOption.PERSONAL -> findNavController().navigate(R.id.personalInfoFragment)
                ProfileContract.ProfileOption.PAYMENT_METHOD -> findNavController().navigate(R.id.choosePaymentMethodFragment)
                ProfileContract.ProfileOption.MAILING_ADDRESS -> findNavController().navigate(R.id.updateMailingAddressFragment)
                ProfileContract.ProfileOption.TERMS_OF_SERVICE -> webViewNavigation.openUrl(getString(UiR.string.terms_of_service_url))
                ProfileContract.ProfileOption.PRIVACY_POLICY -> webViewNavigation.openUrl(getString(UiR.string.privacy_policy_url))
                ProfileContract.ProfileOption.OPEN_SOURCE_LICENSES -> findNavController().navigate(R.id.ossLicensesListFragment)
                else -> Unit
            }
        }
    }
}
