/*
 * Immutable provider parameters holding an untyped payload and a provider type, built through the
 * nested Builder whose values are copied once by the constructor.
 */
package solradex.player.watermark;

import solradex.player.provider.ProviderType;

/**
 * WatermarkProviderParamsModel
 */
public class WatermarkProviderParamsModel implements IWatermarkProviderParams {

  /**
   * Any object or null; nothing here checks its type.
   */
  private final Object params;

  private final ProviderType type;

  public WatermarkProviderParamsModel(Builder builder) {
    params = builder.params;
    type = builder.type;
  }

  @Override
  public ProviderType getProviderType() {
    return type;
  }

  @Override
  public Object getParams() {
    return params;
  }

  @Override
  public String toString() {
    // The type is wrapped in quotes and printed through its toString(); a null type prints as
    // 'null'.
    return "WatermarkProviderParamsModel{" +
        "params=" + params +
        ", type='" + type + '\'' +
        '}';
  }

  //---------------------------------------------------------------------------------------------

  public static class Builder {
    private Object params;

    private ProviderType type;

    public Builder setParams(Object params) {
      this.params = params;
      return this;
    }

    public Builder setProviderType(ProviderType type) {
      this.type = type;
      return this;
    }

    public WatermarkProviderParamsModel build() {
      return new WatermarkProviderParamsModel(this);
    }

  }
}
