/*
 * Base for managers that send protocol packets through an ActivityService and report results as
 * Intents posted on the default EventBus. Callers set the context and service first; sendPacket
 * serializes a ProtoBufPacket and passes it to sendBytes.
 */
package com.fenlatec.sim.core;

import android.content.Context;
import android.content.Intent;

import com.telvivio.swapshop.library.entity.IntentEvent;
import com.fenlatec.sim.core.local.ActivityService;
import com.fenlatec.sim.core.proto.ProtoBufPacket;
import com.fenlatec.sim.entity.PacketSendCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseManager {

    protected Context context;
    protected ActivityService service;

    public void setContext(Context context) {
        // A null context is rejected at once, so subclasses can use context without checking it.
        if (null == context)
            throw new RuntimeException("context is null");
        this.context = context;
    }

    public void setService(ActivityService service) {
        this.service = service;
    }

    protected void sendBytes(byte[] data, PacketSendCallback pc) {
        if (null != service) {
            service.sendPacket(data, pc, 1);
        } else {
            // With no service set, nothing is sent and the callback gets error -1.
            pc.errorCallback(-1);
        }
    }

    protected void sendPacket(ProtoBufPacket packet, PacketSendCallback pc) {
        sendBytes(packet.getBytes(), pc);
    }

    protected void postIntentEvent(Intent intent) {
        IntentEvent ie = new IntentEvent(intent);
        EventBus.getDefault().post(ie);
    }

    /**
     * result_string is added only when msg is non-null, so receivers must allow it to be missing.
     */
    protected Intent createResultIntent(String action, int result, String msg) {
        Intent intent = new Intent(action);
        intent.putExtra("result_code", result);
        if (null != msg) {
            intent.putExtra("result_string", msg);
        }
        return intent;
    }

    public abstract void reset();
}
