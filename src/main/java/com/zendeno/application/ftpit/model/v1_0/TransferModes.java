/*
 * Transfer mode constants; NONE is -1, below the 100-102 range of real modes.
 */
package com.zendeno.application.ftpit.model.v1_0;

/**
 * 転送モードのインターフェース
 *
 * @see FTPHostAPI
 */
public interface TransferModes {
    int NONE      = -1;

    int AUTOMATIC = 100;
    int ASCII     = 101;
    int BINARY    = 102;
}
