package com.syverix.credentialing.oai

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OAILoadingFragment : Hilt_OAILoadingFragment() {
    private val viewModel: OAILoadingViewModel by viewModels()

    @Composable
    override fun CreateContent() {
        // Recomposes on every state emission from the view model.
        val state by viewModel.state.collectState()

        OAILoadingScreen(
            state = state,
            onBackButtonClick = { findNavController().navigateUp() },
            push = viewModel::push,
        )
    }

    /**
     * Every animated transition loads its animation from nextAnim and attaches the listener, so
     * OnLoad fires once the enter animation ends; without an animation an entering screen loads at
     * once. Exit transitions never push OnLoad.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? =
        if (nextAnim == 0) null.also { if (enter) viewModel.push(OAILoadingContract.Event.OnLoad) }
        else AnimationUtils.loadAnimation(activity, nextAnim).apply {
            setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                // Start loading only after the enter transition has finished
                override fun onAnimationEnd(animation: Animation?) {
                    // Only the entering transition triggers loading; a retry comes from the error
                    // view instead.
                    if (enter) viewModel.push(OAILoadingContract.Event.OnLoad)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // Each navigation stream maps to one policy destination; the view model decides which
            // one follows a load.
            observe(navigateToSKPolicy) { findNavController().navigate(OAILoadingFragmentDirections.actionToOAISKPolicy()) }
            observe(navigateTo3rdPartyPolicy) { findNavController().navigate(OAILoadingFragmentDirections.actionToOAI3rdPartyPolicy()) }
        }
    }
}
