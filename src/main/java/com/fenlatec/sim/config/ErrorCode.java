/*
 * Integer result codes whose interface fields are implicitly public static final: S_OK is 0, then
 * the negatives -1 to -4, then positive codes from 2 up to 1406.
 */
package com.fenlatec.sim.config;

public interface ErrorCode {

    int S_OK = 0;
    int E_VALUE_ERROR = -1;
    int E_NEED_LOGIN = -2;
    int E_NOT_CONNECT = -3;
    int E_SEND_PACKET_ERROR = -4;
    /**
     * This equals -1, so a check for E_VALUE_ERROR also matches a timeout, and the two cannot be
     * told apart by value.
     */
    int E_TIME_OUT = E_VALUE_ERROR;
    int E_REG_PARAM_ERROR = 2;
    int E_REG_SERVER_ERROR = 6;
    int E_REGISTER_HAVE = 5;

    int E_TOKEN_ERROR = 1101;
    //需要AUTH_CODE
    int E_NEED_AUTH_ALI = 1102;
    int E_LOGIN_NO_USER = 1201;
    int E_INVITE_CODE_SENDED = 1213;
    int E_NO_PASSWORD = 1217;
    int E_PASSWORD_ERROR = 1218;
    int E_PAY_NEED_PASSWORD = 1406;

    int E_NO_VOTE_FOR_GOODS = 1336;
    int E_OBTAIN_GOODS_NEED_ADDRESS = 1337;
    int E_OBTAIN_GOODS_NEED_PHONE = 1338;
}
