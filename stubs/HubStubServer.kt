/*
 * Stand-in for the hub server (the store the app downloads mini apps from), which can't be had
 * here. A small HTTP server on the JDK's com.sun.net.httpserver, serving the API of HubServerApi
 * from a folder with one sub-folder per mini app (stubs/hub/apps/<appId>/manifest.json, ...):
 *   GET /miniapps                  the list, built from each folder's manifest.json
 *   GET /miniapps/<appId>/package  that folder, zipped
 *   GET /miniapps/<appId>/icon     the icon file the manifest names, if the folder has it
 */
package com.belrorio.wallet.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class HubStubServer(private val appsDir: File, port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = Gson()

    /** The hub's address, for the setting hub.url */
    val url: String get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/miniapps") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        // /miniapps[/<appId>/<package|icon>]
        val parts = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
        val apps = apps()
        val app = parts.getOrNull(1)?.let { apps[it] }
        val icon = app?.icon
        when {
            parts.size == 1 -> send(exchange, "application/json", gson.toJson(apps.values.map(::listEntry)).toByteArray())
            app == null || parts.size != 3 -> exchange.sendResponseHeaders(404, -1)
            parts[2] == "package" -> send(exchange, "application/zip", zip(app.dir))
            parts[2] == "icon" && icon != null ->
                send(exchange, URLConnection.guessContentTypeFromName(icon.name) ?: "image/png", icon.readBytes())
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private class App(val dir: File, val manifest: JsonObject) {
        val appId: String get() = manifest["appId"].asString
        val icon: File?
            get() = manifest["icon"]?.takeIf { it.isJsonPrimitive }?.let { File(dir, it.asString) }?.takeIf { it.isFile }
    }

    /** Every folder with a manifest.json, by appId */
    private fun apps(): Map<String, App> =
        appsDir.listFiles().orEmpty().sortedBy { it.name }
            .filter { File(it, "manifest.json").isFile }
            .map { App(it, gson.fromJson(File(it, "manifest.json").readText(), JsonObject::class.java)) }
            .associateBy { it.appId }

    private fun listEntry(app: App): Map<String, String> = mapOf(
        "appId" to app.appId,
        "name" to app.manifest["name"].asString,
        "version" to app.manifest["version"].asString,
        "icon" to if (app.icon != null) "${url}miniapps/${app.appId}/icon" else "",
        "type" to app.manifest["type"].asString,
    )

    private fun zip(dir: File): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            dir.walkTopDown().filter { it.isFile }.forEach { file ->
                zip.putNextEntry(ZipEntry(file.relativeTo(dir).invariantSeparatorsPath))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
        return bytes.toByteArray()
    }

    private fun send(exchange: HttpExchange, contentType: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
