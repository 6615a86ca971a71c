/*
 * Marker type for the parameters an authorization provider receives.
 */
package solradex.player.auth;

import solradex.player.provider.ProviderParams;

public interface IAuthProviderParams extends ProviderParams {
}
