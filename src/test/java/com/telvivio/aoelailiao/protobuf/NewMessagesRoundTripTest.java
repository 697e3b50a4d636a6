package com.telvivio.aoelailiao.protobuf;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class NewMessagesRoundTripTest {

  @Test
  public void msgContentInfoCarriesTheNewMessages() throws Exception {
    MsgContentInfo content = new MsgContentInfo.Builder()
        .msg_content_type(4)
        .voice_msg(new VoiceMsgInfo.Builder().voice_url("http://127.0.0.1/v.amr").voice_time(7).build())
        .red_packet_info(new AliEnvelopeInfo.Builder().envelope_desc("luck").envelope_owner_uid(10001).pay_type(1).build())
        .video_call_info(new VideoCallMsgInfo.Builder().video_type(2).build())
        .poke_and_poke(new PokeAndPoke.Builder().str_tip("poke").build())
        .visiting_card(new VisitingCard.Builder().icon("i.png").name("Ann").uid(10002).show_content("card").build())
        .build();

    assertEquals(content, MsgContentInfo.ADAPTER.decode(MsgContentInfo.ADAPTER.encode(content)));
  }

  @Test
  public void envelopeDetailAnswerCarriesNestedListsAndMessages() throws Exception {
    AliEnvelopeDetailInfo detail = new AliEnvelopeDetailInfo.Builder()
        .envelope_info(new AliEnvelopeInfo.Builder().envelope_desc("group").envelope_owner_uid(10001).build())
        .envelope_count(3).envelope_type(1).envelope_mode(2).envelope_total_amount(300)
        .group_envelope_receiver_list(new GroupEnvelopeReceiverList.Builder()
            .group_envelope_receivers(Arrays.asList(10002, 10003)).build())
        .envelope_receiver(20001)
        .envelope_user_get_infos(Arrays.asList(
            new EnvelopeUserGetInfo.Builder().user_id(10002).amount(120).time(1600000000).build(),
            new EnvelopeUserGetInfo.Builder().user_id(10003).amount(80).time(1600000001).build()))
        .build();
    UserGetEnvelopeDetailInfoAns ans = new UserGetEnvelopeDetailInfoAns.Builder()
        .result_code(0).result_string("ok").ali_envelope_detail_info(detail).build();

    UserGetEnvelopeDetailInfoAns back =
        UserGetEnvelopeDetailInfoAns.ADAPTER.decode(UserGetEnvelopeDetailInfoAns.ADAPTER.encode(ans));

    assertEquals(ans, back);
    assertEquals(2, back.ali_envelope_detail_info.envelope_user_get_infos.size());
  }
}
