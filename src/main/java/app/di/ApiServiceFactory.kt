/*
 * Creates the Retrofit ApiService from the scope's OkHttpClient and ApiConfig. Retrofit is pointed
 * at the config's base URL and reads and writes bodies with Gson. AppModule registers this as a
 * single, so it runs once and the client it looks up stays in use for the app's lifetime.
 */
package app.di

import app.network.api.ApiConfig
import app.network.api.ApiService
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory : Function2<Scope, ParametersHolder, ApiService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ApiService {


        val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
        val apiConfig = scope.get<ApiConfig>(ApiConfig::class, null, null)
        return Retrofit.Builder()
            .baseUrl(apiConfig.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()))
            .build()
            .create(ApiService::class.java)

    }

}
