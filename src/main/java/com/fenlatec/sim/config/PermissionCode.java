/*
 * Request codes from 2001 to 2005 for runtime permission prompts, matched in the permission-result
 * callback to tell the prompts apart.
 */
package com.fenlatec.sim.config;

public class PermissionCode {

    public static final int PERMISSION_CODE_CAMERA = 2001;
    public static final int PERMISSION_CODE_READ_EXTERNAL_STORAGE = 2002;
    public static final int PERMISSION_LOCATION = 2003;
    public static final int PERMISSION_RECORD=2004;
    public static final int PERMISSION_CONTACT=2005;
}
