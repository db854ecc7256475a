package crypto;

/**
 * Wraps another key provider so that every key and IV it returns has been checked against the
 * lengths in config.
 */
public class CheckedKeyProvider implements t2.a_2 {
    public final t2.a_2 delegate;
    public final CryptoConfig config;

    public CheckedKeyProvider(t2.a_2 delegate, CryptoConfig config) {
        this.delegate = delegate;
        this.config = config;
    }

    // Returns the delegate's IV after checking its length.
    @Override
    public byte[] a() throws s2.b_2 {
        byte[] iv = delegate.a();
        checkLength(iv, config.ivLength, "IV");
        return iv;
    }

    // Returns the delegate's key after checking its length.
    @Override
    public byte[] b() throws s2.b_2 {
        byte[] key = delegate.b();
        checkLength(key, config.keyLength, "Key");
        return key;
    }

    /**
     * Throws IllegalStateException on any length mismatch. For example, a 12-byte IV with an
     * ivLength of 16 fails, and the message states both lengths.
     */
    public final void checkLength(byte[] data, int expectedLength, String name) {
        if (data.length != expectedLength) {
            throw new IllegalStateException(name + " should be " + expectedLength + " bytes long but is " + data.length);
        }
    }
}
