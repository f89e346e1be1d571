package app.domain.base

/**
 * A use case taking parameters of type P. Subclasses override either execute or invoke; each
 * calls the other, so callers may use both names.
 */
abstract class AccountRepository<P, R> {
    open suspend fun execute(params: P): R = invoke(params)

    open suspend operator fun invoke(params: P): R = execute(params)
}
