/*
 * Plain JUnit tests of CipherSetup. Its updater's keyProvider checks key and IV lengths against
 * the CryptoConfig only when each is asked for. Its updateCipher feeds the AAD as type byte, then
 * version byte, then the data. A library lambda with an empty body and KeyChains that return
 * zero-filled arrays of chosen lengths let these checks run on the JVM.
 */
package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.cipher.NativeGCMCipher;
import com.facebook.crypto.keychain.KeyChain;
import com.facebook.crypto.util.NativeCryptoLibrary;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class CryptoTest {

    private static final NativeCryptoLibrary LIBRARY = () -> { };

    /**
     * Only the array lengths matter to these checks; the MAC key is always 64 bytes.
     */
    private static KeyChain keys(int keyLength, int ivLength) {
        return new KeyChain() {
            public byte[] getCipherKey() { return new byte[keyLength]; }
            public byte[] getMacKey() { return new byte[64]; }
            public byte[] getNewIV() { return new byte[ivLength]; }
            public void destroyKeys() { }
        };
    }

    @Test
    public void theUpdaterChecksKeyAndIvLengths() throws Exception {
        CipherSetup setup = new CipherSetup(keys(32, 12), LIBRARY, CryptoConfig.KEY_256);
        assertEquals(32, setup.updater.keyProvider.getCipherKey().length);
        assertEquals(12, setup.updater.keyProvider.getNewIV().length);

        // Building the setup with a 16-byte IV does not throw; the check fires only when getNewIV
        // is called.
        KeyChain wrongIv = new CipherSetup(keys(32, 16), LIBRARY, CryptoConfig.KEY_256).updater.keyProvider;
        try {
            wrongIv.getNewIV();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("IV should be 12 bytes long but is 16", e.getMessage());
        }
        KeyChain wrongKey = new CipherSetup(keys(16, 12), LIBRARY, CryptoConfig.KEY_256).updater.keyProvider;
        try {
            wrongKey.getCipherKey();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Key should be 32 bytes long but is 16", e.getMessage());
        }
    }

    @Test
    public void theAadIsTypeThenVersionThenData() throws Exception {
        ByteArrayOutputStream aad = new ByteArrayOutputStream();
        // The native GCM code is not loaded on the JVM: this cipher only records the AAD it is fed.
        NativeGCMCipher cipher = new NativeGCMCipher(LIBRARY) {
            @Override
            public void updateAad(byte[] data, int len) {
                aad.write(data, 0, len);
            }
        };
        // Type 1, version 2 and data {7, 8, 9} must arrive as {1, 2, 7, 8, 9}, in that order.
        new CipherSetup(keys(32, 12), LIBRARY, CryptoConfig.KEY_256).updater
                .updateCipher(cipher, (byte) 1, (byte) 2, new byte[]{7, 8, 9});
        assertArrayEquals(new byte[]{1, 2, 7, 8, 9}, aad.toByteArray());
    }
}
