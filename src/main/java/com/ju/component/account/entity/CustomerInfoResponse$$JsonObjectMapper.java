/*
 * Maps the CustomerInfoResponse wrapper, whose only known field is response. Because the field is
 * private, it goes through the getter and setter. The nested value is handed to the LoganSquare
 * mapper registered for CustomerInfoDetailResponse.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomerInfoResponse$$JsonObjectMapper extends JsonMapper<CustomerInfoResponse> {
  /**
   * Resolved once through LoganSquare when this class loads, and reused by every parse and
   * serialize call here.
   */
  private static final JsonMapper<CustomerInfoDetailResponse> COM_JU_COMPONENT_ACCOUNT_ENTITY_CUSTOMERINFODETAILRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(CustomerInfoDetailResponse.class);

  @Override
  public CustomerInfoResponse parse(JsonParser jsonParser) throws IOException {
    CustomerInfoResponse instance = new CustomerInfoResponse();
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
  public void parseField(CustomerInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("response".equals(fieldName)) {
      // Whatever the nested mapper returns replaces any earlier response, including null for a
      // value that is not an object. If the key repeats, the last one wins.
      instance.setResponse(COM_JU_COMPONENT_ACCOUNT_ENTITY_CUSTOMERINFODETAILRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CustomerInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null response leaves the field out, so the output is {} when the start and end are
    // written.
    if (object.getResponse() != null) {
      jsonGenerator.writeFieldName("response");
      COM_JU_COMPONENT_ACCOUNT_ENTITY_CUSTOMERINFODETAILRESPONSE__JSONOBJECTMAPPER.serialize(object.getResponse(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
