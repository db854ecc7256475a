package app.model;

/**
 * A font or sticker entry. MediaItem supplies logo (the preview) and file_src (the download).
 */
public class MaterialItem extends MediaItem {
    private int id;
    private String name;

    public MaterialItem() {
    }

    public MaterialItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
