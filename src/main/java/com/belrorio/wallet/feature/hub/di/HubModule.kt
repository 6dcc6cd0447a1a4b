/*
 * Gives Dagger a single shared HubServerApi, built by Retrofit with Gson for JSON and aimed at the
 * server named in the hub.url system property.
 */
package com.belrorio.wallet.feature.hub.di

import com.belrorio.wallet.feature.hub.remote.api.HubServerApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object HubModule {

    @Provides
    @Singleton
    fun provideHubApi(): HubServerApi {
        // Retrofit rejects a base URL whose path does not end in a slash, so any hub.url value
        // needs one.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("hub.url", "https://hub.wallet.example/")) // 허브서버 주소 (설정 hub.url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HubServerApi::class.java)
    }
}
