/*
 * Provider that takes authorization params and returns the authorization answer.
 */
package solradex.player.auth;

import solradex.player.provider.IProvider;

public interface IAuthProvider extends IProvider<IAuthProviderParams, IAuthContent> {
}
