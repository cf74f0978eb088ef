// Stand-in for the 3DES helper library the community protocol uses (not served by a registry):
// makes the key that VSAsyncRequestEntity encrypts with and the community server decrypts with.
package secure.crypto.des.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DesKeyGenerator {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * A key of 8 characters for each of the desCount DES keys (3 for DESede: 24 characters),
     * the hex digits of the seed's SHA-256 digest, digested again while more are needed.
     */
    public static String generateKey(String seed, int desCount, String charset)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        StringBuilder key = new StringBuilder();
        byte[] digest = sha.digest(seed.getBytes(charset));
        while (key.length() < desCount * 8) {
            for (byte b : digest) {
                key.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
            }
            digest = sha.digest(digest);
        }
        return key.substring(0, desCount * 8);
    }
}
