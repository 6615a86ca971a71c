package solradex.player.auth;

/**
 * Authorization of a series: when supported, the engine asks the provider before playing.
 */
public interface IAuth {
    boolean support();

    IAuthProviderParams getProviderParams();

    void setAuthContent(IAuthContent authContent);
}
