package solradex.player.auth;

/**
 * The default authorization of a series: not supported, so the series plays without asking.
 */
public class AuthModel implements IAuth {
    private IAuthContent authContent;

    public AuthModel(Builder builder) {
    }

    @Override
    public boolean support() {
        return false;
    }

    @Override
    public IAuthProviderParams getProviderParams() {
        return null;
    }

    @Override
    public void setAuthContent(IAuthContent authContent) {
        this.authContent = authContent;
    }

    public static class Builder {
        public AuthModel build() {
            return new AuthModel(this);
        }
    }
}
