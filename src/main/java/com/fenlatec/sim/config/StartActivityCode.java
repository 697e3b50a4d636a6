/*
 * Request codes for startActivityForResult, handed back to onActivityResult to tell which launch
 * finished. They may equal permission codes such as 2001, because the two results arrive through
 * different callbacks, and all of them stay below 65536.
 */
package com.fenlatec.sim.config;

public class StartActivityCode {

    public static final int JUMP_URL = 1000;

    public static final int PUZZLE_IMAGE_SELECT = 2000;
    public static final int PUZZLE_IMAGE_EDIT = 2001;


    public static final int SEND_ALI_RED_PACKET = 2002;
    public static final int SELECT_GROUP_MEMBER = 2003;
    public final static int SEARCH_FROM_CONTRACT = 2004;
    public final static int SELECT_CONTACT = 2005;
    public final static int CREATE_NEW_CONTACT = 2006;
}
