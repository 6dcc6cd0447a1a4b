/*
 * Client-side binding to BlockchainService that publishes the bound service in a state flow. bind
 * does nothing while a binding is held, unbind clears the flow, and awaitService combines binding
 * with a timed wait for the first non-null service.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * [BlockchainService] 에 바인딩하는 클라이언트 쪽 연결. 저장소들이 하나씩 갖는다.
 */
class BlockchainServiceConnection(
    private val context: Context
) : ServiceConnection {
    private val _service = MutableStateFlow<BlockchainService?>(null)
    val service: StateFlow<BlockchainService?> = _service.asStateFlow()

    /**
     * Stays false if bindService fails, so the next bind tries again.
     */
    private var bound = false

    fun bind() {
        if (!bound) {
            bound = context.bindService(Intent(context, BlockchainService::class.java), this, Context.BIND_AUTO_CREATE)
        }
    }

    fun unbind() {
        if (bound) {
            context.unbindService(this)
            bound = false
            // Cleared here because onServiceDisconnected is not called for an ordinary unbind.
            _service.value = null
        }
    }

    /**
     * 바인딩하고 연결될 때까지 기다린다. 제한 시간 안에 연결되지 않으면 null.
     */
    suspend fun awaitService(timeoutMillis: Long = CONNECT_TIMEOUT_MILLIS): BlockchainService? {
        bind()
        // Returns the current service at once if already connected; otherwise null after
        // timeoutMillis (default 5 s).
        return withTimeoutOrNull(timeoutMillis) { service.filterNotNull().first() }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A binder of another class publishes null.
        _service.value = (binder as? BlockchainService.LocalBinder)?.service
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        _service.value = null
    }

    companion object {
        const val CONNECT_TIMEOUT_MILLIS = 5_000L
    }
}
