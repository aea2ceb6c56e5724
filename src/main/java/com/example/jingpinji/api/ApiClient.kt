/*
 * Holds one Retrofit ApiService built lazily with a Gson converter; the synchronized getter
 * rebuilds it whenever baseUrl differs from the URL of the last build, so assigning baseUrl takes
 * effect on the next service access.
 */
package com.example.jingpinji.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    var baseUrl: String = System.getProperty("jingpinji.api") ?: "http://localhost:8089/"
    private var builtUrl: String? = null
    private var built: ApiService? = null

    val service: ApiService
        @Synchronized get() {
            if (built == null || builtUrl != baseUrl) {
                builtUrl = baseUrl
                built = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService::class.java)
            }
            return built!!
        }
}
