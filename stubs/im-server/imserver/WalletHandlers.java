// Stand-in for the app's IM server (the real one is not available): the wallet, payments,
// transfers, red packets and the pay password.
package imserver;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.AliEnvelopeInfo;
import com.telvivio.aoelailiao.protobuf.AlipayUserInfo;
import com.telvivio.aoelailiao.protobuf.EnvelopeRecordInfo;
import com.telvivio.aoelailiao.protobuf.EnvelopeUserGetInfo;
import com.telvivio.aoelailiao.protobuf.GetWalletBalanceAns;
import com.telvivio.aoelailiao.protobuf.GetWalletBalanceExchangeListAns;
import com.telvivio.aoelailiao.protobuf.GetWalletBalanceExchangeListReq;
import com.telvivio.aoelailiao.protobuf.GroupEnvelopeReceiverList;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.PrePayInfo;
import com.telvivio.aoelailiao.protobuf.RechargeDetailInfo;
import com.telvivio.aoelailiao.protobuf.RechargeItemInfo;
import com.telvivio.aoelailiao.protobuf.ServerSendMsgToClientNotify;
import com.telvivio.aoelailiao.protobuf.TransferAccountsAns;
import com.telvivio.aoelailiao.protobuf.TransferAccountsDetailInfo;
import com.telvivio.aoelailiao.protobuf.TransferAccountsReq;
import com.telvivio.aoelailiao.protobuf.UserApplyWithDrawAns;
import com.telvivio.aoelailiao.protobuf.UserApplyWithDrawReq;
import com.telvivio.aoelailiao.protobuf.UserGetEnvelopeDetailInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetEnvelopeDetailInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetEnvelopeListInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetEnvelopeListInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetPayOrderInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetPayOrderInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetRechargeItemListInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetRechargeListInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetRechargeListInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetTransferAccountsDetailInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetTransferAccountsDetailInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetWithDrawListInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetWithDrawListInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetWithDrawTaxRateAns;
import com.telvivio.aoelailiao.protobuf.UserGrantAliEnvelopeInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGrantAliEnvelopeInfoReq;
import com.telvivio.aoelailiao.protobuf.UserOpenEnvelopeAns;
import com.telvivio.aoelailiao.protobuf.UserOpenEnvelopeReq;
import com.telvivio.aoelailiao.protobuf.UserOperateWithDrawAccountListInfoAns;
import com.telvivio.aoelailiao.protobuf.UserOperateWithDrawAccountListInfoReq;
import com.telvivio.aoelailiao.protobuf.UserQueryEnvelopeGrantListAns;
import com.telvivio.aoelailiao.protobuf.UserQueryEnvelopeGrantListReq;
import com.telvivio.aoelailiao.protobuf.UserQueryPayResultAns;
import com.telvivio.aoelailiao.protobuf.UserQueryPayResultReq;
import com.telvivio.aoelailiao.protobuf.UserRechargeAppointItemAns;
import com.telvivio.aoelailiao.protobuf.UserRechargeAppointItemReq;
import com.telvivio.aoelailiao.protobuf.UserRecvTransferAccountsAns;
import com.telvivio.aoelailiao.protobuf.UserRecvTransferAccountsReq;
import com.telvivio.aoelailiao.protobuf.UserWalletTransferAccounts;
import com.telvivio.aoelailiao.protobuf.WalletBalanceExchangeInfo;
import com.telvivio.aoelailiao.protobuf.WalletBalanceInfo;
import com.telvivio.aoelailiao.protobuf.WithDrawAccountInfo;
import com.telvivio.aoelailiao.protobuf.WithDrawInfo;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.Buffer;

/**
 * 3217 balance; 3207/3209/3221 recharge items, recharge, recharge history; 1031/1033 pay an order,
 * its result; 3223/3215/3211/3213 withdraw fee, saved accounts, withdraw, history; 3219 records;
 * 3201/3203/3205 transfers; 3001/3003/3005/3007/3009 red packets. (The pay password is set and
 * changed by AccountSettingsHandlers' 1003/1021, Alipay is bound there by 1035.)
 *
 * <p>Money from outside (Alipay, WeChat) is billing: an order paid that way stays unpaid until
 * {@link #notifyPaid} is called, which stands for the payment provider's notification and which
 * nothing here calls (only test code does).
 */
public final class WalletHandlers {

    /** The client's code for "no pay password set" (dialog leading to setting one). */
    static final int NO_PAY_PASSWORD = 1217;
    /** The client's code for "authorise an Alipay account first" (opens AliAuthActivity). */
    static final int ALIPAY_AUTH_NEEDED = 1102;
    /** This server's code for a wallet short of money. */
    static final int NOT_ENOUGH_MONEY = 1401;
    /** This server's code for a transfer, red packet or order no longer in a state that allows it. */
    static final int WRONG_STATE = 1402;
    /** This server's code for a request of someone the transfer or red packet is not for. */
    static final int NOT_ALLOWED = 1403;
    /** This server's code for an order not paid (yet). */
    static final int NOT_PAID = 1404;

    /** Records per page of the paged lists. */
    static final int PAGE_SIZE = 20;
    /** Unknown field of PrePayInfo in which the prepaid request's id goes to the client and back. */
    static final int PREPAY_ID_TAG = 15;

    private static final SecureRandom RANDOM = new SecureRandom();

    private WalletHandlers() {
    }

    static void register(ImServer server) {
        server.handle(3217, WalletHandlers::getBalance);
        server.handle(3207, WalletHandlers::getRechargeItems);
        server.handle(3209, WalletHandlers::recharge);
        server.handle(3221, WalletHandlers::getRecharges);
        server.handle(1031, WalletHandlers::pay);
        server.handle(1033, WalletHandlers::getPayResult);
        server.handle(3223, WalletHandlers::getWithDrawRate);
        server.handle(3215, WalletHandlers::withDrawAccounts);
        server.handle(3211, WalletHandlers::withDraw);
        server.handle(3213, WalletHandlers::getWithDraws);
        server.handle(3219, WalletHandlers::getFlows);
        server.handle(3201, WalletHandlers::transfer);
        server.handle(3203, WalletHandlers::getTransfer);
        server.handle(3205, WalletHandlers::operateTransfer);
        server.handle(3001, WalletHandlers::sendEnvelope);
        server.handle(3003, WalletHandlers::getEnvelope);
        server.handle(3005, WalletHandlers::openEnvelope);
        server.handle(3007, WalletHandlers::getEnvelopeRecords);
        server.handle(3009, WalletHandlers::getChatEnvelopes);
    }

    /** A chat message the wallet makes (transfer, red packet) and who gets it. */
    private static final class Outgoing {
        final MsgInfo msg;
        final List<Integer> receivers;

        Outgoing(MsgInfo msg, List<Integer> receivers) {
            this.msg = msg;
            this.receivers = receivers;
        }
    }

    // ---- outside payments

    /**
     * What the payment provider's notification does: marks the order paid and carries it out
     * (a recharge credits the wallet; an Alipay red packet is sent to its chat). Returns false for
     * an unknown or already paid order. Only test code calls it.
     */
    public static boolean notifyPaid(ImServer server, String orderNo) {
        List<Outgoing> out = new ArrayList<>();
        ImData data = server.getData();
        synchronized (data) {
            WalletData.Order order = data.walletData().orders.get(orderNo);
            if (order == null || order.paid) {
                return false;
            }
            order.paid = true;
            if (order.recharge) {
                ImData.Wallet wallet = data.wallet(order.uid);
                wallet.balance += order.amount;
                WalletData.Recharge recharge = new WalletData.Recharge();
                recharge.rechargeId = data.walletData().newFlowId();
                recharge.amount = order.amount;
                recharge.time = WalletData.now();
                recharge.orderNo = orderNo;
                wallet.recharges.add(recharge);
                addFlow(data, wallet, 1, order.amount, orderNo, order.payType == 1 ? "支付宝充值" : "微信充值");
            } else if (order.prePay != null) {
                out.addAll(carryOut(data, order.prePay, orderNo));
            }
        }
        for (Outgoing o : out) {
            push(server, o);
        }
        return true;
    }

    // ---- balance, recharge

    private static GetWalletBalanceAns getBalance(Request r) {
        synchronized (r.data) {
            ImData.Wallet wallet = r.data.wallet(r.uid);
            WalletData w = r.data.walletData();
            return new GetWalletBalanceAns.Builder().result_code(ImServer.OK)
                    .wallet_balance_info(new WalletBalanceInfo.Builder()
                            .wallet_balance(wallet.balance)
                            .wallet_state(0)
                            .recharge_tips("单笔充值" + WalletData.yuan(w.rechargeMin) + "-" + WalletData.yuan(w.rechargeMax) + "元，充值后存入零钱")
                            .with_draw_tips("提现收取" + feeText(w) + "手续费，1-3个工作日到账")
                            .wallet_tips("")
                            .build())
                    .build();
        }
    }

    private static String feeText(WalletData w) {
        return String.format("%.1f%%", w.withDrawTax * 100.0 / w.withDrawRate);
    }

    private static UserGetRechargeItemListInfoAns getRechargeItems(Request r) {
        synchronized (r.data) {
            WalletData w = r.data.walletData();
            List<RechargeItemInfo> items = new ArrayList<>();
            for (WalletData.RechargeItem item : w.rechargeItems) {
                String name = item.amount / 100 + "元";
                items.add(new RechargeItemInfo.Builder().item_id(item.itemId).item_name(name)
                        .show_item_price(name).item_icon_url("").count_item_price(item.amount).build());
            }
            return new UserGetRechargeItemListInfoAns.Builder().result_code(ImServer.OK)
                    .recharge_item_infos(items)
                    .recharge_desc("充值金额" + WalletData.yuan(w.rechargeMin) + "-" + WalletData.yuan(w.rechargeMax) + "元")
                    .recharge_amount_min(w.rechargeMin).recharge_amount_max(w.rechargeMax)
                    .build();
        }
    }

    /**
     * pay_type 1 makes an Alipay order (answer pay_type 1, the order string); 4 (or 2) a WeChat
     * app-pay order (answer pay_type 2, the pay parameters as JSON). The wallet is credited when
     * the provider reports the order paid.
     */
    private static UserRechargeAppointItemAns recharge(Request r) throws IOException {
        UserRechargeAppointItemReq req = r.decode(UserRechargeAppointItemReq.ADAPTER);
        int payType = req.pay_type == null ? 0 : req.pay_type;
        int amount = req.amount == null ? 0 : req.amount;
        synchronized (r.data) {
            WalletData w = r.data.walletData();
            if (payType != 1 && payType != 2 && payType != 4) {
                return rechargeAns(ImServer.PARAM_ERROR, "不支持的支付方式");
            }
            if (amount < w.rechargeMin || amount > w.rechargeMax) {
                return rechargeAns(ImServer.PARAM_ERROR, "充值金额为" + WalletData.yuan(w.rechargeMin) + "-" + WalletData.yuan(w.rechargeMax) + "元");
            }
            WalletData.Order order = newOrder(w, "R", r.uid, amount, payType == 1 ? 1 : 2);
            order.recharge = true;
            return new UserRechargeAppointItemAns.Builder().result_code(ImServer.OK)
                    .pay_type(order.payType)
                    .recharge_order_no(order.orderNo)
                    .pay_info(order.payType == 1 ? alipayOrderString(order, "零钱充值") : wechatPayJson(order))
                    .build();
        }
    }

    private static UserRechargeAppointItemAns rechargeAns(int code, String text) {
        return new UserRechargeAppointItemAns.Builder().result_code(code).result_string(text).build();
    }

    private static WalletData.Order newOrder(WalletData w, String prefix, int uid, int amount, int payType) {
        WalletData.Order order = new WalletData.Order();
        order.orderNo = w.newOrderNo(prefix);
        order.uid = uid;
        order.amount = amount;
        order.payType = payType;
        order.createTime = WalletData.now();
        w.orders.put(order.orderNo, order);
        return order;
    }

    /** The order string handed to Alipay's payV2 (this server's own, unsigned form). */
    private static String alipayOrderString(WalletData.Order order, String subject) {
        // Alipay's own app-pay order string carries out_trade_no, total_amount and subject inside
        // a biz_content JSON parameter, names a sign_type and is signed with the merchant's RSA or
        // RSA2 key; this string puts those fields at the top level, names no sign_type and sets
        // sign to an MD5 of the order number and amount.
        return "app_id=imserver-stand-in&method=alipay.trade.app.pay&charset=utf-8"
                + "&out_trade_no=" + order.orderNo
                + "&total_amount=" + WalletData.yuan(order.amount)
                + "&subject=" + subject
                + "&timestamp=" + order.createTime
                + "&sign=" + ImData.md5(order.orderNo + order.amount);
    }

    /** WeChat app-pay parameters with the key names of WeChat's unified order (WxPayInfo). */
    private static String wechatPayJson(WalletData.Order order) {
        // WeChat's own app-pay sign is an MD5 or HMAC-SHA256 of all the key=value pairs, sorted by
        // key and followed by the merchant's API key; here sign is only an MD5 of the order
        // number, nonce and create time, and prepayid is this server's order number rather than an
        // id issued by WeChat.
        String nonce = ImData.md5(order.orderNo).substring(0, 16);
        return "{\"appid\":\"imserver-stand-in\",\"partnerid\":\"imserver\",\"prepayid\":\"" + order.orderNo
                + "\",\"package\":\"Sign=WXPay\",\"noncestr\":\"" + nonce
                + "\",\"timestamp\":\"" + order.createTime
                + "\",\"sign\":\"" + ImData.md5(order.orderNo + nonce + order.createTime) + "\"}";
    }

    private static UserGetRechargeListInfoAns getRecharges(Request r) throws IOException {
        UserGetRechargeListInfoReq req = r.decode(UserGetRechargeListInfoReq.ADAPTER);
        int cursor = cursor(req.local_flow_id_min);
        List<RechargeDetailInfo> list = new ArrayList<>();
        synchronized (r.data) {
            List<WalletData.Recharge> all = r.data.wallet(r.uid).recharges;
            for (int i = all.size() - 1; i >= 0 && list.size() < PAGE_SIZE; i--) {
                WalletData.Recharge recharge = all.get(i);
                if (recharge.rechargeId < cursor) {
                    list.add(new RechargeDetailInfo.Builder().recharge_id(recharge.rechargeId)
                            .recharge_amount(recharge.amount).recharge_time(recharge.time).state(1).build());
                }
            }
        }
        return new UserGetRechargeListInfoAns.Builder().result_code(ImServer.OK).recharge_detail_infos(list).build();
    }

    private static int cursor(Integer min) {
        return min == null || min == 0 ? Integer.MAX_VALUE : min;
    }

    // ---- paying an order

    /**
     * pay_type 3 pays the prepaid transfer or wallet red packet from the wallet with the pay
     * password, at once; pay_type 1 makes the Alipay order of an Alipay red packet.
     */
    private static UserGetPayOrderInfoAns pay(Request r) throws IOException {
        UserGetPayOrderInfoReq req = r.decode(UserGetPayOrderInfoReq.ADAPTER);
        int payType = req.pay_type == null ? 0 : req.pay_type;
        List<Outgoing> out;
        WalletData.Order order;
        synchronized (r.data) {
            WalletData w = r.data.walletData();
            WalletData.PrePay prePay = w.prePays.get(prePayId(req.pre_pay_info));
            if (prePay == null || prePay.uid != r.uid || WalletData.now() > prePay.createTime + WalletData.PREPAY_SECONDS) {
                return payAns(ImServer.PARAM_ERROR, "订单已失效，请重新发起");
            }
            boolean alipay = prePay.envelope != null && prePay.envelope.payType == 0;
            if (payType == 1 && alipay) {
                w.prePays.remove(prePay.prePayId);
                order = newOrder(w, "E", r.uid, prePay.amount, 1);
                order.prePay = prePay;
                return new UserGetPayOrderInfoAns.Builder().result_code(ImServer.OK).order_type(2)
                        .pay_type(1).pay_order_info(alipayOrderString(order, "支付宝红包"))
                        .pay_order_no(order.orderNo).build();
            }
            if (payType != 3 || alipay) {
                return payAns(ImServer.PARAM_ERROR, "不支持的支付方式");
            }
            ImData.Wallet wallet = r.data.wallet(r.uid);
            if (wallet.payPasswordMd5.isEmpty()) {
                return payAns(NO_PAY_PASSWORD, "您还没有设置支付密码");
            }
            if (!wallet.payPasswordMd5.equalsIgnoreCase(req.pay_password == null ? "" : req.pay_password)) {
                return payAns(ImServer.PASSWORD_ERROR, "支付密码错误");
            }
            if (wallet.balance < prePay.amount) {
                return payAns(NOT_ENOUGH_MONEY, "零钱余额不足");
            }
            w.prePays.remove(prePay.prePayId);
            order = newOrder(w, prePay.transfer != null ? "T" : "E", r.uid, prePay.amount, 3);
            order.prePay = prePay;
            order.paid = true;
            wallet.balance -= prePay.amount;
            addFlow(r.data, wallet, 2, prePay.amount, order.orderNo, prePay.transfer != null
                    ? "转账给" + r.data.user(prePay.transfer.toUid).nickname : "发出零钱红包");
            out = carryOut(r.data, prePay, order.orderNo);
        }
        pushAfterReply(r, out);
        return new UserGetPayOrderInfoAns.Builder().result_code(ImServer.OK).order_type(orderType(order))
                .pay_type(3).pay_order_info("").pay_order_no(order.orderNo).build();
    }

    /** 1 transfer, 2 red packet. */
    private static int orderType(WalletData.Order order) {
        return order.prePay.transfer != null ? 1 : 2;
    }

    private static UserGetPayOrderInfoAns payAns(int code, String text) {
        return new UserGetPayOrderInfoAns.Builder().result_code(code).result_string(text).build();
    }

    /** The prepaid request's id from the field this server adds to PrePayInfo; 0 when absent. */
    private static int prePayId(PrePayInfo info) throws IOException {
        if (info == null) {
            return 0;
        }
        ProtoReader reader = new ProtoReader(new Buffer().write(info.unknownFields()));
        long token = reader.beginMessage();
        int id = 0;
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            if (tag == PREPAY_ID_TAG) {
                id = reader.readVarint32();
            } else {
                reader.skip();
            }
        }
        reader.endMessage(token);
        return id;
    }

    private static PrePayInfo prePayInfo(WalletData.PrePay prePay) {
        PrePayInfo.Builder builder = new PrePayInfo.Builder().total_fee(prePay.amount);
        builder.addUnknownField(PREPAY_ID_TAG, FieldEncoding.VARINT, (long) prePay.prePayId);
        return builder.build();
    }

    /** Makes the paid transfer or red packet and the chat message that shows it. */
    private static List<Outgoing> carryOut(ImData data, WalletData.PrePay prePay, String orderNo) {
        WalletData w = data.walletData();
        int now = WalletData.now();
        if (prePay.transfer != null) {
            WalletData.Transfer t = prePay.transfer;
            t.transferId = w.newTransferId();
            t.createTime = now;
            w.transfers.put(t.transferId, t);
            return Collections.singletonList(transferMessage(data, t, t.fromUid, t.toUid));
        }
        WalletData.Envelope e = prePay.envelope;
        e.envelopeId = w.newEnvelopeId();
        e.createTime = now;
        w.envelopes.put(e.envelopeId, e);
        MsgContentInfo content = new MsgContentInfo.Builder().msg_content_type(e.payType == 1 ? 14 : 4)
                .red_packet_info(envelopeInfo(e)).build();
        List<Integer> receivers = new ArrayList<>();
        if (e.type == 2) {
            receivers.addAll(data.group(e.receiver).members.keySet());
        } else {
            receivers.add(e.ownerUid);
            receivers.add(e.receiver);
        }
        MsgInfo msg = data.storeMessage(new MsgInfo.Builder().from_id(e.ownerUid).to_id(e.receiver)
                .is_group_msg(e.type == 2 ? 1 : 0).msg_show_type(1).msg_content(content), receivers);
        return Collections.singletonList(new Outgoing(msg, receivers));
    }

    private static UserQueryPayResultAns getPayResult(Request r) throws IOException {
        UserQueryPayResultReq req = r.decode(UserQueryPayResultReq.ADAPTER);
        synchronized (r.data) {
            WalletData.Order order = req.pay_order_no == null ? null : r.data.walletData().orders.get(req.pay_order_no);
            if (order == null || order.uid != r.uid) {
                return new UserQueryPayResultAns.Builder().result_code(ImServer.PARAM_ERROR).result_string("订单不存在").build();
            }
            if (!order.paid) {
                return new UserQueryPayResultAns.Builder().result_code(NOT_PAID).result_string("订单未支付").build();
            }
            String desc;
            if (order.recharge) {
                desc = "充值成功，￥" + WalletData.yuan(order.amount) + "已存入零钱";
            } else if (order.prePay.transfer != null) {
                desc = "转账成功";
            } else {
                desc = "红包已发出";
            }
            return new UserQueryPayResultAns.Builder().result_code(ImServer.OK).pay_result_desc(desc).build();
        }
    }

    // ---- withdraw

    private static UserGetWithDrawTaxRateAns getWithDrawRate(Request r) {
        synchronized (r.data) {
            WalletData w = r.data.walletData();
            return new UserGetWithDrawTaxRateAns.Builder().result_code(ImServer.OK)
                    .tax(w.withDrawTax).rate(w.withDrawRate)
                    .min_with_draw_amount(w.withDrawMin).max_with_draw_amount(w.withDrawMax).build();
        }
    }

    /** operate_type 0: the account the user last withdrew to with that account type. */
    private static UserOperateWithDrawAccountListInfoAns withDrawAccounts(Request r) throws IOException {
        UserOperateWithDrawAccountListInfoReq req = r.decode(UserOperateWithDrawAccountListInfoReq.ADAPTER);
        if (req.operate_type == null || req.operate_type != 0 || req.with_draw_account_info == null) {
            return new UserOperateWithDrawAccountListInfoAns.Builder().result_code(ImServer.PARAM_ERROR)
                    .result_string("不支持的操作").build();
        }
        List<WithDrawAccountInfo> list = new ArrayList<>();
        synchronized (r.data) {
            WalletData.WithDrawAccount account = r.data.wallet(r.uid).withDrawAccounts.get(req.with_draw_account_info.type);
            if (account != null) {
                list.add(new WithDrawAccountInfo.Builder().id(account.id).type(account.type)
                        .account_id(account.accountId).account_name(account.accountName).build());
            }
        }
        return new UserOperateWithDrawAccountListInfoAns.Builder().result_code(ImServer.OK)
                .with_draw_account_infos(list).build();
    }

    /**
     * Takes the amount from the wallet (the fee is kept out of what is paid out) and records the
     * withdrawal as processing; the account is kept for the next withdrawal.
     */
    private static UserApplyWithDrawAns withDraw(Request r) throws IOException {
        UserApplyWithDrawReq req = r.decode(UserApplyWithDrawReq.ADAPTER);
        WithDrawInfo in = req.with_draw_info;
        synchronized (r.data) {
            WalletData w = r.data.walletData();
            ImData.Wallet wallet = r.data.wallet(r.uid);
            int amount = in == null || in.amount == null ? 0 : in.amount;
            int type = in == null || in.account_type == null ? 0 : in.account_type;
            if (type != 1 && type != 2) {
                return withDrawAns(ImServer.PARAM_ERROR, "请选择提现账户", null);
            }
            if (isEmpty(in.account_id) || isEmpty(in.account_name)) {
                return withDrawAns(ImServer.PARAM_ERROR, "请填写提现账户和姓名", null);
            }
            if (amount < w.withDrawMin || amount > w.withDrawMax) {
                return withDrawAns(ImServer.PARAM_ERROR, "单笔提现金额为" + WalletData.yuan(w.withDrawMin) + "-" + WalletData.yuan(w.withDrawMax) + "元", null);
            }
            if (wallet.payPasswordMd5.isEmpty()) {
                return withDrawAns(NO_PAY_PASSWORD, "您还没有设置支付密码", null);
            }
            if (!wallet.payPasswordMd5.equalsIgnoreCase(req.pass_word == null ? "" : req.pass_word)) {
                return withDrawAns(ImServer.PASSWORD_ERROR, "支付密码错误", null);
            }
            if (amount > wallet.balance) {
                return withDrawAns(NOT_ENOUGH_MONEY, "零钱余额不足", null);
            }
            WalletData.WithDraw d = new WalletData.WithDraw();
            d.tradeNo = w.newOrderNo("W");
            d.accountType = type;
            d.accountId = in.account_id;
            d.accountName = in.account_name;
            d.amount = amount;
            d.fee = (int) Math.ceil(amount * (double) w.withDrawTax / w.withDrawRate);
            d.time = WalletData.now();
            wallet.balance -= amount;
            d.flowId = addFlow(r.data, wallet, 2, amount, d.tradeNo, type == 1 ? "提现到支付宝" : "提现到微信").flowId;
            wallet.withDraws.add(d);
            WalletData.WithDrawAccount account = wallet.withDrawAccounts.get(type);
            if (account == null) {
                account = new WalletData.WithDrawAccount();
                account.id = w.newAccountId();
                account.type = type;
                wallet.withDrawAccounts.put(type, account);
            }
            account.accountId = d.accountId;
            account.accountName = d.accountName;
            return withDrawAns(ImServer.OK, "提现申请已提交", withDrawInfo(d));
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static UserApplyWithDrawAns withDrawAns(int code, String text, WithDrawInfo info) {
        return new UserApplyWithDrawAns.Builder().result_code(code).result_string(text).with_draw_info(info).build();
    }

    private static WithDrawInfo withDrawInfo(WalletData.WithDraw d) {
        return new WithDrawInfo.Builder().flow_id(d.flowId).with_draw_trade_no(d.tradeNo)
                .account_type(d.accountType).account_id(d.accountId).account_name(d.accountName)
                .amount(d.amount).state(d.state).create_time(WalletData.timeText(d.time))
                .last_create_time(d.time).state_desc(d.state == 1 ? "处理中" : d.state == 2 ? "已到账" : "提现失败")
                .build();
    }

    private static UserGetWithDrawListInfoAns getWithDraws(Request r) throws IOException {
        UserGetWithDrawListInfoReq req = r.decode(UserGetWithDrawListInfoReq.ADAPTER);
        int cursor = cursor(req.local_flow_id_min);
        List<WithDrawInfo> list = new ArrayList<>();
        synchronized (r.data) {
            List<WalletData.WithDraw> all = r.data.wallet(r.uid).withDraws;
            for (int i = all.size() - 1; i >= 0 && list.size() < PAGE_SIZE; i--) {
                if (all.get(i).flowId < cursor) {
                    list.add(withDrawInfo(all.get(i)));
                }
            }
        }
        return new UserGetWithDrawListInfoAns.Builder().result_code(ImServer.OK).with_draw_infos(list).build();
    }

    // ---- records

    private static WalletData.Flow addFlow(ImData data, ImData.Wallet wallet, int type, int amount, String tradeNo, String notes) {
        WalletData.Flow flow = new WalletData.Flow();
        flow.flowId = data.walletData().newFlowId();
        flow.type = type;
        flow.amount = amount;
        flow.tradeNo = tradeNo;
        flow.notes = notes;
        flow.time = WalletData.now();
        wallet.flows.add(flow);
        return flow;
    }

    private static GetWalletBalanceExchangeListAns getFlows(Request r) throws IOException {
        GetWalletBalanceExchangeListReq req = r.decode(GetWalletBalanceExchangeListReq.ADAPTER);
        int cursor = cursor(req.local_flow_id_min);
        List<WalletBalanceExchangeInfo> list = new ArrayList<>();
        synchronized (r.data) {
            List<WalletData.Flow> all = r.data.wallet(r.uid).flows;
            for (int i = all.size() - 1; i >= 0 && list.size() < PAGE_SIZE; i--) {
                WalletData.Flow flow = all.get(i);
                if (flow.flowId < cursor) {
                    list.add(new WalletBalanceExchangeInfo.Builder().flow_id(flow.flowId).type(flow.type)
                            .amount(WalletData.yuan(flow.amount)).trade_no(flow.tradeNo).notes(flow.notes)
                            .update_time(WalletData.timeText(flow.time)).last_update_time(flow.time).build());
                }
            }
        }
        return new GetWalletBalanceExchangeListAns.Builder().result_code(ImServer.OK)
                .wallet_balance_exchange_infos(list).build();
    }

    // ---- transfers

    /** Prepares a transfer to a friend; 1031 pays it and makes it. */
    private static TransferAccountsAns transfer(Request r) throws IOException {
        TransferAccountsReq req = r.decode(TransferAccountsReq.ADAPTER);
        TransferAccountsDetailInfo in = req.transfer_accounts_detail_info;
        int to = in == null || in.transfer_to_uid == null ? 0 : in.transfer_to_uid;
        int amount = in == null || in.transfer_amount == null ? 0 : in.transfer_amount;
        synchronized (r.data) {
            if (r.data.user(to) == null || to == r.uid) {
                return transferAns(ImServer.NO_USER, "收款人不存在", null);
            }
            if (!r.data.isFriend(r.uid, to)) {
                return transferAns(NOT_ALLOWED, "对方不是你的好友", null);
            }
            if (amount <= 0) {
                return transferAns(ImServer.PARAM_ERROR, "请输入转账金额", null);
            }
            if (r.data.wallet(r.uid).payPasswordMd5.isEmpty()) {
                return transferAns(NO_PAY_PASSWORD, "您还没有设置支付密码", null);
            }
            WalletData.Transfer t = new WalletData.Transfer();
            t.amount = amount;
            t.fromUid = r.uid;
            t.toUid = to;
            t.desc = in.transfer_desc == null ? "" : in.transfer_desc;
            WalletData.PrePay prePay = newPrePay(r.data.walletData(), r.uid, amount);
            prePay.transfer = t;
            return transferAns(ImServer.OK, "", prePayInfo(prePay));
        }
    }

    private static TransferAccountsAns transferAns(int code, String text, PrePayInfo prePay) {
        return new TransferAccountsAns.Builder().result_code(code).result_string(text).pre_pay_info(prePay).build();
    }

    private static WalletData.PrePay newPrePay(WalletData w, int uid, int amount) {
        WalletData.PrePay prePay = new WalletData.PrePay();
        prePay.prePayId = w.newPrePayId();
        prePay.uid = uid;
        prePay.amount = amount;
        prePay.createTime = WalletData.now();
        w.prePays.put(prePay.prePayId, prePay);
        return prePay;
    }

    /** A transfer still waiting after a day goes back to the payer. */
    private static void expire(ImData data, WalletData.Transfer t) {
        int now = WalletData.now();
        if (t.state == 1 && now > t.createTime + WalletData.TRANSFER_SECONDS) {
            t.state = 4;
            t.returnTime = now;
            ImData.Wallet payer = data.wallet(t.fromUid);
            payer.balance += t.amount;
            addFlow(data, payer, 1, t.amount, "T" + t.transferId, "转账过期退还");
        }
    }

    private static TransferAccountsDetailInfo transferInfo(ImData data, WalletData.Transfer t) {
        return new TransferAccountsDetailInfo.Builder().transfer_id(t.transferId).transfer_amount(t.amount)
                .transfer_from_uid(t.fromUid).transfer_to_uid(t.toUid).transfer_state(t.state)
                .transfer_create_time(t.createTime).transfer_desc(t.desc)
                .recv_transfer_acount_time(t.recvTime).return_transfer_time(t.returnTime)
                .to_uid_nickname(data.user(t.toUid).nickname).build();
    }

    private static Outgoing transferMessage(ImData data, WalletData.Transfer t, int from, int to) {
        MsgContentInfo content = new MsgContentInfo.Builder().msg_content_type(13)
                .user_wallet_transfer_accounts(new UserWalletTransferAccounts.Builder()
                        .transfer_detail_info(transferInfo(data, t)).build())
                .build();
        List<Integer> receivers = Arrays.asList(from, to);
        MsgInfo msg = data.storeMessage(new MsgInfo.Builder().from_id(from).to_id(to).is_group_msg(0)
                .msg_show_type(1).msg_content(content), receivers);
        return new Outgoing(msg, receivers);
    }

    private static UserGetTransferAccountsDetailInfoAns getTransfer(Request r) throws IOException {
        UserGetTransferAccountsDetailInfoReq req = r.decode(UserGetTransferAccountsDetailInfoReq.ADAPTER);
        synchronized (r.data) {
            WalletData.Transfer t = req.transfer_id == null ? null : r.data.walletData().transfers.get(req.transfer_id);
            if (t == null || (t.fromUid != r.uid && t.toUid != r.uid)) {
                return new UserGetTransferAccountsDetailInfoAns.Builder().result_code(ImServer.PARAM_ERROR)
                        .result_string("转账不存在").build();
            }
            expire(r.data, t);
            return new UserGetTransferAccountsDetailInfoAns.Builder().result_code(ImServer.OK)
                    .transfer_accounts_detail_info(transferInfo(r.data, t)).build();
        }
    }

    /**
     * operate_type 1 the receiver takes the money, 2 the receiver sends it back (each shown in the
     * chat by a transfer message from the receiver), 3 the payer sends the transfer message again.
     */
    private static UserRecvTransferAccountsAns operateTransfer(Request r) throws IOException {
        UserRecvTransferAccountsReq req = r.decode(UserRecvTransferAccountsReq.ADAPTER);
        int op = req.operate_type == null ? 0 : req.operate_type;
        Outgoing out;
        TransferAccountsDetailInfo info;
        synchronized (r.data) {
            WalletData.Transfer t = req.transfer_id == null ? null : r.data.walletData().transfers.get(req.transfer_id);
            if (t == null || (t.fromUid != r.uid && t.toUid != r.uid)) {
                return operateAns(ImServer.PARAM_ERROR, "转账不存在", null);
            }
            expire(r.data, t);
            if (op < 1 || op > 3) {
                return operateAns(ImServer.PARAM_ERROR, "不支持的操作", null);
            }
            if ((op == 3) != (t.fromUid == r.uid)) {
                return operateAns(NOT_ALLOWED, op == 3 ? "只有转账人可以重发" : "只有收款人可以操作", null);
            }
            if (t.state != 1) {
                return operateAns(WRONG_STATE, t.state == 2 ? "转账已被领取" : t.state == 3 ? "转账已退还" : "转账已过期", transferInfo(r.data, t));
            }
            int now = WalletData.now();
            if (op == 1) {
                t.state = 2;
                t.recvTime = now;
                ImData.Wallet receiver = r.data.wallet(t.toUid);
                receiver.balance += t.amount;
                addFlow(r.data, receiver, 1, t.amount, "T" + t.transferId, "收到" + r.data.user(t.fromUid).nickname + "的转账");
                out = transferMessage(r.data, t, t.toUid, t.fromUid);
            } else if (op == 2) {
                t.state = 3;
                t.returnTime = now;
                ImData.Wallet payer = r.data.wallet(t.fromUid);
                payer.balance += t.amount;
                addFlow(r.data, payer, 1, t.amount, "T" + t.transferId, r.data.user(t.toUid).nickname + "退还的转账");
                out = transferMessage(r.data, t, t.toUid, t.fromUid);
            } else {
                out = transferMessage(r.data, t, t.fromUid, t.toUid);
            }
            info = transferInfo(r.data, t);
        }
        pushAfterReply(r, Collections.singletonList(out));
        return operateAns(ImServer.OK, "", info);
    }

    private static UserRecvTransferAccountsAns operateAns(int code, String text, TransferAccountsDetailInfo info) {
        return new UserRecvTransferAccountsAns.Builder().result_code(code).result_string(text)
                .transfer_accounts_detail_info(info).build();
    }

    // ---- red packets

    /**
     * Prepares a red packet (envelope_info.pay_type 1 wallet, else Alipay) for a friend
     * (envelope_type 1) or a group (2, envelope_receiver = group id); 1031 pays it and sends it.
     */
    private static UserGrantAliEnvelopeInfoAns sendEnvelope(Request r) throws IOException {
        UserGrantAliEnvelopeInfoReq req = r.decode(UserGrantAliEnvelopeInfoReq.ADAPTER);
        AliEnvelopeDetailInfo in = req.ali_envelope_detail_info;
        if (in == null || in.envelope_info == null) {
            return envelopeAns(ImServer.PARAM_ERROR, "红包信息错误", null);
        }
        int type = in.envelope_type == null ? 0 : in.envelope_type;
        int mode = in.envelope_mode == null ? 0 : in.envelope_mode;
        int count = in.envelope_count == null ? 0 : in.envelope_count;
        int total = in.envelope_total_amount == null ? 0 : in.envelope_total_amount;
        int target = in.envelope_receiver == null ? 0 : in.envelope_receiver;
        int payType = in.envelope_info.pay_type != null && in.envelope_info.pay_type == 1 ? 1 : 0;
        List<Integer> chosen = in.group_envelope_receiver_list == null
                ? new ArrayList<Integer>() : in.group_envelope_receiver_list.group_envelope_receivers;
        synchronized (r.data) {
            if (type == 1) {
                if (r.data.user(target) == null || target == r.uid || !r.data.isFriend(r.uid, target)) {
                    return envelopeAns(NOT_ALLOWED, "只能给好友发红包", null);
                }
                if (count != 1) {
                    return envelopeAns(ImServer.PARAM_ERROR, "红包个数错误", null);
                }
            } else if (type == 2) {
                ImData.Group group = r.data.group(target);
                if (group == null || !group.members.containsKey(r.uid)) {
                    return envelopeAns(ImServer.NOT_IN_GROUP, "你已不在该群聊中", null);
                }
                for (int uid : chosen) {
                    if (!group.members.containsKey(uid)) {
                        return envelopeAns(ImServer.PARAM_ERROR, "领取人不在群内", null);
                    }
                }
            } else {
                return envelopeAns(ImServer.PARAM_ERROR, "红包类型错误", null);
            }
            if (count < 1 || total <= 0) {
                return envelopeAns(ImServer.PARAM_ERROR, "请填写金额和个数", null);
            }
            if (mode == 2 && count > total) {
                return envelopeAns(ImServer.PARAM_ERROR, "每个红包不得少于0.01元", null);
            }
            if (mode == 1 && total % count != 0) {
                return envelopeAns(ImServer.PARAM_ERROR, "金额固定的红包每个金额须相同", null);
            }
            if (mode != 1 && mode != 2) {
                return envelopeAns(ImServer.PARAM_ERROR, "红包类型错误", null);
            }
            if (payType == 1 && r.data.wallet(r.uid).payPasswordMd5.isEmpty()) {
                return envelopeAns(NO_PAY_PASSWORD, "您还没有设置支付密码", null);
            }
            WalletData.Envelope e = new WalletData.Envelope();
            e.ownerUid = r.uid;
            e.desc = in.envelope_info.envelope_desc == null ? "" : in.envelope_info.envelope_desc;
            e.payType = payType;
            e.type = type;
            e.mode = mode;
            e.count = count;
            e.totalAmount = total;
            e.receiver = target;
            if (type == 2) {
                e.receivers.addAll(chosen);
            }
            e.shares.addAll(split(total, count, mode));
            WalletData.PrePay prePay = newPrePay(r.data.walletData(), r.uid, total);
            prePay.envelope = e;
            return envelopeAns(ImServer.OK, "", prePayInfo(prePay));
        }
    }

    private static UserGrantAliEnvelopeInfoAns envelopeAns(int code, String text, PrePayInfo prePay) {
        return new UserGrantAliEnvelopeInfoAns.Builder().result_code(code).result_string(text).pre_pay_info(prePay).build();
    }

    /** Fixed mode: equal shares; random mode: random shares of at least 1 fen each. */
    static List<Integer> split(int total, int count, int mode) {
        List<Integer> shares = new ArrayList<>();
        if (mode == 1) {
            for (int i = 0; i < count; i++) {
                shares.add(total / count);
            }
            return shares;
        }
        int left = total;
        for (int i = count; i > 1; i--) {
            // at most twice the average of what is left, keeping 1 fen for each later share
            int max = Math.min(left - (i - 1), Math.max(1, 2 * left / i));
            int share = 1 + RANDOM.nextInt(max);
            shares.add(share);
            left -= share;
        }
        shares.add(left);
        return shares;
    }

    /** 1 can be taken, 2 all taken, 3 expired (the rest of a wallet red packet goes back once). */
    private static int state(ImData data, WalletData.Envelope e) {
        if (e.shares.isEmpty()) {
            return 2;
        }
        int ttl = e.payType == 1 ? WalletData.ENVELOPE_SECONDS : WalletData.ALI_ENVELOPE_SECONDS;
        if (WalletData.now() <= e.createTime + ttl) {
            return 1;
        }
        if (e.payType == 1 && !e.refunded) {
            e.refunded = true;
            int rest = 0;
            for (int share : e.shares) {
                rest += share;
            }
            addFlow(data, data.wallet(e.ownerUid), 1, rest, "E" + e.envelopeId, "零钱红包过期退还");
            data.wallet(e.ownerUid).balance += rest;
        }
        return 3;
    }

    private static AliEnvelopeInfo envelopeInfo(WalletData.Envelope e) {
        return new AliEnvelopeInfo.Builder().envelope_id(e.envelopeId).envelope_owner_uid(e.ownerUid)
                .envelope_desc(e.desc).pay_type(e.payType).build();
    }

    private static AliEnvelopeDetailInfo envelopeDetail(ImData data, WalletData.Envelope e) {
        List<EnvelopeUserGetInfo> grabs = new ArrayList<>();
        for (WalletData.Grab g : e.grabs) {
            grabs.add(new EnvelopeUserGetInfo.Builder().user_id(g.uid).amount(g.amount).time(g.time).build());
        }
        return new AliEnvelopeDetailInfo.Builder().envelope_info(envelopeInfo(e))
                .envelope_count(e.count).envelope_type(e.type).envelope_mode(e.mode)
                .envelope_total_amount(e.totalAmount)
                .group_envelope_receiver_list(new GroupEnvelopeReceiverList.Builder()
                        .group_envelope_receivers(new ArrayList<>(e.receivers)).build())
                .envelope_receiver(e.receiver).envelope_state(state(data, e))
                .envelope_create_time(e.createTime).envelope_user_get_infos(grabs).build();
    }

    /** The owner, and whoever it was sent to (the friend; the group's members). */
    private static boolean canSee(ImData data, WalletData.Envelope e, int uid) {
        if (e.ownerUid == uid || (e.type == 1 && e.receiver == uid)) {
            return true;
        }
        ImData.Group group = e.type == 2 ? data.group(e.receiver) : null;
        return group != null && group.members.containsKey(uid);
    }

    private static WalletData.Grab grabOf(WalletData.Envelope e, int uid) {
        for (WalletData.Grab g : e.grabs) {
            if (g.uid == uid) {
                return g;
            }
        }
        return null;
    }

    private static UserGetEnvelopeDetailInfoAns getEnvelope(Request r) throws IOException {
        UserGetEnvelopeDetailInfoReq req = r.decode(UserGetEnvelopeDetailInfoReq.ADAPTER);
        synchronized (r.data) {
            WalletData.Envelope e = req.envelope_id == null ? null : r.data.walletData().envelopes.get(req.envelope_id);
            if (e == null || !canSee(r.data, e, r.uid)) {
                return new UserGetEnvelopeDetailInfoAns.Builder().result_code(ImServer.PARAM_ERROR)
                        .result_string("红包不存在").build();
            }
            return new UserGetEnvelopeDetailInfoAns.Builder().result_code(ImServer.OK)
                    .ali_envelope_detail_info(envelopeDetail(r.data, e)).build();
        }
    }

    /**
     * Takes the next share: into the wallet for a wallet red packet; an Alipay one needs the
     * taker's Alipay account (1102). Taking it again only answers the detail.
     */
    private static UserOpenEnvelopeAns openEnvelope(Request r) throws IOException {
        UserOpenEnvelopeReq req = r.decode(UserOpenEnvelopeReq.ADAPTER);
        synchronized (r.data) {
            WalletData.Envelope e = req.envelope_id == null ? null : r.data.walletData().envelopes.get(req.envelope_id);
            if (e == null || !canSee(r.data, e, r.uid)) {
                return openAns(ImServer.PARAM_ERROR, "红包不存在", null);
            }
            if (grabOf(e, r.uid) != null) {
                return openAns(ImServer.OK, "", envelopeDetail(r.data, e));
            }
            if (e.type == 1 ? e.receiver != r.uid : !e.receivers.isEmpty() && !e.receivers.contains(r.uid)) {
                return openAns(NOT_ALLOWED, e.type == 1 ? "这个红包是发给对方的" : "你不在该红包的领取范围内", null);
            }
            int state = state(r.data, e);
            if (state != 1) {
                return openAns(WRONG_STATE, state == 2 ? "手慢了，红包已被抢完" : "该红包已过期", null);
            }
            ImData.Wallet wallet = r.data.wallet(r.uid);
            if (e.payType == 0 && alipayAccount(r.data, r.uid) == null) {
                return openAns(ALIPAY_AUTH_NEEDED, "请先授权支付宝账号", null);
            }
            WalletData.Grab g = new WalletData.Grab();
            g.uid = r.uid;
            g.amount = e.shares.remove(0);
            g.time = WalletData.now();
            e.grabs.add(g);
            if (e.payType == 1) {
                wallet.balance += g.amount;
                addFlow(r.data, wallet, 1, g.amount, "E" + e.envelopeId, "领取" + r.data.user(e.ownerUid).nickname + "的零钱红包");
            }
            return openAns(ImServer.OK, "", envelopeDetail(r.data, e));
        }
    }

    private static UserOpenEnvelopeAns openAns(int code, String text, AliEnvelopeDetailInfo info) {
        return new UserOpenEnvelopeAns.Builder().result_code(code).result_string(text).ali_envelope_detail_info(info).build();
    }

    /** The Alipay account the user bound (1035, login_type 6), else null. */
    private static ImData.ThirdAccount alipayAccount(ImData data, int uid) {
        return data.user(uid).thirdAccounts.get(6);
    }

    /** query_type 1 the red packets I took, 2 those I sent, of one kind (envelope_pay_type 1 wallet, 0 Alipay). */
    private static UserGetEnvelopeListInfoAns getEnvelopeRecords(Request r) throws IOException {
        UserGetEnvelopeListInfoReq req = r.decode(UserGetEnvelopeListInfoReq.ADAPTER);
        int queryType = req.query_type == null ? 1 : req.query_type;
        int payType = req.envelope_pay_type != null && req.envelope_pay_type == 1 ? 1 : 0;
        synchronized (r.data) {
            ImData.ThirdAccount alipay = alipayAccount(r.data, r.uid);
            if (payType == 0 && alipay == null) {
                return new UserGetEnvelopeListInfoAns.Builder().result_code(ALIPAY_AUTH_NEEDED)
                        .result_string("请先授权支付宝账号").build();
            }
            List<EnvelopeRecordInfo> records = new ArrayList<>();
            int sum = 0;
            List<WalletData.Envelope> all = new ArrayList<>(r.data.walletData().envelopes.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                WalletData.Envelope e = all.get(i);
                WalletData.Grab mine = grabOf(e, r.uid);
                if (e.payType != payType || (queryType == 2 ? e.ownerUid != r.uid : mine == null)) {
                    continue;
                }
                int amount = queryType == 2 ? e.totalAmount : mine.amount;
                sum += amount;
                records.add(new EnvelopeRecordInfo.Builder().envelope_id(e.envelopeId)
                        .envelope_owner_uid(e.ownerUid).envelope_state(state(r.data, e))
                        .time(queryType == 2 ? e.createTime : mine.time).amount(amount)
                        .envelope_is_specify(e.receivers.isEmpty() ? 0 : 1)
                        .envelope_total_count(e.count).envelope_getted_count(e.grabs.size()).build());
            }
            UserGetEnvelopeListInfoAns.Builder ans = new UserGetEnvelopeListInfoAns.Builder().result_code(ImServer.OK)
                    .query_type(queryType).envelope_pay_type(payType).ali_envelope_record_infos(records)
                    .envelope_total_count(records.size()).envelope_total_amount(sum);
            if (payType == 0) {
                ans.alipay_user_info(new AlipayUserInfo.Builder().alipay_nickname(alipay.loginId)
                        .alipay_icon("").build());
            }
            return ans.build();
        }
    }

    /** The red packets of one chat (envelope_type 1 with a friend, 2 in a group), newest first, by pages. */
    private static UserQueryEnvelopeGrantListAns getChatEnvelopes(Request r) throws IOException {
        UserQueryEnvelopeGrantListReq req = r.decode(UserQueryEnvelopeGrantListReq.ADAPTER);
        int type = req.envelope_type == null ? 0 : req.envelope_type;
        int chat = req.object_id == null ? 0 : req.object_id;
        int cursor = cursor(req.has_get_envelope_id_min);
        List<AliEnvelopeDetailInfo> list = new ArrayList<>();
        synchronized (r.data) {
            if (type == 2) {
                ImData.Group group = r.data.group(chat);
                if (group == null || !group.members.containsKey(r.uid)) {
                    return new UserQueryEnvelopeGrantListAns.Builder().result_code(ImServer.NOT_IN_GROUP)
                            .result_string("你已不在该群聊中").build();
                }
            } else if (type != 1) {
                return new UserQueryEnvelopeGrantListAns.Builder().result_code(ImServer.PARAM_ERROR)
                        .result_string("会话类型错误").build();
            }
            List<WalletData.Envelope> all = new ArrayList<>(r.data.walletData().envelopes.values());
            for (int i = all.size() - 1; i >= 0 && list.size() < PAGE_SIZE; i--) {
                WalletData.Envelope e = all.get(i);
                boolean inChat = e.type == type && (type == 2 ? e.receiver == chat
                        : (e.ownerUid == r.uid && e.receiver == chat) || (e.ownerUid == chat && e.receiver == r.uid));
                if (inChat && e.envelopeId < cursor) {
                    list.add(envelopeDetail(r.data, e));
                }
            }
        }
        return new UserQueryEnvelopeGrantListAns.Builder().result_code(ImServer.OK).envelope_infos(list).build();
    }

    // ---- pushes

    private static void pushAfterReply(final Request r, final List<Outgoing> out) {
        r.afterReply(new Runnable() {
            @Override
            public void run() {
                for (Outgoing o : out) {
                    push(r.server, o);
                }
            }
        });
    }

    private static void push(ImServer server, Outgoing o) {
        ServerSendMsgToClientNotify notify = new ServerSendMsgToClientNotify.Builder()
                .msg_infos(Collections.singletonList(o.msg)).build();
        for (int uid : o.receivers) {
            server.push(uid, 2004, notify);
        }
    }
}
