/*
 * Holds the state tied to a URL parser: a support flag, provider parameters, the URL content and
 * an extra object. Parameters and support are fixed at build time, while content and extra can be
 * replaced later through setUrlContent and setExtra.
 */
package solradex.player.parser;

public class UrlParserModel implements IUrlParser {

    /**
     * Non-final so content can be attached after the parser is built; it is null until then if the
     * builder left it unset.
     */
    private IUrlContent urlContent;
    private final IUrlProviderParams urlProviderParams;
    /**
     * False unless the builder's setSupport(true) was called, because the builder's boolean field
     * starts false.
     */
    private final boolean support;
    private Object extra;

    public UrlParserModel(Builder builder) {
        this.urlContent = builder.urlContent;
        this.urlProviderParams = builder.urlProviderParams;
        this.support = builder.support;
        this.extra = builder.extra;
    }

    @Override
    public boolean support() {
        return support;
    }

    @Override
    public IUrlContent getUrlContent() {
        return urlContent;
    }

    @Override
    public void setUrlContent(IUrlContent urlContent) {
        this.urlContent = urlContent;
    }

    @Override
    public IUrlProviderParams getProviderParams() {
        return urlProviderParams;
    }


    @Override
    public Object getExtra() {
        return extra;
    }

    @Override
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "UrlParserModel{" +
                "urlContent=" + urlContent +
                ", urlProviderParams=" + urlProviderParams +
                ", support=" + support +
                ", extra=" + extra +
                '}';
    }

    public static class Builder {
        private IUrlContent urlContent;
        private IUrlProviderParams urlProviderParams;
        private boolean support;
        private Object extra;

        public Builder setUrlContent(IUrlContent urlContent) {
            this.urlContent = urlContent;
            return this;
        }


        public Builder setUrlProviderParams(IUrlProviderParams urlProviderParams) {
            this.urlProviderParams = urlProviderParams;
            return this;
        }



        public Builder setSupport(boolean support) {
            this.support = support;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        /**
         * No field is checked, so any of them may be null and support may be false.
         */
        public UrlParserModel build() {
            return new UrlParserModel(this);
        }
    }
}
