package app.domain.base

/**
 * A use case without parameters. Subclasses override either execute or invoke; each calls the
 * other, so callers may use both names.
 */
abstract class NoParamUseCase<R> {
    open suspend fun execute(): R = invoke()

    open suspend operator fun invoke(): R = execute()
}
