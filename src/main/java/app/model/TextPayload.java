package app.model;

public class TextPayload {
    public String view;

    /**
     * view is stored as given, null included, in a public mutable field.
     */
    public TextPayload(String view) {
        this.view = view;
    }
}
