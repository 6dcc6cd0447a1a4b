/*
 * Replaces the bookmark list in the view model's UI state with each list the flow emits, leaving
 * other fields untouched.
 */
package com.belrorio.wallet.feature.browser.ui

import com.belrorio.wallet.feature.browser.domain.model.Bookmark
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BookmarksCollector(
    private val model: BrowserViewModel
) : FlowCollector<List<Bookmark>> {
    override suspend fun emit(bookmarks: List<Bookmark>) {
        // The list is stored as given, so an empty emission clears the shown bookmarks.
        model._uiState.update { state ->
            state.copy(bookmarks = bookmarks)
        }
    }
}
