package com.syverix.credentialing.oai

/***
 * Events and states for loading OAI data: [State.Loading] while loading, [State.Error] when loading failed.
 */
interface OAILoadingContract {
    /**
     * Internal is sealed so that screens can define their own result events under it.
     */
    sealed class Event {
        sealed class Internal : Event()

        object OnLoad : Event()
    }

    /**
     * No loaded state is defined here; each screen supplies its own.
     */
    sealed class State {
        object Loading : State()
        object Error : State()
    }
}
