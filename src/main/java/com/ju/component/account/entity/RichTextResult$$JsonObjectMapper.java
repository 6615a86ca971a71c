/*
 * Converts a RichTextResult to and from JSON. parse reads one object and passes each member to
 * parseField, which reads resultCode as an int and richContents as an array. Each array element
 * goes through the TypeConverter that LoganSquare holds for RichContentsEntity. Other names are
 * ignored, and the loop skips their nested values. serialize always writes resultCode and writes
 * richContents only when the list is non-null.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RichTextResult$$JsonObjectMapper extends JsonMapper<RichTextResult> {
  private static TypeConverter<RichTextResult.RichContentsEntity> com_ju_component_account_entity_RichTextResult_RichContentsEntity_type_converter;

  @Override
  public RichTextResult parse(JsonParser jsonParser) throws IOException {
    RichTextResult instance = new RichTextResult();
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
  public void parseField(RichTextResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("resultCode".equals(fieldName)) {
      // getValueAsInt gives 0 when the member holds a value Jackson cannot read as an int, such as
      // a JSON null.
      instance.resultCode = jsonParser.getValueAsInt();
    } else if ("richContents".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<RichTextResult.RichContentsEntity> collection1 = new java.util.ArrayList<RichTextResult.RichContentsEntity>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The converter is fetched from LoganSquare for every element, so one must be registered
          // for RichContentsEntity before an array with elements is parsed.
          RichTextResult.RichContentsEntity item1 = LoganSquare.typeConverterFor(RichTextResult.RichContentsEntity.class).parse(jsonParser);
          collection1.add(item1);
        }
        instance.richContents = collection1;
      } else {
        // A JSON null or any other non-array value leaves the list null.
        instance.richContents = null;
      }
    }
  }

  @Override
  public void serialize(RichTextResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when never set, giving 0.
    jsonGenerator.writeNumberField("resultCode", object.resultCode);
    java.util.List<RichTextResult.RichContentsEntity> lista1 = object.richContents;
    if (lista1 != null) {
      jsonGenerator.writeFieldName("richContents");
      jsonGenerator.writeStartArray();
      for (RichTextResult.RichContentsEntity object1 : lista1) {
        if (object1 != null) {
          // With a null field name and false for writing it, the converter emits a bare value as
          // an array element.
          LoganSquare.typeConverterFor(RichTextResult.RichContentsEntity.class).serialize(object1, null, false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  private static final TypeConverter<RichTextResult.RichContentsEntity> getcom_ju_component_account_entity_RichTextResult_RichContentsEntity_type_converter() {
    if (com_ju_component_account_entity_RichTextResult_RichContentsEntity_type_converter == null) {
      com_ju_component_account_entity_RichTextResult_RichContentsEntity_type_converter = LoganSquare.typeConverterFor(RichTextResult.RichContentsEntity.class);
    }
    return com_ju_component_account_entity_RichTextResult_RichContentsEntity_type_converter;
  }
}
