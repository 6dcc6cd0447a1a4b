/*
 * Forwards a nullable bookmark id to the repository's delete call and suspends until it returns;
 * nothing is checked or returned here.
 */
package com.belrorio.wallet.feature.browser.domain.usecase

import com.belrorio.wallet.feature.browser.domain.repository.BookmarkRepository
import javax.inject.Inject

class DeleteBookmarkUseCase @Inject constructor(
    private val bookmarkRepository: BookmarkRepository
) {
    suspend operator fun invoke(bookmarkId: String?) {
        bookmarkRepository.deleteBookmark(bookmarkId)
    }
}
