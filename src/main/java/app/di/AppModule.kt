/*
 * Registers the network and session factories with Koin, where a single builds one shared
 * instance.
 */
package app.di

object AppModule {

    val module = org.koin.dsl.module {

        // A factory yields a new OkHttpClient on every lookup, but the single ApiService looks one
        // up only once.
        factory(definition = HttpClientFactory)

        single(definition = ApiServiceFactory)
        single(definition = ConfigFactory)
        single(definition = LocalDataSourceFactory)

    }

}
