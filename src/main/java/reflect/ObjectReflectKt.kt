package reflect

import org.koin.core.qualifier.TypeQualifier as ClassRef
import org.koin.mp.KoinPlatformTools.getClassName as className

/**
 * Returns a String that describes the provided thing: the name of its class,
 * followed by "@" and its hash code.
 */
fun <T : Any> describe(thing: T): String = "${className(thing::class)}@${thing.hashCode()}"

/** Converts the class of the thing to a class reference. */
fun <T : Any> toClassRef(thing: T): ClassRef = ClassRef(thing::class)
