/*
 * Holds an ordered list of sections for one page and gives it to callers both as sections and as
 * models. The add and remove methods keep each SectionModel's owner pointing at this page while it
 * is in the list. Other objects are stored as they are. Type and id are both the fixed value
 * UNDEFINE.
 */
package solradex.waterfall;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 页面是多个Section的集合。
 * </p>
 */
public class PageModel extends ObjectModel implements InternalModelLab.Page, Comparable {
    public static final String UNDEFINE = "UNDEFINE";
    /**
     * Free-form value for callers; nothing in this class reads it.
     */
    private Object tag;
    private String title;

    /**
     * Raw list created on first use by getSections; it can hold SectionModel and non-SectionModel
     * entries alike.
     */
    private List mSections;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public PageModel(@Nullable String title) {
        this.title = title;
    }

    public PageModel() {
    }

    public PageModel(@Nullable String title, SectionModel model) {
        this.title = title;
        getSections().add(model);
    }

    public PageModel(SectionModel model) {
        this(null, model);
    }

    public PageModel(@Nullable String title, List sections) {
        this.title = title;
        getSections().addAll(sections);

    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }


    /**
     * Owner is set before the add, and it is set only for SectionModel entries.
     */
    public boolean add(Object sectionModel) {
        if (sectionModel instanceof SectionModel) {
            ((SectionModel) sectionModel).owner = this;
        }
        return getSections().add(sectionModel);
    }

    /**
     * Every SectionModel in the list gets this page as owner before the whole list is appended in
     * its given order.
     */
    public boolean addAll(List list) {
        for (Object item : list) {
            if (item instanceof SectionModel) {
                ((SectionModel) item).owner = this;
            }
        }
        return getSections().addAll(list);
    }

    public void addAt(int position, Object section) {
        if (section instanceof SectionModel) {
            ((SectionModel) section).owner = this;
        }
        getSections().add(position, section);
    }

    /**
     * Owner is cleared before the removal is attempted.
     */
    public boolean remove(Object section) {
        if (section instanceof SectionModel) {
            ((SectionModel) section).owner = null;
        }
        return getSections().remove(section);
    }

    /**
     * Owners are cleared first, then the list is emptied in one step.
     */
    public void clearAll() {
        for (Object item : getSections()) {
            if (item instanceof SectionModel) {
                ((SectionModel) item).owner = null;
            }
        }
        getSections().clear();
    }

    // 外部请求
    @Override
    public <T> List<T> getSections() {
        // Lazily creates the list. Each call returns the same instance, so changes made through it
        // also change this page.
        if (mSections == null) {
            mSections = new ArrayList<T>();
        }
        return mSections;
    }

    @Override
    public String toString() {
        return super.toString() + " title:" + title;
    }

    @NotNull
    @Override
    public List<ObjectModel> getModels() {
        // Returns the same list as getSections, not a copy.
        return getSections();
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // Objects are ordered by identity hash code, so the same instance compares as 0 and the
        // order between two objects is the same in both directions.
        return this == o ? 0 : Integer.compare(System.identityHashCode(this), System.identityHashCode(o));
    }

    @Override
    public Object getType() {
        // Every page reports UNDEFINE as both type and id.
        return UNDEFINE;
    }

    @Override
    public String getId() {
        return UNDEFINE;
    }
}
