/*
 * Manages mini app folders under the app's private files directory: path lookup, listing, manifest
 * and script reading, installation from a zip stream and removal. File work runs on the IO
 * dispatcher and problems come back as MiniAppResult errors rather than exceptions. Installation
 * unpacks into a staging folder beside the target, checks the manifest there and only then swaps
 * it in for any existing copy.
 */
package com.belrorio.wallet.feature.miniapp.common.data.common

import android.content.Context
import com.belrorio.wallet.core.common.model.MiniAppManifest
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.google.gson.Gson
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 앱 내부 저장소(filesDir/miniapps/<appId>)에 설치된 미니앱 파일을 다룬다.
 */
class MiniAppFileManager(
    context: Context,
    private val gson: Gson,
) {
    private val rootDir = File(context.filesDir, MINI_APPS_DIR)

    /**
     * Builds the path without touching disk, so the folder may not exist.
     */
    fun getMiniAppBasePath(appId: String): String = File(rootDir, appId).absolutePath

    /**
     * 미니앱 저장소 폴더를 만든다.
     */
    fun initializeStorage(): Boolean = rootDir.isDirectory || rootDir.mkdirs()

    /**
     * 설치된 미니앱 ID 목록 (폴더 이름)
     */
    fun getInstalledAppIds(): List<String> =
        rootDir.listFiles { file -> file.isDirectory }?.map { it.name }.orEmpty()

    suspend fun loadManifest(appId: String): MiniAppResult<MiniAppManifest> = withContext(Dispatchers.IO) {
        val file = File(getMiniAppBasePath(appId), MANIFEST_FILE)
        // A missing file gives ManifestNotFound; unreadable or incomplete JSON becomes
        // InvalidManifest below.
        if (!file.isFile) return@withContext MiniAppResult.Error.ManifestNotFound(appId)
        try {
            MiniAppResult.Success(parseManifest(file.readText()))
        } catch (e: Exception) {
            MiniAppResult.Error.InvalidManifest(appId, e)
        }
    }

    suspend fun loadBridgeScript(appId: String, script: String): MiniAppResult<String> = withContext(Dispatchers.IO) {
        val file = File(getMiniAppBasePath(appId), script)
        // A missing script gives FileNotFound, and a read error gives FileLoadFailed, both
        // carrying the file path.
        if (!file.isFile) return@withContext MiniAppResult.Error.FileNotFound(file.path)
        try {
            MiniAppResult.Success(file.readText())
        } catch (e: Exception) {
            MiniAppResult.Error.FileLoadFailed(file.path, e)
        }
    }

    /**
     * 허브에서 받은 zip 패키지를 풀어 설치한다. 패키지 최상위에 manifest.json 이 있어야 하고,
     * 그 appId 가 [appId] 와 같아야 한다. 같은 ID 의 기존 설치본은 교체된다.
     */
    suspend fun installMiniApp(appId: String, packageStream: InputStream): MiniAppResult<MiniAppManifest> =
        withContext(Dispatchers.IO) {
            val target = File(getMiniAppBasePath(appId))
            // Staging sits in rootDir with a leading dot, e.g. appId wallet gives
            // .wallet.installing.
            val staging = File(rootDir, ".$appId.installing")
            try {
                // Clears leftovers from an earlier interrupted install so old files do not mix
                // into this package.
                staging.deleteRecursively()
                unzip(packageStream, staging)
                val manifestFile = File(staging, MANIFEST_FILE)
                // require throws IllegalArgumentException, caught below and returned as
                // InstallationFailed after the staging folder is removed.
                require(manifestFile.isFile) { "$MANIFEST_FILE missing in package" }
                val manifest = parseManifest(manifestFile.readText())
                require(manifest.appId == appId) { "package is ${manifest.appId}, not $appId" }
                // The old copy is removed only after the package unpacked and its manifest matched
                // appId; renameTo then moves the staged folder into place within the same
                // directory.
                target.deleteRecursively()
                check(staging.renameTo(target)) { "cannot move package to $target" }
                MiniAppResult.Success(manifest)
            } catch (e: Exception) {
                staging.deleteRecursively()
                MiniAppResult.Error.InstallationFailed(appId, e)
            }
        }

    suspend fun uninstallMiniApp(appId: String): MiniAppResult<Unit> = withContext(Dispatchers.IO) {
        val dir = File(getMiniAppBasePath(appId))
        when {
            !dir.isDirectory -> MiniAppResult.Error.AppNotFound(appId)
            // deleteRecursively returns false when some file could not be removed, giving
            // UninstallFailed even if part of the folder is already gone.
            dir.deleteRecursively() -> MiniAppResult.Success(Unit)
            else -> MiniAppResult.Error.UninstallFailed(appId)
        }
    }

    private fun parseManifest(json: String): MiniAppManifest {
        // requireNotNull covers Gson returning null for empty input.
        val manifest = requireNotNull(gson.fromJson(json, MiniAppManifest::class.java)) { "empty manifest" }
        // Gson fills absent fields with null whatever their Kotlin type says
        val required: List<String?> = listOf(manifest.appId, manifest.name, manifest.version, manifest.type, manifest.main)
        // Blank counts as missing, e.g. a manifest with "name": " " fails here.
        require(required.none { it.isNullOrBlank() }) { "manifest lacks appId, name, version, type or main" }
        return manifest
    }

    private fun unzip(input: InputStream, dir: File) {
        // Canonical paths resolve dot-dot parts and symlinks, so the prefix check sees where an
        // entry really lands.
        val root = dir.canonicalFile
        ZipInputStream(input).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                val file = File(root, entry.name).canonicalFile
                // Rejects entries that resolve outside dir, such as ../x; appending the separator
                // also rejects a sibling folder whose name merely starts with dir's name.
                require(file.path.startsWith(root.path + File.separator)) { "bad entry ${entry.name}" }
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    // copyTo stops at the end of the current entry, because ZipInputStream ends
                    // each entry's data there.
                    file.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }

    private companion object {
        const val MINI_APPS_DIR = "miniapps"
        const val MANIFEST_FILE = "manifest.json"
    }
}
