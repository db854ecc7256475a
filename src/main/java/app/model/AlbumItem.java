package app.model;

/**
 * A colour entry. color holds the hex digits without '#', e.g. "FF3B30".
 */
public class AlbumItem extends BaseModel {
    private String color;

    public String getColor() {
        return this.color;
    }
}
