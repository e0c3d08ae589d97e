package saveable

/**
 * Default value factory for [registryHolder]: there is no registry by default.
 */
internal class DefaultRegistryProvider : () -> SaveableRegistry? {
    /**
     * A null result lets readers of registryHolder see that no registry was provided.
     */
    override fun invoke(): SaveableRegistry? = null
}
