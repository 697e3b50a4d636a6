/*
 * Immutable reply holding a result code, a result text and a list of PushDeviceInfo entries, with
 * the protobuf codec that reads and writes it. Decoding appends one PushDeviceInfo to the
 * Builder's list for each tag-3 occurrence, and build() hands that list to the constructor, which
 * stores it through Internal.immutableCopyOf. Encoding writes the two scalars, then every list
 * element under tag 3 through PushDeviceInfo.ADAPTER, then any unknown bytes. Redaction also runs
 * that adapter's redaction over each element.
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

/**
 * 获取用户的设备信息
 */
public final class GetDevicePushInfoAns extends Message<GetDevicePushInfoAns, GetDevicePushInfoAns.Builder> {
  /**
   * Codec passed to Message by every constructor; nested elements are handled by
   * PushDeviceInfo.ADAPTER.
   */
  public static final ProtoAdapter<GetDevicePushInfoAns> ADAPTER = new ProtoAdapter_GetDevicePushInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * The adapter does not apply these defaults, so a missing scalar field stays null.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * 结果状态码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 结果描述字段
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * Repeated field: each element is its own tag-3 entry on the wire, and element order is kept.
   */
  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.PushDeviceInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PushDeviceInfo> device_infos;

  public GetDevicePushInfoAns(Integer result_code, String result_string, List<PushDeviceInfo> device_infos) {
    this(result_code, result_string, device_infos, ByteString.EMPTY);
  }

  public GetDevicePushInfoAns(Integer result_code, String result_string, List<PushDeviceInfo> device_infos, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // The list is stored through Internal.immutableCopyOf rather than as the caller's reference.
    this.device_infos = Internal.immutableCopyOf("device_infos", device_infos);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // The builder receives the list through Internal.copyOf, not as the message's own list field.
    builder.device_infos = Internal.copyOf("device_infos", device_infos);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetDevicePushInfoAns)) return false;
    GetDevicePushInfoAns o = (GetDevicePushInfoAns) other;
    // Lists compare element by element in order, and unknown bytes count too, so the same entries
    // in another order, or different unrecognised data, make two replies unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(device_infos, o.device_infos);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field; 0 means not yet computed, so a real hash of 0 is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      // Unlike the scalar fields, a null list would add 1 rather than 0.
      result = result * 37 + (device_infos != null ? device_infos.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (device_infos != null) builder.append(", device_infos=").append(device_infos);
    // The list prints with its own text form, so a reply with result_code=0 and an empty list
    // gives "GetDevicePushInfoAns{result_code=0, device_infos=[]}".
    return builder.replace(0, 2, "GetDevicePushInfoAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetDevicePushInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    /**
     * Starts as an empty mutable list so that decode() can add() to it directly without going
     * through the setter.
     */
    public List<PushDeviceInfo> device_infos = Internal.newMutableList();

    /**
     * 结果状态码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 结果描述字段
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * Rejects null elements, then keeps the caller's list reference itself, so changes to that
     * list before build() show up in the built reply.
     */
    public Builder device_infos(List<PushDeviceInfo> device_infos) {
      Internal.checkElementsNotNull(device_infos);
      this.device_infos = device_infos;
      return this;
    }

    @Override
    public GetDevicePushInfoAns build() {
      return new GetDevicePushInfoAns(result_code, result_string, device_infos, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetDevicePushInfoAns extends ProtoAdapter<GetDevicePushInfoAns> {
    ProtoAdapter_GetDevicePushInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, GetDevicePushInfoAns.class);
    }

    @Override
    public int encodedSize(GetDevicePushInfoAns value) {
      // The repeated adapter sums the key and size of each element under tag 3; an empty list adds
      // nothing.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + PushDeviceInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.device_infos)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetDevicePushInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.device_infos != null) PushDeviceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.device_infos);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetDevicePushInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 entry decodes one nested PushDeviceInfo and appends it, so entries keep
          // their wire order.
          case 3: builder.device_infos.add(PushDeviceInfo.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Unrecognised tags are kept as unknown fields in their raw wire form and written back
            // after the known fields on encode.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetDevicePushInfoAns redact(GetDevicePushInfoAns value) {
      Builder builder = value.newBuilder();
      // Replaces each entry in the builder's list with its redacted form from
      // PushDeviceInfo.ADAPTER before the unknown fields are cleared.
      Internal.redactElements(builder.device_infos, PushDeviceInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
