/*
 * Maps AppAddressInfoResult to and from JSON. It reads addressType as text and hands the nested
 * addressList object to the AddressResult mapper. parse follows the usual loop over the object's
 * fields, and serialize writes the nested object under its field name before the type.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AppAddressInfoResult$$JsonObjectMapper extends JsonMapper<AppAddressInfoResult> {
  /**
   * Looked up once through LoganSquare.mapperFor when this class loads, and shared by every parse
   * and serialize call.
   */
  private static final JsonMapper<AddressResult> COM_JU_COMPONENT_ACCOUNT_ENTITY_ADDRESSRESULT__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddressResult.class);

  @Override
  public AppAddressInfoResult parse(JsonParser jsonParser) throws IOException {
    AppAddressInfoResult instance = new AppAddressInfoResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AppAddressInfoResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("addressList".equals(fieldName)) {
      // The value is one JSON object, not a list. The nested parse starts on its opening brace and
      // returns on the closing one, so the caller's skipChildren has nothing left to skip. A JSON
      // array here gives null.
      instance.addressList = COM_JU_COMPONENT_ACCOUNT_ENTITY_ADDRESSRESULT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("addressType".equals(fieldName)) {
      instance.addressType = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AppAddressInfoResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.addressList != null) {
      // The field name must be written before the nested serialize. That call passes true, so it
      // opens and closes its own object.
      jsonGenerator.writeFieldName("addressList");
      COM_JU_COMPONENT_ACCOUNT_ENTITY_ADDRESSRESULT__JSONOBJECTMAPPER.serialize(object.addressList, jsonGenerator, true);
    }
    if (object.addressType != null) {
      jsonGenerator.writeStringField("addressType", object.addressType);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
