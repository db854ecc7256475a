package app.model;

public class TextPayload {
    public String result;

    /**
     * result is stored as given, null included, in a public mutable field.
     */
    public TextPayload(String result) {
        this.result = result;
    }
}
