/*
 * Provider kinds, which match request params (ProviderParams) to the IProvider that answers them.
 */
package solradex.player.provider;

public enum ProviderType {
    PROVIDER_TYPE_WATERMARK,
    PROVIDER_TYPE_VIDEO_URL,
    PROVIDER_TYPE_FLOW_AD_URL,
    PROVIDER_TYPE_AD_POSITION_VIDEO,
    PROVIDER_TYPE_AD_POSITION,
    PROVIDER_TYPE_AD_COMMUNITY,
    PROVIDER_TYPE_AUTH,
}
