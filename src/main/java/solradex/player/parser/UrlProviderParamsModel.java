/*
 * Pairs an untyped parameter object with a ProviderType, serving both getParams and the
 * ProviderParams provider-type accessor. Both values come from the Builder and are final.
 */
package solradex.player.parser;

import solradex.player.provider.ProviderType;

public class UrlProviderParamsModel implements IUrlProviderParams {
    private final Object params;
    private final ProviderType type;

    public UrlProviderParamsModel(Builder builder) {
        this.params = builder.params;
        this.type = builder.type;
    }

    @Override
    public Object getParams() {
        return params;
    }

    @Override
    public ProviderType getProviderType() {
        return type;
    }

    @Override
    public String toString() {
        return "ParserParamsModel{" +
                "params=" + params +
                ", type='" + type + '\'' +
                '}';
    }

    public static class Builder {

        private Object params;
        private ProviderType type;

        public Builder setParams(Object params) {
            this.params = params;
            return this;
        }

        public Builder setType(ProviderType type) {
            this.type = type;
            return this;
        }

        /**
         * Neither value is validated, so a model built without calling any setter has null params
         * and a null type.
         */
        public UrlProviderParamsModel build() {
            return new UrlProviderParamsModel(this);
        }
    }
}
