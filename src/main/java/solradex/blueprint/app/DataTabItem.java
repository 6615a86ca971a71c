package solradex.blueprint.app;

/**
 * A tab of the browser: its page type (the page presenter's key), its title and the data the page
 * keeps for it.
 */
public interface DataTabItem {

    Object getType();

    void setType(Object type);

    String getTitle();

    void setTitle(String title);

    Object getObj();

    void setObj(Object obj);
}
