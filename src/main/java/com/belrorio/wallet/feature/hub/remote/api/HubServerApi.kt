/*
 * Retrofit interface for the hub server: one call returns the mini-app catalogue, the other
 * streams one app's package.
 */
package com.belrorio.wallet.feature.hub.remote.api

import com.belrorio.wallet.feature.hub.domain.usecase.HubMiniApp
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * 허브 서버 API: 미니앱 목록과 미니앱 패키지(zip) 다운로드
 */
interface HubServerApi {
    @GET("miniapps")
    suspend fun getMiniApps(): List<HubMiniApp>

    @Streaming
    @GET("miniapps/{appId}/package")
    suspend fun downloadPackage(@Path("appId") appId: String): ResponseBody
}
