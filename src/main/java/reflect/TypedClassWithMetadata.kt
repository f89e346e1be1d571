package reflect

/**
 * Adds a descriptor alongside the type key from TypedClass.
 */
interface TypedClassWithMetadata : TypedClass {

  fun getDescriptor(): ub.a_2
}
