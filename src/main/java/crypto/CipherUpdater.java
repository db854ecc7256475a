/*
 * Holds the native library, key chain and config, and feeds additional authenticated data into a
 * native GCM cipher.
 */
package crypto;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.cipher.NativeGCMCipher;
import com.facebook.crypto.cipher.NativeGCMCipherException;
import com.facebook.crypto.keychain.KeyChain;
import com.facebook.crypto.util.NativeCryptoLibrary;

public class CipherUpdater {
    public final NativeCryptoLibrary provider;
    public final KeyChain keyProvider;
    public final CryptoConfig config;

    public CipherUpdater(NativeCryptoLibrary provider, KeyChain keyProvider, CryptoConfig config) {
        this.provider = provider;
        this.keyProvider = keyProvider;
        this.config = config;
    }

    // Feeds the type byte, the version byte and then the data into the cipher.
    public final void updateCipher(NativeGCMCipher cipher, byte type, byte version, byte[] data) throws NativeGCMCipherException {
        byte[] typeByte = new byte[]{type};
        byte[] versionByte = new byte[]{version};
        // updateAad takes an array and a byte count, hence the one-byte arrays. The type, version,
        // data order becomes part of the authenticated data, so the decrypting side must feed the
        // same bytes in the same order or the tag check fails.
        cipher.updateAad(typeByte, 1);
        cipher.updateAad(versionByte, 1);
        // An empty data array adds nothing; null data throws NullPointerException.
        cipher.updateAad(data, data.length);
    }
}
