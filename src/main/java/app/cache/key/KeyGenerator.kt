package app.cache.key

import coil.request.Options

/**
 * A component that generates a unique key for the result of a decoded `data`.
 */
internal interface KeyGenerator<T : Any> {

    /**
     * Return a unique [String] key for the result of a decoded `data`.
     */
    fun key(data: T, options: Options): String?

}
