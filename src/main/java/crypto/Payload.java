/*
 * Mutable holder for a byte array, plus a shared UTF-8 Charset constant.
 */
package crypto;

import java.nio.charset.Charset;

public class Payload {
    public static final Charset UTF8;
    public byte[] data;

    public Payload(byte[] data) {
        this.data = data;
    }

    static {
        UTF8 = Charset.forName("UTF-8");
    }
}
