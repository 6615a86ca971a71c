/*
 * Contract for a support flag, an extra object, settable URL content and provider parameters.
 */
package solradex.player.parser;

public interface IUrlParser {

    boolean support();

    Object getExtra();

    void setExtra(Object extra);

    IUrlContent getUrlContent();

    void setUrlContent(IUrlContent content);

    IUrlProviderParams getProviderParams();

}
