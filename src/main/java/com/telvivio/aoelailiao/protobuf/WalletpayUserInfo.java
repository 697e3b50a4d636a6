/*
 * Holds a protobuf message of three optional strings (tags 1, 2 and 3) and converts it to and from
 * the wire format through the Wire library. Instances are immutable; the nested Builder gathers
 * values, and the static ADAPTER decodes bytes into a Builder before building the message.
 * encodedSize and encode walk the same fields in tag order, so the size reported matches the bytes
 * written. A field left unset stays null and is skipped on the wire, and unrecognised tags are
 * kept as raw bytes so a decode-then-encode round trip does not drop them.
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

import okio.ByteString;

public final class WalletpayUserInfo extends Message<WalletpayUserInfo, WalletpayUserInfo.Builder> {
    public static final ProtoAdapter<WalletpayUserInfo> ADAPTER;
    /**
     * Empty-string defaults; neither build nor decode substitutes them, so an absent field stays
     * null.
     */
    public static final String DEFAULT_WALLET_PAY_ICON = "";
    public static final String DEFAULT_WALLET_PAY_NICKNAME = "";
    public static final String DEFAULT_WALLET_PAY_UID = "";
    private static final long serialVersionUID = 0L;
    /**
     * Tag numbers, not declaration order, fix the wire layout: encode writes uid, nickname, icon
     * even though icon is declared first.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String wallet_pay_icon;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String wallet_pay_nickname;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String wallet_pay_uid;

    /**
     * Mutable collector used by decode and newBuilder; setters return the builder for chaining,
     * and build copies the current values plus collected unknown fields into a new immutable
     * message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<WalletpayUserInfo, Builder> {
        public String wallet_pay_icon;
        public String wallet_pay_nickname;
        public String wallet_pay_uid;

        public Builder wallet_pay_uid(String wallet_pay_uid) {
            this.wallet_pay_uid = wallet_pay_uid;
            return this;
        }

        public Builder wallet_pay_nickname(String wallet_pay_nickname) {
            this.wallet_pay_nickname = wallet_pay_nickname;
            return this;
        }

        public Builder wallet_pay_icon(String wallet_pay_icon) {
            this.wallet_pay_icon = wallet_pay_icon;
            return this;
        }

        public WalletpayUserInfo build() {
            return new WalletpayUserInfo(this.wallet_pay_uid, this.wallet_pay_nickname, this.wallet_pay_icon, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_WalletpayUserInfo extends ProtoAdapter<WalletpayUserInfo> {
        ProtoAdapter_WalletpayUserInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, WalletpayUserInfo.class);
        }

        /**
         * Must equal the byte count encode writes, since it becomes this length-delimited
         * message's prefix. Each non-null string adds a tag byte, a length varint and its UTF-8
         * bytes; i holds the icon's share. Example: only uid "ab" set and no unknown fields gives
         * 1 + 1 + 2 = 4.
         */
        public int encodedSize(WalletpayUserInfo value) {
            int size;
            int i = 0;
            if (value.wallet_pay_uid != null) {
                size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.wallet_pay_uid);
            } else {
                size = 0;
            }
            if (value.wallet_pay_nickname != null) {
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.wallet_pay_nickname);
            }
            if (value.wallet_pay_icon != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(3, value.wallet_pay_icon);
            }
            return (i + size) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, WalletpayUserInfo value) throws IOException {
            if (value.wallet_pay_uid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wallet_pay_uid);
            }
            if (value.wallet_pay_nickname != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wallet_pay_nickname);
            }
            if (value.wallet_pay_icon != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.wallet_pay_icon);
            }
            // Preserved unknown bytes go after the known fields, so on re-encoding they follow tag
            // 3 whatever their original position.
            writer.writeBytes(value.unknownFields());
        }

        public WalletpayUserInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be handed back to endMessage once nextTag returns -1, which marks the
            // end of this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.wallet_pay_uid(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.wallet_pay_nickname(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.wallet_pay_icon(ProtoAdapter.STRING.decode(reader));
                            break;
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // stored rather than discarded. A repeated known tag overwrites the
                        // earlier value, so the last occurrence wins.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Keeps all three declared fields, as none is marked redacted, and strips only the
         * unknown-field bytes.
         */
        public WalletpayUserInfo redact(WalletpayUserInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    static {
        ADAPTER = new ProtoAdapter_WalletpayUserInfo();
    }

    public WalletpayUserInfo(String wallet_pay_uid, String wallet_pay_nickname, String wallet_pay_icon) {
        this(wallet_pay_uid, wallet_pay_nickname, wallet_pay_icon, ByteString.EMPTY);
    }

    public WalletpayUserInfo(String wallet_pay_uid, String wallet_pay_nickname, String wallet_pay_icon, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.wallet_pay_uid = wallet_pay_uid;
        this.wallet_pay_nickname = wallet_pay_nickname;
        this.wallet_pay_icon = wallet_pay_icon;
    }

    /**
     * Copies values and unknown fields into a fresh builder, so changes to the builder leave this
     * instance untouched.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.wallet_pay_uid = this.wallet_pay_uid;
        builder.wallet_pay_nickname = this.wallet_pay_nickname;
        builder.wallet_pay_icon = this.wallet_pay_icon;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields count: identical uid, nickname and icon with different preserved bytes
     * compare unequal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof WalletpayUserInfo)) {
            return false;
        }
        WalletpayUserInfo o = (WalletpayUserInfo) other;
        if (Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.wallet_pay_uid, o.wallet_pay_uid) && Internal.equals(this.wallet_pay_nickname, o.wallet_pay_nickname) && Internal.equals(this.wallet_pay_icon, o.wallet_pay_icon)) {
            return true;
        }
        return false;
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not computed yet, so a
     * hash that really is 0 is recomputed each call. It folds unknown fields, uid, nickname and
     * icon with multiplier 37, a null counting as 0; overflow wraps.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int hashCode2 = (unknownFields().hashCode() * 37) + (this.wallet_pay_uid != null ? this.wallet_pay_uid.hashCode() : 0);
        if (this.wallet_pay_nickname != null) {
            hashCode = this.wallet_pay_nickname.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode2 * 37) + hashCode;
        if (this.wallet_pay_icon != null) {
            hashCode = this.wallet_pay_icon.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode2 * 37) + hashCode;
        this.hashCode = result;
        return result;
    }

    /**
     * Each set field gets a leading ", " and replace swaps the first two characters for the class
     * prefix. Only nickname "x" yields WalletpayUserInfo{wallet_pay_nickname=x}; with all fields
     * null the buffer is empty and the result is WalletpayUserInfo{}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.wallet_pay_uid != null) {
            builder.append(", wallet_pay_uid=").append(this.wallet_pay_uid);
        }
        if (this.wallet_pay_nickname != null) {
            builder.append(", wallet_pay_nickname=").append(this.wallet_pay_nickname);
        }
        if (this.wallet_pay_icon != null) {
            builder.append(", wallet_pay_icon=").append(this.wallet_pay_icon);
        }
        return builder.replace(0, 2, "WalletpayUserInfo{").append('}').toString();
    }
}
