// Stand-in for Walle's channel reader (com.meituan.android.walle.WalleChannelReader): reads a {"channel":...} value from the installed APK's signing block.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int EOCD_SIZE = 22;
    private static final int EOCD_MAGIC = 0x06054b50;
    private static final String SIG_BLOCK_MAGIC = "APK Sig Block 42";

    private WalleChannelReader() {
    }

    /** The channel written into the installed APK, or null when the APK is missing or carries none. */
    public static String getChannel(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(path, "r")) {
            ByteBuffer block = signingBlock(apk);
            // Pairs: uint64 length, then uint32 id and (length - 4) bytes of value.
            while (block != null && block.remaining() >= 12) {
                int length = (int) block.getLong();
                if (length < 4 || length > block.remaining()) {
                    return null;
                }
                block.getInt();
                byte[] value = new byte[length - 4];
                block.get(value);
                String text = new String(value, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    try {
                        String channel = new JSONObject(text).optString("channel", null);
                        if (channel != null) {
                            return channel;
                        }
                    } catch (Exception ignored) {
                        // not a channel value
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** The id-value pairs of the APK signing block, or null when the APK has no such block. */
    private static ByteBuffer signingBlock(RandomAccessFile apk) throws Exception {
        long size = apk.length();
        if (size < EOCD_SIZE) {
            return null;
        }
        // The end-of-central-directory record ends the file, after a comment of up to 64 KiB.
        int tail = (int) Math.min(size, EOCD_SIZE + 0xFFFF);
        byte[] bytes = new byte[tail];
        apk.seek(size - tail);
        apk.readFully(bytes);
        ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = -1;
        for (int i = tail - EOCD_SIZE; i >= 0; i--) {
            if (buf.getInt(i) == EOCD_MAGIC && (buf.getShort(i + 20) & 0xFFFF) == tail - EOCD_SIZE - i) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long cdOffset = buf.getInt(eocd + 16) & 0xFFFFFFFFL;
        // The signing block ends right before the central directory with its size and magic.
        if (cdOffset < 24) {
            return null;
        }
        byte[] footer = new byte[24];
        apk.seek(cdOffset - 24);
        apk.readFully(footer);
        if (!SIG_BLOCK_MAGIC.equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))) {
            return null;
        }
        long blockSize = ByteBuffer.wrap(footer, 0, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
        if (blockSize < 24 || blockSize > cdOffset - 8) {
            return null;
        }
        // Pairs lie between the leading size field and the trailing size + magic.
        byte[] pairs = new byte[(int) (blockSize - 24)];
        apk.seek(cdOffset - blockSize);
        apk.readFully(pairs);
        return ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
    }
}
