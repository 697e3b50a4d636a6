/*
 * Defines the immutable reply message for a withdrawal-list request, using the Wire protobuf
 * runtime: a result code, a result text, a repeated list of WithDrawInfo entries and an opaque
 * attach_data blob under tag 32. Instances are made through the constructor or Builder, and the
 * nested adapter turns them to and from protobuf bytes. On decode, each field seen is set on a
 * fresh Builder and build() makes the message. Tags the adapter does not know are kept as unknown
 * fields and written back out after the known fields on encode, so a decode and re-encode keeps
 * them.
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

public final class UserGetWithDrawListInfoAns extends Message<UserGetWithDrawListInfoAns, UserGetWithDrawListInfoAns.Builder> {
  /**
   * The one adapter for this type; the constructor passes it to Message, and fields whose
   * WireField adapter names WithDrawInfo#ADAPTER are read and written by that type's adapter in
   * the same way.
   */
  public static final ProtoAdapter<UserGetWithDrawListInfoAns> ADAPTER = new ProtoAdapter_UserGetWithDrawListInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * Absent fields decode to null, not to these DEFAULT_ values, because decode only sets fields
   * whose tags appear.
   */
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
      adapter = "com.telvivio.aoelailiao.protobuf.WithDrawInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<WithDrawInfo> with_draw_infos;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserGetWithDrawListInfoAns(Integer result_code, String result_string,
      List<WithDrawInfo> with_draw_infos, ByteString attach_data) {
    // A message built without unknown fields starts with an empty set, so encode adds no extra
    // bytes for it.
    this(result_code, result_string, with_draw_infos, attach_data, ByteString.EMPTY);
  }

  public UserGetWithDrawListInfoAns(Integer result_code, String result_string,
      List<WithDrawInfo> with_draw_infos, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // Stores an immutable copy, so later changes to the list passed in, such as a Builder's list,
    // cannot change this message.
    this.with_draw_infos = Internal.immutableCopyOf("with_draw_infos", with_draw_infos);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // Gives the builder a mutable copy, so adding to it does not touch this message's immutable
    // list.
    builder.with_draw_infos = Internal.copyOf("with_draw_infos", with_draw_infos);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetWithDrawListInfoAns)) return false;
    UserGetWithDrawListInfoAns o = (UserGetWithDrawListInfoAns) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(with_draw_infos, o.with_draw_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (with_draw_infos != null ? with_draw_infos.hashCode() : 1);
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
    if (with_draw_infos != null) builder.append(", with_draw_infos=").append(with_draw_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each part starts with ", ", and the first two characters are replaced by the prefix; for
    // example, result_code=0 alone gives "UserGetWithDrawListInfoAns{result_code=0}", and no
    // fields gives "UserGetWithDrawListInfoAns{}".
    return builder.replace(0, 2, "UserGetWithDrawListInfoAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetWithDrawListInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<WithDrawInfo> with_draw_infos;

    public ByteString attach_data;

    public Builder() {
      // Starts with an empty mutable list so decode can add tag-3 entries one at a time.
      with_draw_infos = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder with_draw_infos(List<WithDrawInfo> with_draw_infos) {
      // Rejects a list holding null elements, then keeps the caller's list as is; the copy is made
      // only when build() runs.
      Internal.checkElementsNotNull(with_draw_infos);
      this.with_draw_infos = with_draw_infos;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetWithDrawListInfoAns build() {
      return new UserGetWithDrawListInfoAns(result_code, result_string, with_draw_infos, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetWithDrawListInfoAns extends ProtoAdapter<UserGetWithDrawListInfoAns> {
    ProtoAdapter_UserGetWithDrawListInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetWithDrawListInfoAns.class);
    }

    @Override
    public int encodedSize(UserGetWithDrawListInfoAns value) {
      // This must equal the number of bytes encode writes. For example, result_code=5 costs 2
      // bytes (a 1-byte key for tag 1 and a 1-byte varint), while attach_data needs a 2-byte key
      // because field 32 with length-delimited type gives key 258.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + WithDrawInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.with_draw_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetWithDrawListInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.with_draw_infos != null) WithDrawInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.with_draw_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go after the known ones, as raw bytes kept from decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetWithDrawListInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, and endMessage then closes the
      // scope opened by beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 record is appended, so repeated entries keep their wire order; for tags 1,
          // 2 and 32 a later copy replaces an earlier one.
          case 3: builder.with_draw_infos.add(WithDrawInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unknown tags are read in their raw wire form and kept, not dropped.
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
    public UserGetWithDrawListInfoAns redact(UserGetWithDrawListInfoAns value) {
      Builder builder = value.newBuilder();
      // The redacted copy runs each list element through WithDrawInfo's redaction and drops the
      // unknown fields, leaving the other fields as they were.
      Internal.redactElements(builder.with_draw_infos, WithDrawInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
