/*
 * Gathers parameters in a HashMap that getBody returns directly, not as a copy.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

public class RequestParams extends BaseModel {
    private Map<String, Object> body = new HashMap();

    public void addParams(String key, String value) {
        if (this.body == null) {
            this.body = new HashMap();
        }
        // String concatenation turns a null value into the text "null", and a repeated key
        // replaces the earlier value.
        this.body.put(key, "" + value);
    }

    public Map<String, Object> getBody() {
        return this.body;
    }

    public void addParams(String key, Object value) {
        if (this.body == null) {
            this.body = new HashMap();
        }
        this.body.put(key, value);
    }
}
