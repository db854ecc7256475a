package crypto;

import com.facebook.crypto.cipher.NativeGCMCipher;

public class CipherUpdater {
    public final w2.a_2 provider;
    public final t2.a_2 keyProvider;
    public final CryptoConfig config;

    public CipherUpdater(w2.a_2 provider, t2.a_2 keyProvider, CryptoConfig config) {
        this.provider = provider;
        this.keyProvider = keyProvider;
        this.config = config;
    }

    // Feeds the type byte, the version byte and then the data into the cipher.
    public final void updateCipher(NativeGCMCipher cipher, byte type, byte version, byte[] data) throws r2.a_2 {
        byte[] typeByte = new byte[]{type};
        byte[] versionByte = new byte[]{version};
        cipher.j(typeByte, 1);
        cipher.j(versionByte, 1);
        cipher.j(data, data.length);
    }
}
