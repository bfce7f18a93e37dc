/*
 * Keeps a list of open FTPClient connections for the host to count; the maximum starts at 10 and
 * is stored and returned, while add and remove change only the list.
 */
package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.ftp.v1_0.FTPClient;

import java.util.ArrayList;
import java.util.List;

class ConnectionPool {
    protected List pool;
    protected int max;

    public ConnectionPool() {
        pool = new ArrayList();
        max = 10;
    }

    public void setMaximum(int size) {
        max = size;
    }

    public int getMaximum() {
        return max;
    }

    public void add(FTPClient connection) {
        pool.add(connection);
    }

    public void remove(FTPClient connection) {
        pool.remove(connection);
    }

    public int size() {
        return pool.size();
    }
}
