package com.zendeno.utility.ftp.v1_0;

/**
 * This class defines reply code categories.
 * The categories are based on RFC959 document.
 */
interface FTPConstants {

    /** 1yz: Preliminary reply.
     */
    int PRELIMINARY = 1;

    /** 2yz: Completion reply (post-transfer).
     */
    int COMPLETION = 2;

    /** 3yz: Continue reply (mid-transfer).
     */
    int CONTINUE = 3;

    /** 4yz: Try to send again.
     */
    int TRY_AGAIN = 4;

    /** 5yz: Error reply.
     */
    int ERROR = 5;

}
