package app.model;

import java.util.List;

/**
 * A page of a list reply, the data of the envelope: {"items": [...]}.
 */
public class ListResult<T> extends BaseModel {
    private List<T> items;

    public List<T> getItems() {
        return this.items;
    }
}
