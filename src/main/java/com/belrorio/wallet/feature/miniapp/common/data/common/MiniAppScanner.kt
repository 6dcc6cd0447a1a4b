/*
 * Builds a map of installed mini apps from their folders and manifests, using MiniAppFileManager
 * for listing and reading, and carries a Unit signal that listeners can collect to rescan.
 */
package com.belrorio.wallet.feature.miniapp.common.data.common

import com.belrorio.wallet.core.common.model.MiniApp
import com.belrorio.wallet.core.common.result.MiniAppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 설치된 미니앱을 찾고, 설치/삭제가 있으면 알린다.
 */
class MiniAppScanner(
    private val fileManager: MiniAppFileManager,
) {
    /**
     * One extra buffer slot lets tryEmit succeed while a collector is still busy; further signals
     * before it catches up are dropped.
     */
    private val _appChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val appChanges: SharedFlow<Unit> = _appChanges.asSharedFlow()

    /**
     * 매니페스트를 읽을 수 있는 미니앱만 담는다. 키는 appId.
     */
    suspend fun scanInstalledApps(): MiniAppResult<Map<String, MiniApp>> = try {
        // Folders whose manifest fails to load are skipped, not reported.
        val apps = fileManager.getInstalledAppIds().mapNotNull { appId ->
            (fileManager.loadManifest(appId) as? MiniAppResult.Success)?.let { result ->
                MiniApp(result.data, fileManager.getMiniAppBasePath(appId))
            }
        }
        // For two apps with the same appId, associateBy keeps the later one.
        MiniAppResult.Success(apps.associateBy { it.appId })
    } catch (e: Exception) {
        MiniAppResult.Error.ScanFailed(e)
    }

    fun notifyAppsChanged() {
        _appChanges.tryEmit(Unit)
    }
}
