/*
 * Hilt module in the singleton component that supplies the networking objects. It provides the
 * base URL string and an OkHttpClient with 60-second connect, read and write timeouts. A Retrofit
 * is built from both, the ApiServiceClass proxy comes from that Retrofit, and ApiHelperImplClass
 * is bound as ApiHelperClass.
 */
package com.syvitra.dataNew.DI

import com.syvitra.dataNew.API.ApiHelperClass
import com.syvitra.dataNew.API.ApiHelperImplClass
import com.syvitra.dataNew.API.ApiServiceClass
import com.syvitra.utils.Constants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit stack: one client and one Retrofit for the process, bodies read and written by
 * Gson. Paths in ApiServiceClass are relative, so the base URL ends in "/".
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModules {

    /**
     * Not scoped, but it returns the same constant each time.
     */
    @Provides
    fun provideBaseUrl(): String = Constants.API_BASE_URL

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiServiceClass =
        retrofit.create(ApiServiceClass::class.java)

    /**
     * Hilt supplies ApiHelperImplClass; this method only exposes it under the interface type that
     * callers inject.
     */
    @Provides
    @Singleton
    fun provideApiHelper(apiHelper: ApiHelperImplClass): ApiHelperClass = apiHelper
}
