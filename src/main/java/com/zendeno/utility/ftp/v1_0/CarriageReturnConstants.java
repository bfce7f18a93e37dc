package com.zendeno.utility.ftp.v1_0;

/**
 * The class which contains constants related to the carriage return.
 */
interface CarriageReturnConstants {

    /**
     * Byte values compared against single bytes read from the control stream.
     */
    int NUL = 0x00;
    int CR = 0x0d;
    int LF = 0x0a;
    int SP = 0x20;

}
