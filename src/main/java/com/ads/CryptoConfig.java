/*
 * Provides one lazily created, shared StringCipher built from two fixed hex strings, which
 * ConfigRecord and KeyConstants pass to their FieldDescriptors.
 */
package com.ads;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class CryptoConfig extends StringCipher {

    /**
     * volatile makes a fully constructed instance visible to threads that take the unlocked fast
     * path.
     */
    private static volatile CryptoConfig instance = null;

    public static CryptoConfig getInstance() {

        if (instance != null) {
            return instance;
        }
        synchronized (CryptoConfig.class) {
            // A second check under the lock ensures that two threads racing past the first check
            // build only one instance.
            if (instance != null) {
                return instance;
            }
            try {
                instance = new CryptoConfig();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return instance;
        }
    }

    public CryptoConfig() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super(
                "a67995b540bfb5351bc489883da8f7f8",
                "aedd2f40db74c6fc5a8e71266e215839"
        );
    }
}
