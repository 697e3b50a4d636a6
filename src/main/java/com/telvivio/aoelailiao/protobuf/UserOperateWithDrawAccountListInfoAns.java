/*
 * Holds an immutable response made of a numeric result code, a result text, an ordered list of
 * WithDrawAccountInfo records and an opaque byte payload, together with a Builder and a private
 * protobuf adapter. The message keeps an immutable copy of the list, and newBuilder hands the
 * builder a mutable copy, so neither side can change the other's list. Decoding appends one
 * element for each tag-3 record it meets, keeping their order. Redaction runs each element through
 * WithDrawAccountInfo.ADAPTER and also drops unknown fields.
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

public final class UserOperateWithDrawAccountListInfoAns extends Message<UserOperateWithDrawAccountListInfoAns, UserOperateWithDrawAccountListInfoAns.Builder> {
  public static final ProtoAdapter<UserOperateWithDrawAccountListInfoAns> ADAPTER = new ProtoAdapter_UserOperateWithDrawAccountListInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructor or by decode: absent scalar fields stay
   * null.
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

  /**
   * REPEATED means each list element is encoded as its own length-delimited record under tag 3,
   * not as one combined value.
   */
  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.WithDrawAccountInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<WithDrawAccountInfo> with_draw_account_infos;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserOperateWithDrawAccountListInfoAns(Integer result_code, String result_string,
      List<WithDrawAccountInfo> with_draw_account_infos, ByteString attach_data) {
    this(result_code, result_string, with_draw_account_infos, attach_data, ByteString.EMPTY);
  }

  public UserOperateWithDrawAccountListInfoAns(Integer result_code, String result_string,
      List<WithDrawAccountInfo> with_draw_account_infos, ByteString attach_data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // The message stores an immutable copy, so later changes to the builder's or caller's list do
    // not reach it.
    this.with_draw_account_infos = Internal.immutableCopyOf("with_draw_account_infos", with_draw_account_infos);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // The builder gets a mutable copy, so it can add or redact elements without touching this
    // message.
    builder.with_draw_account_infos = Internal.copyOf("with_draw_account_infos", with_draw_account_infos);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateWithDrawAccountListInfoAns)) return false;
    UserOperateWithDrawAccountListInfoAns o = (UserOperateWithDrawAccountListInfoAns) other;
    // List equality is element by element and in order, so the same accounts in a different order
    // are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(with_draw_account_infos, o.with_draw_account_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      // A null list adds 1 rather than 0 at this step.
      result = result * 37 + (with_draw_account_infos != null ? with_draw_account_infos.hashCode() : 1);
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
    // The list is printed through its own toString, which prints each element in turn.
    if (with_draw_account_infos != null) builder.append(", with_draw_account_infos=").append(with_draw_account_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "UserOperateWithDrawAccountListInfoAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserOperateWithDrawAccountListInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<WithDrawAccountInfo> with_draw_account_infos;

    public ByteString attach_data;

    public Builder() {
      // The list starts empty and mutable so that decode can append to it directly.
      with_draw_account_infos = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 提现账户信息
     */
    public Builder with_draw_account_infos(List<WithDrawAccountInfo> with_draw_account_infos) {
      // A null element is rejected here. The list is then stored by reference, not copied, so the
      // caller's later changes to it show up until build() copies it.
      Internal.checkElementsNotNull(with_draw_account_infos);
      this.with_draw_account_infos = with_draw_account_infos;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateWithDrawAccountListInfoAns build() {
      // The constructor copies the builder's list, so the builder can be reused afterwards without
      // affecting the built message.
      return new UserOperateWithDrawAccountListInfoAns(result_code, result_string, with_draw_account_infos, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOperateWithDrawAccountListInfoAns extends ProtoAdapter<UserOperateWithDrawAccountListInfoAns> {
    ProtoAdapter_UserOperateWithDrawAccountListInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateWithDrawAccountListInfoAns.class);
    }

    @Override
    public int encodedSize(UserOperateWithDrawAccountListInfoAns value) {
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + WithDrawAccountInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.with_draw_account_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateWithDrawAccountListInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // Elements are written in list order, one tag-3 record each, which decode reads back in the
      // same order.
      if (value.with_draw_account_infos != null) WithDrawAccountInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.with_draw_account_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateWithDrawAccountListInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated scalar tag overwrites the earlier value, while repeated tag-3 records
          // accumulate in the list.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 record is decoded by the element adapter and appended. There is no setter
          // call here, so no per-element null check runs.
          case 3: builder.with_draw_account_infos.add(WithDrawAccountInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognised tag is kept raw with its wire type, so re-encoding writes it back.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserOperateWithDrawAccountListInfoAns redact(UserOperateWithDrawAccountListInfoAns value) {
      Builder builder = value.newBuilder();
      // Replaces each element in the builder's list with its redacted form. The builder holds a
      // copy, so the original message is not changed.
      Internal.redactElements(builder.with_draw_account_infos, WithDrawAccountInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
