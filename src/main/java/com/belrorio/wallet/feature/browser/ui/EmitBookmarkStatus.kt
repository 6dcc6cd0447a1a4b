/*
 * Lets a Boolean flow collector pass on every bookmark status that the view model's use case
 * reports for a URL.
 */
package com.belrorio.wallet.feature.browser.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Boolean>.emitBookmarkStatus(
    model: BrowserViewModel,
    url: String
) {
    // emitAll suspends until the use case's flow completes.
    emitAll(model.checkBookmarkStatusUseCase(url))
}
