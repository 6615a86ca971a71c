/*
 * Watermark description built through the nested Builder and then partly mutable: content and
 * extra can be replaced through setters, while the fallback resource, provider parameters and
 * support flag are fixed at construction. build() copies the builder's current values into a new
 * model, so one builder can yield several models and later builder changes do not reach them.
 * Values left unset on the builder fall back to Java defaults: null references, resource 0 and
 * support false.
 */
package solradex.player.watermark;

/**
 * WatermarkModel
 */
public class WatermarkModel implements IWatermark {


  /**
   * Not final because setWatermarkContent can replace it after construction.
   */
  private IWatermarkContent watermarkContent;
  private final int defaultWatermarkResource;
  private final IWatermarkProviderParams providerParams;
  private final boolean support;

  /**
   * Also reassignable, through setExtra.
   */
  private Object extra;

  public WatermarkModel(Builder builder) {
    this.watermarkContent = builder.watermarkContent;
    this.defaultWatermarkResource = builder.defaultWatermarkResource;
    this.providerParams = builder.providerParams;
    this.support = builder.support;
    this.extra = builder.extra;
  }

  @Override
  public IWatermarkContent getWatermarkContent() {
    return watermarkContent;
  }

  @Override
  public void setWatermarkContent(IWatermarkContent content) {
    this.watermarkContent = content;
  }

  @Override
  public int getDefaultWatermarkResource() {
    return defaultWatermarkResource;
  }

  @Override
  public IWatermarkProviderParams getProviderParams() {
    return providerParams;
  }

  @Override
  public boolean support() {
    return support;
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
    return "WatermarkModel{" +
        "watermarkContent=" + watermarkContent +
        ", defaultWatermarkResource=" + defaultWatermarkResource +
        ", providerParams=" + providerParams +
        ", support=" + support +
        ", extra=" + extra +
        '}';
  }

  //---------------------------------------------------------------------------------------------

  public static class Builder {
    private IWatermarkContent watermarkContent;
    /**
     * Stays 0 unless set, which build() passes through unchanged.
     */
    private int defaultWatermarkResource;
    private IWatermarkProviderParams providerParams;
    /**
     * Defaults to false, so a model reports no support unless setSupport(true) is called.
     */
    private boolean support;
    private Object extra;

    public Builder setWatermarkContent(IWatermarkContent watermarkContent) {
      this.watermarkContent = watermarkContent;
      return this;
    }

    public Builder setDefaultWatermarkResource(int defaultWatermarkResource) {
      this.defaultWatermarkResource = defaultWatermarkResource;
      return this;
    }

    public Builder setProviderParams(IWatermarkProviderParams providerParams) {
      this.providerParams = providerParams;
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

    public WatermarkModel build() {
      return new WatermarkModel(this);
    }

  }
}
