package com.zendeno.utility.options.v1_0;

/**
 * Line option handler.
 */
public interface OptionHandler {

    /**
     * Execute begin.
     */
    public void begin(Options option);

    /**
     * Execute end.
     */
    public void end(Options option, int index);

    /**
     * Reports an error.
     */
    public void error(String message);

}
