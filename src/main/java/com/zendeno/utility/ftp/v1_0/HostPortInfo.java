package com.zendeno.utility.ftp.v1_0;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This class represents host and port information.
 * This can be used for active/passive mode.
 */
class HostPortInfo {

    /** hostname
     */
    protected String host;
    /** port number.
     */
    protected int port;


    /** constructor.
     */
    public HostPortInfo(String host, int port) {
        this.host = host;
        this.port = port;
    }


    /** get host name.
     * @return host name.
     */
    public String getHostName() {
        return host;
    }

    /** get port number.
     * @return port number.
     */
    public int getPortNumber() {
        return port;
    }


    /** make host/port string from byte array.
     * @param host host address bytes.
     * @param port port number.
     * @return host/port representation.
     */
    public static String makeHostPortString(byte[] host, int port) {
        // Java bytes are signed, so each one is masked to 0 to 255. For example, byte -64 becomes
        // 192.
        String r1 = "";
        for(int i=0; i<host.length; i++) {
            int tmp = host[i];
            tmp &= 0xff;
            r1 += tmp + ",";
        }
        // The port is split into a high and a low byte. For example, {192,168,0,1} with port 5001
        // gives "192,168,0,1,19,137", since 19*256+137 = 5001.
        return r1 + (port>>>8) + "," + (port & 0xff);
    }


    /** parse host/port string.
     * @param pasvRep host/port string.
     * @return HostPortInfo object if the string is parsed correctly.
     */
    public static HostPortInfo parseHostPortString(String pasvRep) {
        try {
            java.util.List tokens = new ArrayList();
            // The input must be the bare comma list. Surrounding text stays in the first and last
            // tokens, and a last token such as "137)" fails parseInt.
            StringTokenizer stok = new StringTokenizer(pasvRep, ",");
            while (stok.hasMoreTokens()) {
                tokens.add(stok.nextToken());
            }
            // check token size
            if (tokens.size() >= 6) {
                StringBuffer buff = new StringBuffer();
                buff.append((String)tokens.get(0));
                // The first four tokens are joined with dots as they are, without checking their
                // numbers. Tokens past the sixth are ignored.
                for (int i=1; i<4; i++) {
                    String tmp = (String)tokens.get(i);
                    buff.append("." + tmp);
                }
                String host = buff.toString();
                int p1 = Integer.parseInt((String)tokens.get(4)) << 8;
                // Only the low byte is masked. For example, "19" and "137" give (19<<8)|137 =
                // 5001.
                int p2 = Integer.parseInt((String)tokens.get(5)) & 0xff;
                int port = p1 | p2;
                return new HostPortInfo(host, port);
            }
        } catch (NumberFormatException e) {
            // Fewer than six tokens or any parse error returns null, never an exception.
            return null;
        } catch (Exception e) {
            return null;
        }
        return null;
    }


    /** convert to string.
     */
    public String toString() {
        String ret = "----HostPortInfo----\n"
            + "  host: " + host + "\n"
            + "  port: " + port + "\n"
            + "--------------------\n";
        return ret;
    }

}
