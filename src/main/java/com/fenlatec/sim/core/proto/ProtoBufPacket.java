/*
 * Frames a Wire protobuf message for sending and unpacks received packets. encode gets a body from
 * getBodyBuf laid out as token length, token, message length and message. It compresses that body
 * with ZlibHelper when it is over 2048 bytes, then writes the header (total length and compression
 * flag) followed by the body. The static helpers reverse this: getProtoBufInputByte strips the
 * header, decompresses when the flag is 1, and calls getProtoData to drop the token. The user id
 * and token come from UserCache.
 */
package com.fenlatec.sim.core.proto;

import com.telvivio.swapshop.library.log.Log;
import com.telvivio.swapshop.library.utils.ZlibHelper;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.packet.DataBuffer;
import com.fenlatec.sim.core.packet.DefaultHeader;
import com.fenlatec.sim.core.packet.Header;
import com.squareup.wire.Message;

import java.nio.ByteBuffer;

/*
 * 文件作用: protobuf数据包<p>
 */
public class ProtoBufPacket extends Packet {

    public int cid;

    public Message entity;

    public ProtoBufPacket() {
    }

    public ProtoBufPacket(int serviceId, int cmd, int userId, Message entity) {
        // The encrypt byte starts at 0, and encode overwrites it with 1 when the body gets
        // compressed.
        this.header = new DefaultHeader(serviceId, cmd, userId, (byte) 0);

        this.entity = entity;
    }

    public ProtoBufPacket(int command, int userId, Message entity) {
        this.header = new DefaultHeader(3, command, userId, (byte) 0);
        this.entity = entity;
    }

    //客户端默认服务id是3
    //默认加密方式是0，不加密。只有压缩的时候为1
    public ProtoBufPacket(int command, Message entity) {
        // The sender id is read from UserCache once, when the packet is built, so later login
        // changes do not reach an already built packet.
        int current_id = UserCache.getInstance().getLoginUserId();
        this.header = new DefaultHeader(3, command, current_id, (byte) 0);

        this.entity = entity;
    }

    @Override
    public DataBuffer encode() {

        byte[] body = null;

        //   用户身份验证
        userToken = UserCache.getInstance().getUserToken();

        body = getBodyBuf(entity);

        int encrypt = 0;

        // Example: a 3000-byte body is over 2048, so it is compressed and the header's encrypt
        // byte becomes 1. A body of exactly 2048 bytes goes out as is, with 0.
        if (body.length > 2048) {
            body = ZlibHelper.compress(body);
            encrypt = 1;
        }

        int packetLen = body.length;
        // 包长度包含20字节头部
        this.header.setLength(Header.HEADER_LENGTH + packetLen);
        this.header.setEncrypt((byte) encrypt);
        DataBuffer headerBuf = this.header.encode();

        // 头部和包体写入同一缓冲区

        DataBuffer buffer = new DataBuffer(headerBuf.readableBytes() + packetLen);

        buffer.writeDataBuffer(headerBuf);

        buffer.writeBytes(body);

        //  最终返回的完整协议内容

        return buffer;
    }

    /**
     * 封装包体(token长度+token+message长度+message)
     */
    public static byte[] getBodyBuf(Message lite) {
        try {
            byte[] token = UserCache.getInstance().getUserToken();
            // Each length prefix is a 4-byte big-endian int from ByteBuffer. A 16-byte token and a
            // 100-byte message give a body of 4+16+4+100 = 124 bytes.
            byte[] bTokenLenghth = ByteBuffer.allocate(4).putInt(token.length).array();
            byte[] body = lite.encode();
            byte[] bBodyLength = ByteBuffer.allocate(4).putInt(body.length).array();
            byte[] bodybuf = new byte[bTokenLenghth.length + token.length + bBodyLength.length + body.length];
            System.arraycopy(bTokenLenghth, 0, bodybuf, 0, bTokenLenghth.length);
            System.arraycopy(token, 0, bodybuf, bTokenLenghth.length, token.length);
            System.arraycopy(bBodyLength, 0, bodybuf, bTokenLenghth.length + token.length, bBodyLength.length);
            System.arraycopy(body, 0, bodybuf, bTokenLenghth.length + token.length + bBodyLength.length, body.length);
            return bodybuf;
        } catch (Exception e) {
            // Any failure, such as a null token throwing on token.length, is logged and yields
            // null.
            Log.e(e.toString());
            return null;
        }
    }

    @Override
    public byte[] getBytes() {
        DataBuffer buffer = encode();
        return buffer.array();
    }

    @Override
    public void decode(DataBuffer buffer) {
    }

    /**
     * @param inputStream 包
     */
    public static byte[] getProtoBufInputByte(byte[] inputStream) {
        try {
            //1、掐头
            DataBuffer buffer = new DataBuffer();
            buffer.writeBytes(inputStream);
            Header header = new Header();
            header.decode(buffer);
            //2、读取并解压body部分
            byte[] body = buffer.readBytes(header.getLength() - Header.HEADER_LENGTH);
            if (header.getEncrypt() == 1) {
                body = ZlibHelper.decompress(body);
            }
            body = getProtoData(body);
            //3、剥皮，取message部分字节数组
            return body;
        } catch (Exception e) {
            Log.e(e.toString());
        }
        // On any failure the original input comes back unchanged, so the result alone does not
        // show that unpacking failed.
        return inputStream;

    }

    /**
     * @param inputStream 包体
     */
    public static byte[] getProtoData(byte[] inputStream) {
        try {
            //1.剥去token取protoBbuf（包体），之前发包的时候封装协议用了这个结构，解的时候剥掉
            DataBuffer buffer = new DataBuffer();
            buffer.writeBytes(inputStream);
            int tokenLenght = buffer.readInt();
            // The token bytes are read and discarded. Only the message that follows its length
            // prefix is returned.
            buffer.readBytes(tokenLenght);
            int protoLength = buffer.readInt();
            byte[] protobyte = buffer.readBytes(protoLength);
            return protobyte;
        } catch (Exception e) {
            Log.e(e.toString());
        }
        return inputStream;
    }

    /**
     * 解析头部
     * @param inputStream 包
     */
    public Header getHeader(byte[] inputStream) {
        try {
            //1、掐头
            DataBuffer buffer = new DataBuffer();
            buffer.writeBytes(inputStream);
            Header decodedHeader = new Header();
            decodedHeader.decode(buffer);
            return decodedHeader;
        } catch (Exception e) {
            Log.e(e.toString());
        }
        // Returns null when the header cannot be decoded from the bytes.
        return null;
    }
}
