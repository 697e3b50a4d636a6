/*
 * A second request-code set, 20001 to 20003, outside PermissionCode's 2001 to 2005, so values from
 * the two sets never coincide.
 */
package com.fenlatec.sim.config;

public class PermissionConstant {

    public static final int PERMISSION_REQ_ID_RECORD_AUDIO = 20001;
    public static final int PERMISSION_REQ_ID_CAMERA = 20002;
    public static final int PERMISSION_REQ_ID_STORAGE = 20003;
}
