/*
 * Reads and writes the single address string of an AddressResult for LoganSquare. The
 * AppAddressInfoResult mapper uses it for its addressList field.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddressResult$$JsonObjectMapper extends JsonMapper<AddressResult> {

  @Override
  public AddressResult parse(JsonParser jsonParser) throws IOException {
    AddressResult instance = new AddressResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for JSON null or any value that is not an object, and the enclosing mapper
    // stores that null in its field.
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
  public void parseField(AddressResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every other field name is ignored. An object or array under address gives null.
    if ("address".equals(fieldName)) {
      instance.address = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AddressResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null address produces {} when the caller asks for the start and end to be written.
    if (object.address != null) {
      jsonGenerator.writeStringField("address", object.address);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
