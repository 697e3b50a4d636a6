package com.fenlatec.sim.core.proto;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.core.packet.DataBuffer;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelDownstreamHandler;

/*
 * 文件作用: 编码处理类<p>
 */
public class PacketEncoder extends SimpleChannelDownstreamHandler {

    @Override
    public void writeRequested(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
        Packet packet = (Packet) e.getMessage();
        DataBuffer buffer = null;
        // An encode failure is logged and fails the write future. No buffer is then passed downstream for this write.
        try {
            buffer = packet.encode();
        } catch (Exception ex) {
            Log.e("packet#got exception:%s", ex.getMessage() == null ? "" : ex.getMessage());
            e.getFuture().setFailure(ex);
        }

        if (buffer != null) {
            // Passes the underlying Netty buffer on with the caller's own future, so the caller
            // still learns the write result.
            Channels.write(ctx, e.getFuture(), buffer.getOrignalBuffer());
        }

    }

}
