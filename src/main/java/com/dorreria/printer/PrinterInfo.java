package com.dorreria.printer;

/**
 * The network receipt printer: its IP address and port.
 */
public class PrinterInfo {
    private final String ip;
    private final int port;

    /**
     * Stored as given; SettingController only ensures the port parses as an integer.
     */
    public PrinterInfo(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
