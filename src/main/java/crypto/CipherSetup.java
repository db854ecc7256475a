package crypto;

public class CipherSetup {
    public final w2.a_2 provider;
    public final CipherUpdater updater;

    public CipherSetup(t2.a_2 keyProvider, w2.a_2 sysProvider, CryptoConfig config) {
        // The updater gets the length-checking wrapper, never the raw keyProvider.
        t2.a_2 checkedKeyProvider = new CheckedKeyProvider(keyProvider, config);
        this.provider = sysProvider;
        this.updater = new CipherUpdater(sysProvider, checkedKeyProvider, config);
    }
}
