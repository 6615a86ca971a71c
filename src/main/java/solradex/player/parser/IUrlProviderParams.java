/*
 * Adds getParams to ProviderParams, returning an untyped Object that callers must cast.
 */
package solradex.player.parser;

import solradex.player.provider.ProviderParams;

public interface IUrlProviderParams extends ProviderParams {

    /**
     * 根据不同的提供商
     * 需要提供对应的参数
     * @return 参数
     */
    Object getParams();
}
