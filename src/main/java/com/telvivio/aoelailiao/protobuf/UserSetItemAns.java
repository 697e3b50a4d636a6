/*
 * Defines an immutable protobuf reply with a uint32 code (tag 1), a string (tag 2), a repeated
 * ItemSettingInfo list (tag 3), a bytes field (tag 32), and raw unrecognised fields. The nested
 * adapter encodes the fields in tag order and decodes by appending each tag-3 record to the
 * Builder's list until the input ends, when build creates the message. newBuilder and redact both
 * pass back through a Builder, and redact also hands every list element to ItemSettingInfo's own
 * adapter. equals, hashCode and toString cover all four fields and the unknown-field bytes.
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

public final class UserSetItemAns extends Message<UserSetItemAns, UserSetItemAns.Builder> {
    public static final ProtoAdapter<UserSetItemAns> ADAPTER = new ProtoAdapter_UserSetItemAns();
    public static final Integer DEFAULT_RESULT_CODE = 0;
    public static final String DEFAULT_RESULT_STRING = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer result_code;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String result_string;
    /**
     * Each list element travels as its own tag-3 record with key (3 << 3) | 2 = 26, and the wire
     * order follows the list order.
     */
    @WireField(adapter = "com.telvivio.aoelailiao.protobuf.ItemSettingInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<ItemSettingInfo> item_infos;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    public UserSetItemAns(Integer result_code, String result_string, List<ItemSettingInfo> item_infos, ByteString attach_data) {
        this(result_code, result_string, item_infos, attach_data, ByteString.EMPTY);
    }

    /**
     * The list is stored through Internal.immutableCopyOf, while the scalar fields and unknown
     * bytes are stored as given.
     */
    public UserSetItemAns(Integer result_code, String result_string, List<ItemSettingInfo> item_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.item_infos = Internal.immutableCopyOf("item_infos", item_infos);
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = this.result_code;
        builder.result_string = this.result_string;
        // redact later edits builder.item_infos in place via Internal.redactElements, so the
        // builder receives its list through Internal.copyOf rather than the message's field
        // reference.
        builder.item_infos = Internal.copyOf("item_infos", this.item_infos);
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserSetItemAns)) {
            return false;
        }
        UserSetItemAns o = (UserSetItemAns) other;
        return Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.result_code, o.result_code) && Internal.equals(this.result_string, o.result_string) && Internal.equals(this.item_infos, o.item_infos) && Internal.equals(this.attach_data, o.attach_data);
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result;
        // This uses the same 37-multiplier chain as the sibling messages, with hashCode2 reused as
        // the temporary for each field. A null list adds 1 where other null fields add 0. With
        // every field null and unknown-field hash u, the result is 1874161u + 37.
        int hashCode2 = unknownFields().hashCode() * 37;
        if (this.result_code != null) {
            result = this.result_code.hashCode();
        } else {
            result = 0;
        }
        result = (hashCode2 + result) * 37;
        if (this.result_string != null) {
            hashCode2 = this.result_string.hashCode();
        } else {
            hashCode2 = 0;
        }
        result = (result + hashCode2) * 37;
        if (this.item_infos != null) {
            hashCode2 = this.item_infos.hashCode();
        } else {
            hashCode2 = 1;
        }
        result = (result + hashCode2) * 37;
        if (this.attach_data != null) {
            hashCode2 = this.attach_data.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = result + hashCode2;
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result_code != null) {
            builder.append(", result_code=").append(this.result_code);
        }
        if (this.result_string != null) {
            builder.append(", result_string=").append(this.result_string);
        }
        // A list that is empty but not null still prints, as item_infos=[].
        if (this.item_infos != null) {
            builder.append(", item_infos=").append(this.item_infos);
        }
        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }
        // Dropping the leading ", " of the first appended field gives output such as
        // UserSetItemAns{result_code=0, item_infos=[]}. If nothing was appended, the output is
        // just UserSetItemAns{}.
        return builder.replace(0, 2, "UserSetItemAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserSetItemAns extends ProtoAdapter<UserSetItemAns> {
        ProtoAdapter_UserSetItemAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserSetItemAns.class);
        }

        public int encodedSize(UserSetItemAns value) {
            int encodedSizeWithTag;
            int i = 0;
            if (value.result_code != null) {
                encodedSizeWithTag = ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code);
            } else {
                encodedSizeWithTag = 0;
            }
            if (value.result_string != null) {
                encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string);
            }
            // Unlike the null-checked fields, the list is always passed on here. The repeated
            // adapter sums a one-byte key, a length varint and the element's own size for each
            // element, so an empty list adds 0. For example, elements of 4 and 6 bytes add (1 + 1
            // + 4) + (1 + 1 + 6) = 14.
            encodedSizeWithTag += ItemSettingInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.item_infos);
            if (value.attach_data != null) {
                i = ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data);
            }
            return (i + encodedSizeWithTag) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserSetItemAns value) throws IOException {
            if (value.result_code != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            }
            if (value.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }
            // encode checks the list for null while encodedSize does not, so both rely on the list
            // field being set to keep their counts in step.
            if (value.item_infos != null) {
                ItemSettingInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.item_infos);
            }
            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            // Unrecognised fields are appended unchanged after the known ones, matching the
            // unknownFields().size() term in encodedSize.
            writer.writeBytes(value.unknownFields());
        }

        public UserSetItemAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop, and tag -1 from nextTag marks the end
            // of this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 record adds one element to the builder's list, so elements
                        // accumulate in arrival order. Scalar fields instead keep only the last
                        // value read.
                        builder.item_infos.add(ItemSettingInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unknown tags are read with the raw adapter for their wire type and kept
                        // on the builder, so encode can write them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        public UserSetItemAns redact(UserSetItemAns value) {
            Builder builder = value.newBuilder();
            // Each list element is replaced by its redacted form from ItemSettingInfo.ADAPTER, and
            // unknown fields are dropped. result_code, result_string and attach_data pass through
            // unchanged.
            Internal.redactElements(builder.item_infos, ItemSettingInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UserSetItemAns, Builder> {
        public ByteString attach_data;
        /**
         * The list starts mutable so decode can append to it directly without going through the
         * item_infos setter.
         */
        public List<ItemSettingInfo> item_infos = Internal.newMutableList();
        public Integer result_code;
        public String result_string;

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * Internal.checkElementsNotNull inspects the elements before the field is assigned. The
         * builder then holds the caller's own list object until build.
         */
        public Builder item_infos(List<ItemSettingInfo> item_infos) {
            Internal.checkElementsNotNull(item_infos);
            this.item_infos = item_infos;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public UserSetItemAns build() {
            return new UserSetItemAns(this.result_code, this.result_string, this.item_infos, this.attach_data, buildUnknownFields());
        }
    }
}
