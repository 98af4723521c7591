/*
 * Static helpers for converting between hex strings and bytes, and for decrypting AES data whose
 * key and IV arrive as hex strings.
 */
package fi.selbenix.maggio.reader.util;

import fi.selbenix.common.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StringUtils {
    private StringUtils() {
    }

    /**
     * Reads two characters per byte, high nibble first, so "1f" becomes 0x1F. The string length
     * must be even, or reading the second character of the last pair throws.
     */
    public static byte[] hexStringToByteArray(String s) {
        final int len = s.length();
        final byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Produces two lowercase characters per byte. The 0xF0 mask drops the sign extension of
     * negative bytes, so (byte) 0xA5 becomes "a5".
     */
    public static String byteArrayToHexString(byte[] bytes) {
        final char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = nibbleToHex((bytes[i] & 0xF0) >> 4);
            chars[i * 2 + 1] = nibbleToHex(bytes[i] & 0xF);
        }
        return new String(chars);
    }

    public static char nibbleToHex(int value) {
        if (value < 0 || value > 255) {
            throw new IllegalArgumentException("Invalid value '" + value + "'");
        }

        // Values below 10 map to the digit characters from 0x30 upward; larger values map to
        // letters from 0x61 upward, so 11 gives 'b'.
        if (value < 10) {
            return (char) (value + 0x30);
        } else {
            return (char) ((value - 10) + 0x61);
        }
    }

    /**
     * Decrypts with AES in CBC mode without padding, so the input length must be a whole number of
     * blocks or doFinal throws. Any exception is logged and null is returned.
     */
    public static byte[] decryptBytes(byte[] bytes, String hexKey, String hexIv) {
        byte[] result = null;
        try {
            final byte[] key = hexStringToByteArray(hexKey);
            final byte[] iv = hexStringToByteArray(hexIv);

            final SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            final Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));

            // Starts with room for one extra block and grows the buffer until it holds
            // getOutputSize bytes.
            result = new byte[bytes.length + cipher.getBlockSize()];
            while (cipher.getOutputSize(bytes.length) > result.length) {
                result = new byte[cipher.getOutputSize(bytes.length)];
            }
            int len = cipher.update(bytes, 0, bytes.length, result);
            final byte[] padding = cipher.doFinal();
            // update and doFinal can split the output between them. If their combined length
            // differs from the buffer size, both parts are copied into an array of the exact size,
            // so a 32-byte input returns 32 bytes rather than 48.
            if (result.length != (len + padding.length)) {
                final byte[] rebuild = new byte[len + padding.length];
                System.arraycopy(result, 0, rebuild, 0, len);
                System.arraycopy(padding, 0, rebuild, len, padding.length);
                result = rebuild;
            }
        } catch (Exception e) {
            Log.error("Crypto failed: " + e.getMessage());
            return null;
        }
        return result;
    }
}
