package crypto;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.keychain.KeyChain;
import com.facebook.crypto.util.NativeCryptoLibrary;

public class CipherSetup {
    public final NativeCryptoLibrary provider;
    public final CipherUpdater updater;

    public CipherSetup(KeyChain keyProvider, NativeCryptoLibrary sysProvider, CryptoConfig config) {
        // The updater gets the length-checking wrapper, never the raw keyProvider.
        KeyChain checkedKeyProvider = new CheckedKeyProvider(keyProvider, config);
        this.provider = sysProvider;
        this.updater = new CipherUpdater(sysProvider, checkedKeyProvider, config);
    }
}
