/*
 * Implements bookmark storage on top of BookmarkDataStore. Reads map its bookmarks flow, and every
 * write passes a transform of the whole list to updateBookmarks.
 */
package com.belrorio.wallet.feature.browser.data.repository

import com.belrorio.wallet.feature.browser.data.datastore.BookmarkDataStore
import com.belrorio.wallet.feature.browser.domain.model.Bookmark
import com.belrorio.wallet.feature.browser.domain.repository.BookmarkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BookmarkRepositoryImpl @Inject constructor(
    private val bookmarkDataStore: BookmarkDataStore
) : BookmarkRepository {
    override fun getBookmarks(): Flow<List<Bookmark>> = bookmarkDataStore.bookmarks

    /**
     * Exact string match on url. A null url matches stored bookmarks whose url is also null.
     */
    override fun isBookmarked(url: String?): Flow<Boolean> =
        bookmarkDataStore.bookmarks.map { bookmarks -> bookmarks.any { it.url == url } }

    override suspend fun addBookmark(bookmark: Bookmark) =
        bookmarkDataStore.updateBookmarks { it + bookmark }

    /**
     * filterNot removes every matching entry and leaves the list unchanged when nothing matches.
     */
    override suspend fun deleteBookmark(bookmarkId: String?) =
        bookmarkDataStore.updateBookmarks { bookmarks -> bookmarks.filterNot { it.id == bookmarkId } }

    override suspend fun deleteBookmarkByUrl(url: String?) =
        bookmarkDataStore.updateBookmarks { bookmarks -> bookmarks.filterNot { it.url == url } }
}
