// Stand-in for the 3DES helper library the community protocol uses (not served by a registry):
// encrypts a request for the community server, which holds the decrypting side.
package secure.crypto.des.util;

import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class TripleDesEncryptor {

    public static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    /**
     * The data encrypted with DESede under the 24-byte key, as Base64 text (the caller sends it
     * as a string).
     */
    public static byte[] encrypt(byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
        return Base64.encode(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
