/*
 * Wraps the given key chain in CheckedKeyProvider and builds a CipherUpdater around it, so the
 * updater only receives length-checked IVs and keys.
 */
package crypto;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.keychain.KeyChain;
import com.facebook.crypto.util.NativeCryptoLibrary;

public class CipherSetup {
    public final NativeCryptoLibrary provider;
    public final CipherUpdater updater;

    public CipherSetup(KeyChain keyProvider, NativeCryptoLibrary nativeCryptoLibrary, CryptoConfig config) {
        KeyChain checkedKeyProvider = new CheckedKeyProvider(keyProvider, config);
        this.provider = nativeCryptoLibrary;
        this.updater = new CipherUpdater(nativeCryptoLibrary, checkedKeyProvider, config);
    }
}
