/*
 * Wraps a title and URL into a Bookmark and suspends while the injected repository stores it.
 */
package com.belrorio.wallet.feature.browser.domain.usecase

import com.belrorio.wallet.feature.browser.domain.model.Bookmark
import com.belrorio.wallet.feature.browser.domain.repository.BookmarkRepository
import javax.inject.Inject

class AddBookmarkUseCase @Inject constructor(
    private val bookmarkRepository: BookmarkRepository
) {
    suspend operator fun invoke(title: String?, url: String?) {
        // Both values pass through unchecked, so either may be null.
        val bookmark = Bookmark(title = title, url = url)
        bookmarkRepository.addBookmark(bookmark)
    }
}
