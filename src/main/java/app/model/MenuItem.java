/*
 * Describes one menu entry: a title, an int icon id, a data string, a Class target and an
 * HTML-page flag.
 */
package app.model;

public class MenuItem extends BaseModel {
    private Class<?> actionClass;
    private String data;
    private int iconId;
    private boolean isHtmlPage;
    private String title;

    /**
     * Sets all five fields at once; none is checked, so title, data and actionClass may be null.
     */
    public MenuItem(String title, int iconId, String data, Class<?> actionClass, boolean isHtmlPage) {
        this.title = title;
        this.iconId = iconId;
        this.data = data;
        this.actionClass = actionClass;
        this.isHtmlPage = isHtmlPage;
    }

    public Class<?> getActionClass() {
        return this.actionClass;
    }

    public String getData() {
        return this.data;
    }

    public int getIconId() {
        return this.iconId;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isHtmlPage() {
        return this.isHtmlPage;
    }

    public void setActionClass(Class<?> actionClass) {
        this.actionClass = actionClass;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The boolean's accessors follow bean style, named isHtmlPage and setHtmlPage rather than
     * after the field.
     */
    public void setHtmlPage(boolean isHtmlPage) {
        this.isHtmlPage = isHtmlPage;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
