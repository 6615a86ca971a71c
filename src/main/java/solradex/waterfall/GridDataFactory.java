package solradex.waterfall;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds grid-shaped page data: items in rows of a fixed number of span units.
 */
public class GridDataFactory {

    public interface Item {
        ItemModel getRawModel();

        /**
         * Span units the item takes in its row.
         */
        int getSpan();
    }

    public interface OnBuildMapper {
        void onCreateSection(SectionModel section, int index);

        void onCreateFlowComponent(SectionModel sectionModel, FlowComponent component);
    }

    /**
     * One section per row, each holding one flow component with the row's items. A row ends
     * before the item that would take it past spanCount units; sections are numbered from
     * startIndex.
     */
    public static List<SectionModel> buildOrderedSectionList(List<? extends Item> items, int spanCount, OnBuildMapper mapper,
                                                             boolean vertical, int startIndex) {
        List<SectionModel> sections = new ArrayList<>();
        List<ItemModel> row = new ArrayList<>();
        int used = 0;
        for (Item item : items) {
            if (used + item.getSpan() > spanCount && !row.isEmpty()) {
                sections.add(buildRowSection(row, mapper, vertical, startIndex + sections.size()));
                row = new ArrayList<>();
                used = 0;
            }
            row.add(item.getRawModel());
            used += item.getSpan();
        }
        if (!row.isEmpty()) {
            sections.add(buildRowSection(row, mapper, vertical, startIndex + sections.size()));
        }
        return sections;
    }

    private static SectionModel buildRowSection(List<ItemModel> row, OnBuildMapper mapper, boolean vertical, int index) {
        SectionModel section = new SectionModel();
        FlowComponent component = vertical ? new FlowVerticalComponent() : new FlowComponent();
        component.addAll(row);
        section.add(component);
        if (mapper != null) {
            mapper.onCreateSection(section, index);
            mapper.onCreateFlowComponent(section, component);
        }
        return section;
    }

    /**
     * A flow component with at most rows x (columns / spanPerItem) of the items, in order.
     */
    public static FlowComponent buildGridFlowComponent(List<? extends ItemModel> items, int spanPerItem, int columns, int rows,
                                                       boolean vertical) {
        FlowComponent component = vertical ? new FlowVerticalComponent() : new FlowComponent();
        int capacity = rows * (columns / Math.max(spanPerItem, 1));
        component.addAll(new ArrayList<>(items.subList(0, Math.min(capacity, items.size()))));
        return component;
    }
}
