package reflect

import kotlin.reflect.KClass

/** An interface for obtaining a type key. */
interface TypedClass {
  /** Returns the type key: the Kotlin class. */
  fun getKotlinClass(): KClass<*>
}
