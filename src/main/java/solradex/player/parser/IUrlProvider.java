/*
 * Fixes the generic IProvider to IUrlProviderParams and IUrlContent type arguments.
 */
package solradex.player.parser;

import solradex.player.provider.IProvider;

public interface IUrlProvider extends IProvider<IUrlProviderParams, IUrlContent> {

}
