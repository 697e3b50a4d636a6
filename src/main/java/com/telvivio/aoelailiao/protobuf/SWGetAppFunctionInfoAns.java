/*
 * Defines an immutable Wire protobuf reply message. It carries an unsigned 32-bit code under tag
 * 1, a string under tag 2, a repeated list of FunctionItemInfo messages under tag 3 and opaque
 * bytes under tag 32. The Builder collects values, build() passes them to the full constructor,
 * and that constructor freezes the list into an immutable copy. The private adapter decodes by
 * filling a Builder, encodes each element of the list as its own tag-3 record, and keeps unknown
 * tags for re-encoding.
 */
package com.telvivio.aoelailiao.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class SWGetAppFunctionInfoAns extends Message<SWGetAppFunctionInfoAns, SWGetAppFunctionInfoAns.Builder> {
  public static final ProtoAdapter<SWGetAppFunctionInfoAns> ADAPTER = new ProtoAdapter_SWGetAppFunctionInfoAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.FunctionItemInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FunctionItemInfo> function_item_infos;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public SWGetAppFunctionInfoAns(Integer result_code, String result_string,
      List<FunctionItemInfo> function_item_infos, ByteString attach_data) {
    this(result_code, result_string, function_item_infos, attach_data, ByteString.EMPTY);
  }

  public SWGetAppFunctionInfoAns(Integer result_code, String result_string,
      List<FunctionItemInfo> function_item_infos, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // The message keeps an immutable copy, so later changes to the caller's list, or to a
    // Builder's list, do not reach a built message.
    this.function_item_infos = Internal.immutableCopyOf("function_item_infos", function_item_infos);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // The builder gets a mutable copy, so adding to builder.function_item_infos never alters this
    // message's immutable list.
    builder.function_item_infos = Internal.copyOf("function_item_infos", function_item_infos);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWGetAppFunctionInfoAns)) return false;
    SWGetAppFunctionInfoAns o = (SWGetAppFunctionInfoAns) other;
    // The list is compared element by element through its equals, so order matters: the same items
    // in a different order make the messages unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(function_item_infos, o.function_item_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      // As in the other fields, each step multiplies by 37 and adds the field's hash. The cached
      // value is kept in the superclass field, where 0 means not yet computed.
      result = result * 37 + (function_item_infos != null ? function_item_infos.hashCode() : 1);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (function_item_infos != null) builder.append(", function_item_infos=").append(function_item_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The leading ", " of the first present field is replaced by the class name. The list prints
    // through its own toString, so each FunctionItemInfo appears in its own toString form.
    return builder.replace(0, 2, "SWGetAppFunctionInfoAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SWGetAppFunctionInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<FunctionItemInfo> function_item_infos;

    public ByteString attach_data;

    public Builder() {
      // The list starts empty and mutable because decode() appends to it directly instead of going
      // through the setter.
      function_item_infos = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder function_item_infos(List<FunctionItemInfo> function_item_infos) {
      // Null elements are rejected here, when they are set, rather than at encode time. The list
      // is stored by reference, so the caller must not change it before build().
      Internal.checkElementsNotNull(function_item_infos);
      this.function_item_infos = function_item_infos;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SWGetAppFunctionInfoAns build() {
      return new SWGetAppFunctionInfoAns(result_code, result_string, function_item_infos, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SWGetAppFunctionInfoAns extends ProtoAdapter<SWGetAppFunctionInfoAns> {
    ProtoAdapter_SWGetAppFunctionInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, SWGetAppFunctionInfoAns.class);
    }

    @Override
    public int encodedSize(SWGetAppFunctionInfoAns value) {
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + FunctionItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.function_item_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWGetAppFunctionInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // Each element is written as a separate tag-3 entry, in list order, and decode() appends
      // them back in the same order.
      if (value.function_item_infos != null) FunctionItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.function_item_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWGetAppFunctionInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.function_item_infos.add(FunctionItemInfo.ADAPTER.decode(reader)); break;
          // Field number 32 makes the key (32 << 3) | 2 = 258, which is a 2-byte varint. For
          // example, 3 bytes of data encode as 2 + 1 length byte + 3 = 6 bytes.
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are stored by their wire type, so newer fields pass through a
            // decode followed by an encode unchanged.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SWGetAppFunctionInfoAns redact(SWGetAppFunctionInfoAns value) {
      Builder builder = value.newBuilder();
      // Each nested FunctionItemInfo is replaced by its own adapter's redacted form before unknown
      // fields are cleared at this level.
      Internal.redactElements(builder.function_item_infos, FunctionItemInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
