package app.storage

/**
 * maxSize is stored as given, with no range check at this point.
 */
class CacheOptions(val maxSize: Int): Cache.Options()
