/*
 * Contract for reading and changing browser bookmarks. Reads are exposed as flows and writes as
 * suspend calls, and ids and urls may be null.
 */
package com.belrorio.wallet.feature.browser.domain.repository

import com.belrorio.wallet.feature.browser.domain.model.Bookmark
import kotlinx.coroutines.flow.Flow

interface BookmarkRepository {
    fun getBookmarks(): Flow<List<Bookmark>>

    fun isBookmarked(url: String?): Flow<Boolean>

    suspend fun addBookmark(bookmark: Bookmark)

    suspend fun deleteBookmark(bookmarkId: String?)

    suspend fun deleteBookmarkByUrl(url: String?)
}
