/*
 * Represents the answer to a system-switch query as an immutable Wire protobuf message. It holds a
 * numeric result code, that code's string form, a list of nested SwitchOfSystem messages and
 * opaque attached bytes. The nested adapter exposed as ADAPTER writes the known fields in tag
 * order, then any retained unknown fields. It reads by feeding each tag into a Builder whose build
 * calls the full constructor. Each switch entry is encoded, decoded and redacted by
 * SwitchOfSystem.ADAPTER, so that entry's layout lives in that class.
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

public final class ClientGetSystemSwitchAns extends Message<ClientGetSystemSwitchAns, ClientGetSystemSwitchAns.Builder> {
  /**
   * Shared codec that every constructor passes to the Message superclass; callers also use it to
   * encode and decode this type.
   */
  public static final ProtoAdapter<ClientGetSystemSwitchAns> ADAPTER = new ProtoAdapter_ClientGetSystemSwitchAns();

  private static final long serialVersionUID = 0L;

  /**
   * Default for callers only; decode does not fill it in, so an absent result code stays null.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 返回码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * <p>返回码string格式
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 系统开关状态
   */
  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.SwitchOfSystem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SwitchOfSystem> switch_of_system;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientGetSystemSwitchAns(Integer result_code, String result_string, List<SwitchOfSystem> switch_of_system, ByteString attach_data) {
    // Convenience form for a message with no unknown fields; it delegates with an empty
    // ByteString.
    this(result_code, result_string, switch_of_system, attach_data, ByteString.EMPTY);
  }

  public ClientGetSystemSwitchAns(Integer result_code, String result_string, List<SwitchOfSystem> switch_of_system, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // The switch list is stored through Internal.immutableCopyOf, so later edits to the caller's
    // or builder's list do not reach this message.
    this.switch_of_system = Internal.immutableCopyOf("switch_of_system", switch_of_system);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // Internal.copyOf gives the builder a mutable list, so entries can be added without touching
    // this message's immutable one.
    builder.switch_of_system = Internal.copyOf("switch_of_system", switch_of_system);
    builder.attach_data = attach_data;
    // Unknown fields are carried over so a rebuilt message still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetSystemSwitchAns)) return false;
    ClientGetSystemSwitchAns o = (ClientGetSystemSwitchAns) other;
    // The switch lists are compared element by element through each entry's own equals, and
    // unknown fields must match too.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(switch_of_system, o.switch_of_system)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really comes out as 0 is just recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      // A null list contributes 1 where null scalars contribute 0; multiplying by 37 before each
      // addition makes the field order matter.
      result = result * 37 + (switch_of_system != null ? switch_of_system.hashCode() : 1);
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
    if (switch_of_system != null) builder.append(", switch_of_system=").append(switch_of_system);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The leading ", " of the first appended field is replaced by the class name and brace;
    // result_code 0 with an empty list prints ClientGetSystemSwitchAns{result_code=0,
    // switch_of_system=[]}.
    return builder.replace(0, 2, "ClientGetSystemSwitchAns{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientGetSystemSwitchAns extends ProtoAdapter<ClientGetSystemSwitchAns> {
    ProtoAdapter_ClientGetSystemSwitchAns() {
      // LENGTH_DELIMITED because, nested in another message, this type is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetSystemSwitchAns.class);
    }

    @Override
    public int encodedSize(ClientGetSystemSwitchAns value) {
      // The total must equal what encode writes. Each switch entry is sized as its own tag-3
      // record: one key byte, a length prefix and the body measured by SwitchOfSystem.ADAPTER. Tag
      // 32 costs a two-byte key, since 32 << 3 | 2 = 258. For example, result_code 5 alone adds 2
      // bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + SwitchOfSystem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.switch_of_system)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetSystemSwitchAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // Messages cannot be packed, so each switch entry is written as a separate tag-3 record.
      if (value.switch_of_system != null) SwitchOfSystem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.switch_of_system);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown-field bytes follow the known fields unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetSystemSwitchAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage after nextTag reports -1, closing
      // this message's byte range.
      long token = reader.beginMessage();
      // A scalar tag seen twice overwrites the earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 record is decoded as a whole SwitchOfSystem and appended, preserving wire
          // order.
          case 3: builder.switch_of_system.add(SwitchOfSystem.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw according to their wire type and stored on the
            // builder for re-encoding.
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
    public ClientGetSystemSwitchAns redact(ClientGetSystemSwitchAns value) {
      Builder builder = value.newBuilder();
      // Each switch entry is replaced by its redacted form before unknown fields are cleared, so
      // redaction reaches inside the nested messages; the scalar fields pass through unchanged.
      Internal.redactElements(builder.switch_of_system, SwitchOfSystem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ClientGetSystemSwitchAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<SwitchOfSystem> switch_of_system;

    public ByteString attach_data;

    public Builder() {
      // The list starts empty and mutable so decode can append to it directly.
      switch_of_system = Internal.newMutableList();
    }

    /**
     * 返回码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * <p>返回码string格式
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 系统开关状态
     */
    public Builder switch_of_system(List<SwitchOfSystem> switch_of_system) {
      // Lists containing null entries are rejected; the list itself is stored as given until build
      // hands it to the constructor.
      Internal.checkElementsNotNull(switch_of_system);
      this.switch_of_system = switch_of_system;
      return this;
    }

    /**
     * 附加数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetSystemSwitchAns build() {
      // buildUnknownFields supplies the unknown fields gathered during decode or copied in by
      // newBuilder.
      return new ClientGetSystemSwitchAns(result_code, result_string, switch_of_system, attach_data, buildUnknownFields());
    }
  }
}
