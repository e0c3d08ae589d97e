/*
 * Stand-in for TrueTime of truetime-android (com.instacart.library.truetime, served only by
 * JitPack). Holds only the members the app calls. initialize() asks the NTP host once over SNTP
 * (RFC 4330) and keeps the offset between its clock and the device clock; now() is the device
 * clock corrected by that offset.
 */
package com.instacart.library.truetime;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public class TrueTime {
    private static final int NTP_PORT = 123;
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    private static volatile boolean initialized;
    private static volatile long offsetMillis;

    private String ntpHost = "time.google.com";
    private int connectionTimeoutMillis = 30_000;

    public static TrueTime build() {
        return new TrueTime();
    }

    public TrueTime withNtpHost(String ntpHost) {
        this.ntpHost = ntpHost;
        return this;
    }

    public TrueTime withConnectionTimeout(int timeoutMillis) {
        this.connectionTimeoutMillis = timeoutMillis;
        return this;
    }

    public void initialize() throws IOException {
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B; // leap indicator 0, version 3, mode 3 (client)
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(connectionTimeoutMillis);
            InetAddress address = InetAddress.getByName(ntpHost);
            long requestTime = System.currentTimeMillis();
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            long originate = readTimestamp(buffer, 24);
            long receive = readTimestamp(buffer, 32);
            long transmit = readTimestamp(buffer, 40);
            if (transmit == 0 || Math.abs(originate - requestTime) > 1) {
                throw new IOException("Invalid SNTP response from " + ntpHost);
            }
            offsetMillis = ((receive - requestTime) + (transmit - responseTime)) / 2;
            initialized = true;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("TrueTime was not initialized successfully yet");
        }
        // now() adds the stored offset to the device's wall clock, so a change of the device clock
        // after initialize() moves the answer; truetime-android instead counts forward from its
        // SNTP answer by SystemClock.elapsedRealtime(), which such a change does not move.
        return new Date(System.currentTimeMillis() + offsetMillis);
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        return (seconds - SECONDS_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L;
    }

    private static void writeTimestamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            buffer[offset + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }
}
