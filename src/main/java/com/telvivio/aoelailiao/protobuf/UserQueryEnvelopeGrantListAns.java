/*
 * Carries a reply that lists envelope grants: a result code, a result text, a repeated list of
 * AliEnvelopeDetailInfo entries and an opaque attach_data blob. The list is the one field handled
 * differently. The message holds it through Internal.immutableCopyOf, the Builder starts with an
 * empty mutable list that decode appends to entry by entry, and newBuilder hands the builder a
 * list from Internal.copyOf. The shared ADAPTER writes non-null fields by tag, with one tag-3
 * record for each list entry, and decode rebuilds the message through a Builder while keeping
 * undeclared tags as unknown fields. redact passes every list entry through that entry type's own
 * redaction.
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

public final class UserQueryEnvelopeGrantListAns extends Message<UserQueryEnvelopeGrantListAns, UserQueryEnvelopeGrantListAns.Builder> {
  public static final ProtoAdapter<UserQueryEnvelopeGrantListAns> ADAPTER = new ProtoAdapter_UserQueryEnvelopeGrantListAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  /**
   * Repeated: each entry is its own tag-3 record on the wire, in list order.
   */
  @WireField(
      adapter = "com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 3
  )
  public final List<AliEnvelopeDetailInfo> envelope_infos;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public UserQueryEnvelopeGrantListAns(Integer result_code, String result_string,
      List<AliEnvelopeDetailInfo> envelope_infos, ByteString attach_data) {
    // Messages made in code start with no unknown fields.
    this(result_code, result_string, envelope_infos, attach_data, ByteString.EMPTY);
  }

  public UserQueryEnvelopeGrantListAns(Integer result_code, String result_string,
      List<AliEnvelopeDetailInfo> envelope_infos, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.envelope_infos = Internal.immutableCopyOf("envelope_infos", envelope_infos);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // redact later rewrites the builder's list in place, so the builder is given a list of its own
    // from copyOf rather than the message's list.
    builder.envelope_infos = Internal.copyOf("envelope_infos", envelope_infos);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserQueryEnvelopeGrantListAns)) return false;
    UserQueryEnvelopeGrantListAns o = (UserQueryEnvelopeGrantListAns) other;
    // List equality compares entries in order, so the same grants in a different order make
    // unequal replies.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(envelope_infos, o.envelope_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      // A null list adds 1 here, and java.util.List defines an empty list's hash as 1 as well, so
      // a null list and an empty list hash alike.
      result = result * 37 + (envelope_infos != null ? envelope_infos.hashCode() : 1);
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
    // The list prints through its own toString, with each entry's toString inside the brackets.
    if (envelope_infos != null) builder.append(", envelope_infos=").append(envelope_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field adds a leading ", " that replace(0, 2, ...) swaps for the prefix; with
    // every field null the result is "UserQueryEnvelopeGrantListAns{}".
    return builder.replace(0, 2, "UserQueryEnvelopeGrantListAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserQueryEnvelopeGrantListAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<AliEnvelopeDetailInfo> envelope_infos;

    public ByteString attach_data;

    public Builder() {
      // Starts non-null so decode can append to it directly without first calling the setter.
      envelope_infos = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder envelope_infos(List<AliEnvelopeDetailInfo> envelope_infos) {
      // Null entries are rejected up front, but the list object itself is stored as given, so
      // changes the caller makes to it afterwards show up in this builder.
      Internal.checkElementsNotNull(envelope_infos);
      this.envelope_infos = envelope_infos;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserQueryEnvelopeGrantListAns build() {
      // buildUnknownFields hands over whatever decode or newBuilder put on the builder.
      return new UserQueryEnvelopeGrantListAns(result_code, result_string, envelope_infos, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserQueryEnvelopeGrantListAns extends ProtoAdapter<UserQueryEnvelopeGrantListAns> {
    ProtoAdapter_UserQueryEnvelopeGrantListAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserQueryEnvelopeGrantListAns.class);
    }

    @Override
    public int encodedSize(UserQueryEnvelopeGrantListAns value) {
      // The repeated adapter adds one key plus a length-prefixed entry for each element. An empty
      // list adds 0 bytes, so on the wire an empty grant list looks the same as one that was never
      // set.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + AliEnvelopeDetailInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.envelope_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserQueryEnvelopeGrantListAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // For an empty list nothing is written, matching the 0 bytes counted in encodedSize.
      if (value.envelope_infos != null) AliEnvelopeDetailInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.envelope_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown bytes go last and unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserQueryEnvelopeGrantListAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 record appends one entry, so entries come back in wire order, and records
          // mixed in among other tags still join the same list.
          case 3: builder.envelope_infos.add(AliEnvelopeDetailInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An undeclared tag is read with the raw adapter for its wire type and stored with
            // that encoding, so it is written out again on encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // A reply with no tag-3 records decodes to an empty list, never null, because the Builder
      // starts with one.
      return builder.build();
    }

    @Override
    public UserQueryEnvelopeGrantListAns redact(UserQueryEnvelopeGrantListAns value) {
      Builder builder = value.newBuilder();
      // Redacts each entry in place with its own adapter; this relies on the builder's list being
      // mutable.
      Internal.redactElements(builder.envelope_infos, AliEnvelopeDetailInfo.ADAPTER);
      // Unknown fields are dropped; the scalar fields carry no redaction marker and stay as they
      // are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
