/*
 * Converts a GetServiceListResponse, an envelope holding one GetServiceListReply under the member
 * "response", to and from JSON. parse reads one object and routes each member through parseField,
 * which recognises only "response" and delegates its value to the reply mapper. Any other member
 * is left unassigned, and the parse loop skips its nested value. serialize writes the envelope and
 * nests the reply inside it as its own object.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetServiceListResponse$$JsonObjectMapper extends JsonMapper<GetServiceListResponse> {
  private static final JsonMapper<GetServiceListReply> COM_JU_COMPONENT_ACCOUNT_ENTITY_GETSERVICELISTREPLY__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetServiceListReply.class);

  @Override
  public GetServiceListResponse parse(JsonParser jsonParser) throws IOException {
    GetServiceListResponse instance = new GetServiceListResponse();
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
  public void parseField(GetServiceListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("response".equals(fieldName)) {
      // A JSON null under "response" makes the reply mapper return null, so the field ends up
      // null.
      instance.response = COM_JU_COMPONENT_ACCOUNT_ENTITY_GETSERVICELISTREPLY__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetServiceListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null reply omits the member entirely rather than writing a JSON null.
    if (object.response != null) {
      jsonGenerator.writeFieldName("response");
      COM_JU_COMPONENT_ACCOUNT_ENTITY_GETSERVICELISTREPLY__JSONOBJECTMAPPER.serialize(object.response, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
