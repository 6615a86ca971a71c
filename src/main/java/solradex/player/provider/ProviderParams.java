package solradex.player.provider;

/**
 * Parameters of a provider request, keyed by the provider type that answers them.
 */
public interface ProviderParams {
    ProviderType getProviderType();
}
