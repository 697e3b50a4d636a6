// Stand-in for the app's IM server (the real one is not available): the wallet data that is not
// one user's alone (transfers, red packets, orders) and the records kept in each wallet.
package imserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Transfers, red packets ("envelopes"), prepaid requests and pay orders, with the recharge items
 * and the withdraw fee the server offers. Amounts are in fen. Held by {@link ImData}; read and
 * change it under the ImData lock.
 */
public final class WalletData {

    /** A transfer or red packet not answered by 1031 within this many seconds is dropped. */
    static final int PREPAY_SECONDS = 30 * 60;
    /** A transfer not accepted within this many seconds goes back to the payer (state 4). */
    static final int TRANSFER_SECONDS = 24 * 60 * 60;
    /** A wallet red packet not emptied within this many seconds expires (state 3). */
    static final int ENVELOPE_SECONDS = 24 * 60 * 60;
    /** An Alipay red packet not emptied within this many seconds expires (state 3). */
    static final int ALI_ENVELOPE_SECONDS = 48 * 60 * 60;

    /** One line of a wallet's records (GetWalletBalanceExchangeListAns). */
    public static final class Flow {
        public int flowId;
        /** 1 income, 2 expense. */
        public int type;
        public int amount;
        public String tradeNo;
        public String notes;
        public int time;
    }

    /** A paid recharge (RechargeDetailInfo). */
    public static final class Recharge {
        public int rechargeId;
        public int amount;
        public int time;
        public String orderNo;
    }

    /** A withdrawal (WithDrawInfo). */
    public static final class WithDraw {
        public int flowId;
        public String tradeNo;
        /** 1 Alipay, 2 WeChat. */
        public int accountType;
        public String accountId;
        public String accountName;
        public int amount;
        public int fee;
        /** 1 processing, 2 paid out, 3 failed. */
        public int state = 1;
        public int time;
    }

    /** An account a user withdrew to, offered again on the next withdrawal (WithDrawAccountInfo). */
    public static final class WithDrawAccount {
        public int id;
        public int type;
        public String accountId;
        public String accountName;
    }

    public static final class Transfer {
        public int transferId;
        public int amount;
        public int fromUid;
        public int toUid;
        public String desc = "";
        /** 1 waiting, 2 received, 3 returned, 4 expired (returned by the server). */
        public int state = 1;
        public int createTime;
        public int recvTime;
        public int returnTime;
    }

    public static final class Grab {
        public int uid;
        public int amount;
        public int time;
    }

    public static final class Envelope {
        public int envelopeId;
        public int ownerUid;
        public String desc = "";
        /** 0 Alipay, 1 wallet. */
        public int payType;
        /** 1 one-to-one, 2 group. */
        public int type;
        /** 1 fixed amount each, 2 random amounts. */
        public int mode;
        public int count;
        public int totalAmount;
        /** The friend (type 1) or the group (type 2) it was sent to. */
        public int receiver;
        /** Group members who may take it; empty means every member. */
        public final List<Integer> receivers = new ArrayList<>();
        /** The shares still to take, drawn in order. */
        public final List<Integer> shares = new ArrayList<>();
        public final List<Grab> grabs = new ArrayList<>();
        public int createTime;
        /** True once the rest of an expired wallet red packet went back to its owner. */
        public boolean refunded;
    }

    /**
     * What 3001 or 3201 asked for and 1031 is to pay: the transfer or red packet it will make
     * (the id travels to the client inside PrePayInfo and comes back with 1031).
     */
    public static final class PrePay {
        public int prePayId;
        public int uid;
        public int amount;
        public Transfer transfer;
        public Envelope envelope;
        public int createTime;
    }

    /** An order to pay: in the wallet (pay_type 3, paid at once) or outside it (1 Alipay, 2 WeChat). */
    public static final class Order {
        public String orderNo;
        public int uid;
        public int amount;
        public int payType;
        public boolean paid;
        /** Set for a recharge: the wallet is credited when it is paid. */
        public boolean recharge;
        /** Set for a transfer or red packet: made when it is paid. */
        public PrePay prePay;
        public int createTime;
    }

    /** A recharge amount offered on the recharge screen (RechargeItemInfo). */
    public static final class RechargeItem {
        public final int itemId;
        public final int amount;

        RechargeItem(int itemId, int amount) {
            this.itemId = itemId;
            this.amount = amount;
        }
    }

    public final Map<Integer, Transfer> transfers = new LinkedHashMap<>();
    public final Map<Integer, Envelope> envelopes = new LinkedHashMap<>();
    public final Map<Integer, PrePay> prePays = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<RechargeItem> rechargeItems = new ArrayList<>();
    /** Smallest and largest recharge, in fen. */
    public int rechargeMin = 100;
    public int rechargeMax = 5000 * 100;
    /** Withdraw fee = ceil(amount * tax / rate). */
    public int withDrawTax = 6;
    public int withDrawRate = 1000;
    public int withDrawMin = 100;
    public int withDrawMax = 20000 * 100;

    private int nextFlowId = 1;
    private int nextTransferId = 1;
    private int nextEnvelopeId = 1;
    private int nextPrePayId = 1;
    private int nextOrderId = 1;
    private int nextAccountId = 1;

    WalletData() {
        int[] yuan = {10, 20, 50, 100, 200, 500};
        for (int i = 0; i < yuan.length; i++) {
            rechargeItems.add(new RechargeItem(i + 1, yuan[i] * 100));
        }
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** "12.34" for 1234 fen. */
    static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, Math.abs(fen % 100));
    }

    static String timeText(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000L));
    }

    int newFlowId() {
        return nextFlowId++;
    }

    int newTransferId() {
        return nextTransferId++;
    }

    int newEnvelopeId() {
        return nextEnvelopeId++;
    }

    int newPrePayId() {
        return nextPrePayId++;
    }

    int newAccountId() {
        return nextAccountId++;
    }

    /** A new order number: prefix, date and a running number, e.g. R20240101000003. */
    String newOrderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", nextOrderId++);
    }
}
