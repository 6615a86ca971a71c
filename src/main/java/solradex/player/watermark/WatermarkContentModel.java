/*
 * Immutable holder for one watermark's id, URL, layout parameters and type, filled through the
 * nested Builder. The builder collects values with chainable setters, and build() copies them into
 * the final fields, so later builder changes do not reach models already built. No field is
 * checked, so any value left unset stays null.
 */
package solradex.player.watermark;

/**
 * WatermarkContentModel
 * 水印参数封装
 */
public class WatermarkContentModel implements IWatermarkContent {

  //水印id
  private final String watermarkId;

  //水印url
  private final String watermarkUrl;

  //水印layout参数
  private final WatermarkLayoutParams watermarkLayoutParams;

  //水印type
  private final WatermarkType watermarkType;

  /**
   * Public, so a model can also be made from a builder directly; it reads the builder's fields at
   * this moment only.
   */
  public WatermarkContentModel(Builder builder) {
    watermarkId = builder.watermarkId;
    watermarkUrl = builder.watermarkUrl;
    watermarkLayoutParams = builder.watermarkLayoutParams;
    watermarkType = builder.watermarkType;
  }

  @Override
  public String getWatermarkId() {
    return watermarkId;
  }

  @Override
  public String getWatermarkUrl() {
    return watermarkUrl;
  }

  @Override
  public WatermarkLayoutParams getWatermarkLayoutParams() {
    return watermarkLayoutParams;
  }

  @Override
  public WatermarkType getWatermarkType() {
    return watermarkType;
  }

  @Override
  public String toString() {
    // The layout parameters print through their own toString(); null fields print as null.
    return "WatermarkContentModel{" +
        "watermarkId='" + watermarkId + '\'' +
        ", watermarkUrl='" + watermarkUrl + '\'' +
        ", watermarkLayoutParams=" + watermarkLayoutParams +
        ", watermarkType=" + watermarkType +
        '}';
  }

  //---------------------------------------------------------------------------------------------

  public static class Builder {
    private String watermarkId;

    private String watermarkUrl;

    private WatermarkLayoutParams watermarkLayoutParams;

    private WatermarkType watermarkType;

    public Builder setWatermarkId(String watermarkId) {
      this.watermarkId = watermarkId;
      return this;
    }

    public Builder setWatermarkUrl(String watermarkUrl) {
      this.watermarkUrl = watermarkUrl;
      return this;
    }

    public Builder setWatermarkLayoutParams(WatermarkLayoutParams watermarkLayoutParams) {
      this.watermarkLayoutParams = watermarkLayoutParams;
      return this;
    }

    public Builder setWatermarkType(WatermarkType watermarkType) {
      this.watermarkType = watermarkType;
      return this;
    }

    /**
     * Each call makes a new model, so one builder can produce several independent instances.
     */
    public WatermarkContentModel build() {
      return new WatermarkContentModel(this);
    }

  }
}
