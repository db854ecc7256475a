package app.model;

public class TextPayload {
    public String value;

    /**
     * value is stored as given, null included, in a public mutable field.
     */
    public TextPayload(String value) {
        this.value = value;
    }
}
