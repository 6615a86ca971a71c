/*
 * Maps DomainAddressListResult, whose addressInfo field is a JSON array of objects, to and from a
 * List. parse builds a new ArrayList one element at a time through the AppAddressInfoResult
 * mapper. serialize writes the list back as an array, handing each element to that same mapper.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DomainAddressListResult$$JsonObjectMapper extends JsonMapper<DomainAddressListResult> {
  /**
   * Fetched once from LoganSquare when this class loads, and shared by parsing and serializing.
   */
  private static final JsonMapper<AppAddressInfoResult> COM_JU_COMPONENT_ACCOUNT_ENTITY_APPADDRESSINFORESULT__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppAddressInfoResult.class);

  @Override
  public DomainAddressListResult parse(JsonParser jsonParser) throws IOException {
    DomainAddressListResult instance = new DomainAddressListResult();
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
  public void parseField(DomainAddressListResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("addressInfo".equals(fieldName)) {
      // Only an array fills the list, and an empty array gives an empty list. JSON null, an object
      // or a scalar sets addressInfo to null.
      if(jsonParser.getCurrentToken() == JsonToken.START_ARRAY){
        List<AppAddressInfoResult> list = new ArrayList<AppAddressInfoResult>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each nextToken moves onto the next element. An element that is not an object, such as
          // null, is added as a null entry, so [null, {}] gives a two-element list.
          list.add(COM_JU_COMPONENT_ACCOUNT_ENTITY_APPADDRESSINFORESULT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.addressInfo = list;
      }else{
        instance.addressInfo = null;
      }
    }
  }

  @Override
  public void serialize(DomainAddressListResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list leaves the key out, while an empty list writes "addressInfo":[].
    List<AppAddressInfoResult> list = object.addressInfo;
    if (list != null) {
      jsonGenerator.writeFieldName("addressInfo");
      jsonGenerator.writeStartArray();
      for (AppAddressInfoResult element : list) {
        // Null entries are dropped, so a list parsed from [null, {}] is written back with one
        // element.
        if (element != null) {
          COM_JU_COMPONENT_ACCOUNT_ENTITY_APPADDRESSINFORESULT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
