/*
 * Holds the fields of the fixed-size packet header and turns them into bytes and back through
 * DataBuffer. encode writes the seven fields in declaration order, and decode reads them back in
 * that same order, so the two methods must change together. The fields are protected so that
 * subclasses such as DefaultHeader can fill them directly for outgoing packets.
 */
package com.fenlatec.sim.core.packet;

/*
 * 文件作用: 协议头，固定20字节，大端序<p>
 * <pre>
 * offset size field
 *  0     4    length     整包长度，包含20字节头部
 *  4     4    serviceId
 *  8     4    commandId
 * 12     4    userId
 * 16     1    encrypt    0 不压缩，1 zlib 压缩
 * 17     1    version
 * 18     2    reserved   请求的序列号，回包原样带回；推送为0
 * </pre>
 */
public class Header {

    /**
     * Must equal what encode writes: four ints, two bytes and one short, so 4*4 + 1 + 1 + 2 = 20.
     * It also serves as the initial capacity of the encode buffer.
     */
    public static final int HEADER_LENGTH = 20;

    /**
     * Counts the header as well, so a 30-byte body gives a length of 50.
     */
    protected int length;
    protected int serviceId;
    protected int commandId;
    protected int userId;
    protected byte encrypt;
    protected byte version;
    /**
     * A 16-bit field, so it is written with writeShort and read with readShort; DefaultHeader
     * stores a sequence number here.
     */
    protected short reserved;

    public Header() {
    }

    /**
     * Always exactly 20 readable bytes.
     */
    public DataBuffer encode() {
        DataBuffer buffer = new DataBuffer(HEADER_LENGTH);
        // This order is the wire order; a field moved here must also move in decode.
        buffer.writeInt(length);
        buffer.writeInt(serviceId);
        buffer.writeInt(commandId);
        buffer.writeInt(userId);
        buffer.writeByte(encrypt);
        buffer.writeByte(version);
        buffer.writeShort(reserved);
        return buffer;
    }

    /**
     * Reads 20 bytes from the read position and leaves the buffer at the body. Throws
     * IndexOutOfBoundsException when fewer than 20 bytes are left.
     */
    public void decode(DataBuffer buffer) {
        // Reads start at the buffer's current read position, so the header must be the first
        // unread bytes.
        length = buffer.readInt();
        serviceId = buffer.readInt();
        commandId = buffer.readInt();
        userId = buffer.readInt();
        // Both single-byte fields come back as signed Java bytes.
        encrypt = buffer.readByte();
        version = buffer.readByte();
        reserved = buffer.readShort();
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getCommandId() {
        return commandId;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public byte getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(byte encrypt) {
        this.encrypt = encrypt;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public short getReserved() {
        return reserved;
    }

    public void setReserved(short reserved) {
        this.reserved = reserved;
    }

    @Override
    public String toString() {
        return "Header [length=" + length + ", serviceId=" + serviceId + ", commandId=" + commandId
                + ", userId=" + userId + ", encrypt=" + encrypt + ", version=" + version
                + ", reserved=" + reserved + "]";
    }
}
