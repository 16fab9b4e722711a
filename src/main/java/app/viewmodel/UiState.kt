/*
 * Names three payload-free states for a screen: loading, success, failure.
 */
package app.viewmodel

sealed class UiState {

    object Loading: UiState()

    object Success : UiState()

    object Failure : UiState()
    
}
