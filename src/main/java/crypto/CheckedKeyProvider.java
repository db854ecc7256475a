/*
 * Wraps a KeyChain and checks the length of each IV and cipher key it hands out against a
 * CryptoConfig. MAC key requests and key destruction pass straight through. A wrong length throws
 * the unchecked IllegalStateException, not KeyChainException.
 */
package crypto;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;

public class CheckedKeyProvider implements KeyChain {
    public final KeyChain delegate;
    public final CryptoConfig config;

    public CheckedKeyProvider(KeyChain delegate, CryptoConfig config) {
        this.delegate = delegate;
        this.config = config;
    }

    // Returns the delegate's IV after checking its length.
    @Override
    public byte[] getNewIV() throws KeyChainException {
        byte[] iv = delegate.getNewIV();
        checkLength(iv, config.ivLength, "IV");
        return iv;
    }

    // Returns the delegate's key after checking its length.
    @Override
    public byte[] getCipherKey() throws KeyChainException {
        byte[] key = delegate.getCipherKey();
        checkLength(key, config.keyLength, "Key");
        return key;
    }

    /**
     * The MAC key goes through without any length check.
     */
    @Override
    public byte[] getMacKey() throws KeyChainException {
        return delegate.getMacKey();
    }

    @Override
    public void destroyKeys() {
        delegate.destroyKeys();
    }

    /**
     * Null data throws NullPointerException. With expectedLength 16 and a 32-byte key, the message
     * reads "Key should be 16 bytes long but is 32".
     */
    public final void checkLength(byte[] data, int expectedLength, String name) {
        if (data.length != expectedLength) {
            throw new IllegalStateException(name + " should be " + expectedLength + " bytes long but is " + data.length);
        }
    }
}
