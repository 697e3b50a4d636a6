/*
 * Holds a list of PushDeviceInfo values as repeated protobuf field 1 and converts it to and from
 * the wire format with the Wire library. Callers build instances through the constructors or the
 * nested Builder. The private adapter's decode fills a Builder and calls build, while encode and
 * encodedSize walk the same list. Bytes for tags the adapter does not know are kept as unknown
 * fields, written back after the list and counted in equality and hashing.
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

public final class DevicePushInfoChangeNotify extends Message<DevicePushInfoChangeNotify, DevicePushInfoChangeNotify.Builder> {
  public static final ProtoAdapter<DevicePushInfoChangeNotify> ADAPTER = new ProtoAdapter_DevicePushInfoChangeNotify();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.telvivio.aoelailiao.protobuf.PushDeviceInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PushDeviceInfo> device_infos;

  public DevicePushInfoChangeNotify(List<PushDeviceInfo> device_infos) {
    this(device_infos, ByteString.EMPTY);
  }

  public DevicePushInfoChangeNotify(List<PushDeviceInfo> device_infos, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy, so later changes to the caller's list or to a builder's list do
    // not alter this message.
    this.device_infos = Internal.immutableCopyOf("device_infos", device_infos);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, because the message's list is unmodifiable and
    // builder edits must not reach it.
    builder.device_infos = Internal.copyOf("device_infos", device_infos);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DevicePushInfoChangeNotify)) return false;
    DevicePushInfoChangeNotify o = (DevicePushInfoChangeNotify) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(device_infos, o.device_infos);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (device_infos != null ? device_infos.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (device_infos != null) builder.append(", device_infos=").append(device_infos);
    return builder.replace(0, 2, "DevicePushInfoChangeNotify{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DevicePushInfoChangeNotify, Builder> {
    public List<PushDeviceInfo> device_infos;

    public Builder() {
      // Starts with an empty mutable list so that decode can append elements directly without
      // going through the setter.
      device_infos = Internal.newMutableList();
    }

    public Builder device_infos(List<PushDeviceInfo> device_infos) {
      // Throws if any element is null, but keeps the given list itself rather than copying it; the
      // copy happens in the message constructor.
      Internal.checkElementsNotNull(device_infos);
      this.device_infos = device_infos;
      return this;
    }

    @Override
    public DevicePushInfoChangeNotify build() {
      return new DevicePushInfoChangeNotify(device_infos, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DevicePushInfoChangeNotify extends ProtoAdapter<DevicePushInfoChangeNotify> {
    ProtoAdapter_DevicePushInfoChangeNotify() {
      super(FieldEncoding.LENGTH_DELIMITED, DevicePushInfoChangeNotify.class);
    }

    @Override
    public int encodedSize(DevicePushInfoChangeNotify value) {
      return PushDeviceInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.device_infos)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DevicePushInfoChangeNotify value) throws IOException {
      if (value.device_infos != null) PushDeviceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.device_infos);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DevicePushInfoChangeNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the region opened by beginMessage, and endMessage then
      // closes that region with the same token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 appends one element, so list order follows the order of the
          // elements on the wire.
          case 1: builder.device_infos.add(PushDeviceInfo.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read with a raw adapter for their wire type and kept, so
            // re-encoding preserves them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DevicePushInfoChangeNotify redact(DevicePushInfoChangeNotify value) {
      Builder builder = value.newBuilder();
      // Replaces each element with its own redacted form and drops unknown fields, since their
      // content cannot be inspected.
      Internal.redactElements(builder.device_infos, PushDeviceInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
