package com.belrorio.wallet.feature.auth.di

import dagger.Module

/**
 * 인증 기능의 클래스는 모두 @Inject 생성자로 만들어지므로 제공할 것이 없다.
 */
@Module
object AuthModule
