/*
 * Copies each emitted bookmark flag into the view model's UI state, with one state update per
 * emission.
 */
package com.belrorio.wallet.feature.browser.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BookmarkStatusCollector(
    private val model: BrowserViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(isBookmarked: Boolean) {
        // update retries the copy if the state changes concurrently, so other fields are not lost.
        model._uiState.update { state ->
            state.copy(isBookmarked = isBookmarked)
        }
    }
}
