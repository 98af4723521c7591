/*
 * Builds a javax.crypto AES decryptor from a hex-encoded key and IV and exposes it through the
 * DataProcessor contract: streamed chunks go through process and the remainder through
 * processFinal, or a whole payload goes through processOnlyChunk. One instance wraps one Cipher,
 * so it serves one stream, in order.
 */
package fi.selbenix.maggio.reader.loading;

import fi.selbenix.maggio.reader.util.StringUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A DataProcessor that decrypts AES-CBC data with a hex key and IV.
 */
public class CryptorDataProcessor implements DataProcessor {

    private final Cipher mCipher;

    private CryptorDataProcessor(String transformation, String ivHex, String keyHex) {
        // An unsupported transformation, or a key or IV the cipher rejects, is rethrown as
        // IllegalArgumentException.
        try {
            mCipher = Cipher.getInstance(transformation);
            mCipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(StringUtils.hexStringToByteArray(keyHex), "AES"),
                    new IvParameterSpec(StringUtils.hexStringToByteArray(ivHex)));
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create decryptor", e);
        }
    }

    public static CryptorDataProcessor newAESNoPaddingDecryptor(String ivHex, String keyHex) {
        return new CryptorDataProcessor("AES/CBC/NoPadding", ivHex, keyHex);
    }

    public static CryptorDataProcessor newAESPKCS5PaddingDecryptor(String ivHex, String keyHex) {
        return new CryptorDataProcessor("AES/CBC/PKCS5Padding", ivHex, keyHex);
    }

    @Override
    public byte[] process(byte[] data, int offset, int length, int[] resultRange) {
        // Cipher.update can return null when it holds all the input back for a later block, so an
        // empty array is used instead; the result always starts at offset zero.
        byte[] result = mCipher.update(data, offset, length);
        if (result == null) {
            result = new byte[0];
        }
        resultRange[0] = 0;
        resultRange[1] = result.length;
        return result;
    }

    @Override
    public byte[] processFinal() {
        try {
            return mCipher.doFinal();
        } catch (Exception e) {
            throw new IllegalStateException("Decryption failed", e);
        }
    }

    @Override
    public byte[] processOnlyChunk(byte[] data) {
        try {
            return mCipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("Decryption failed", e);
        }
    }
}
