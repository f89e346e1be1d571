package reflect

import registry.TypeKey

/** An interface for obtaining a type key. */
interface TypedClass {
  /** Returns the [TypeKey]. */
  fun getKotlinClass(): TypeKey
}
