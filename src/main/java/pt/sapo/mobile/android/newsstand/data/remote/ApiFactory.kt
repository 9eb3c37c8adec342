/*
 * Builds Retrofit clients that parse JSON with Gson and return RxJava 2 types, all sharing one
 * lazily created OkHttpClient. getRetrofit keeps the last Retrofit it built, together with its
 * base URL, and rebuilds only when a different URL is requested. getRetrofitCustomConverter builds
 * a new instance on every call and registers one extra Gson type adapter. The logging interceptor
 * is added before the connectivity interceptor, so it runs first and logs each request before the
 * app headers are added.
 */
package pt.sapo.mobile.android.newsstand.data.remote

import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pt.sapo.mobile.android.newsstand.BancaApp
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {

    /**
     * Last Retrofit from getRetrofit; it is replaced together with retrofitBaseUrl whenever a
     * different URL is passed.
     */
    private var retrofit: Retrofit? = null
    private var retrofitBaseUrl: String? = null
    /**
     * Shared by every Retrofit built here and created on first use.
     */
    private var okHttpClient: OkHttpClient? = null

    @JvmStatic
    fun getRetrofit(baseUrl: String): Retrofit {
        // Once built, this instance is returned on every later call with the same baseUrl.
        if (retrofit != null && baseUrl == retrofitBaseUrl) {
            return retrofit!!
        }

        // Only one URL is remembered: getRetrofit(a) twice returns the same object, but a, b, a
        // builds three separate instances.
        return Retrofit.Builder()
            .client(getHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(
                if (baseUrl == "") "https://api.newsstand.example"
                else baseUrl
            )
            .build()
            .also { retrofit = it; retrofitBaseUrl = baseUrl }
    }

    @JvmStatic
    fun getRetrofitCustomConverter(baseUrl: String, type: Type, typeAdapter: Any): Retrofit {
        // The result is not stored, so each call gives a separate Retrofit that still uses the
        // single shared OkHttpClient.
        return Retrofit.Builder()
            .client(getHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(createGsonConverter(type, typeAdapter))
            .baseUrl(
                if (baseUrl == "") "https://api.newsstand.example"
                else baseUrl
            )
            .build()
    }

    private fun createGsonConverter(type: Type, typeAdapter: Any): Converter.Factory {
        val builder = GsonBuilder()
        // Gson accepts only serializer, deserializer, instance-creator or TypeAdapter objects here
        // and throws IllegalArgumentException for anything else.
        builder.registerTypeAdapter(type, typeAdapter)
        val gson = builder.create()
        return GsonConverterFactory.create(gson)
    }

    private fun getHttpClient(): OkHttpClient {
        // The disk cache holds 10 × 1024 × 1024 = 10,485,760 bytes in the app cache directory, so
        // BancaApp.instance must exist before the first request.
        if (okHttpClient == null) {
            okHttpClient = OkHttpClient.Builder()
                .cache(Cache(BancaApp.instance.cacheDir, 10L * 1024L * 1024L))
                .addInterceptor(getInterceptor())
                .addInterceptor(ConnectivityInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
        }
        return okHttpClient as OkHttpClient
    }

    private fun getInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { this.level = HttpLoggingInterceptor.Level.BODY }
}
