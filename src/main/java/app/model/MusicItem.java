/*
 * Extends MediaItem with an int id, an int is_collect value, and title, second and size strings,
 * each with plain accessors.
 */
package app.model;

public class MusicItem extends MediaItem {
    /**
     * Stored as an int, not a boolean; it defaults to 0 and no range is enforced.
     */
    private int is_collect;
    private int music_id;
    /**
     * Kept as strings with no parsing or format check.
     */
    private String second;
    private String size;
    private String title;

    public int getIs_collect() {
        return this.is_collect;
    }

    public int getMusic_id() {
        return this.music_id;
    }

    public String getSecond() {
        return this.second;
    }

    public String getSize() {
        return this.size;
    }

    public String getTitle() {
        return this.title;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setMusic_id(int music_id) {
        this.music_id = music_id;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
