package reflect

import org.koin.core.qualifier.TypeQualifier
import org.koin.mp.KoinPlatformTools.getClassName

/**
 * Returns a String that describes the provided thing: the name of its class,
 * followed by "@" and its hash code.
 */
fun <T : Any> describe(thing: T): String = "${getClassName(thing::class)}@${thing.hashCode()}"

/** Converts the class of the thing to a class reference. */
fun <T : Any> toClassRef(thing: T): TypeQualifier = TypeQualifier(thing::class)
