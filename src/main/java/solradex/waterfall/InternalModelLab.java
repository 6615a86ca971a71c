/*
 * Declares the model contracts for a page made of sections, sections made of components, and
 * components made of items. Components and items share size and type accessors through
 * VariableItem.
 */
package solradex.waterfall;

import androidx.annotation.Size;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class InternalModelLab {
    interface Page {

        String getId();

        String getTitle();

        Object getType();

        @Nullable
        <T>List<T> getSections();
    }

    interface Section {

        String getId();

        String getTitle();

        String getTitleColor();

        boolean hasTitle();

        float getTitleSize();

        Object getType();

        <T> List<T> getComponents();

        <T> T getComponent(int index);

        int getComponentCount();
    }

    interface VariableItem extends WaterfallModel.VariableItem {
        /**
         * These are sentinel values for getWidth and getHeight rather than real sizes.
         */
        int MATCH_PARENT = -1;
        int WRAP_CONTENT = -2;
        int UNDEFINED = -1000;

        @Size
        float getWidth();

        @Size
        float getHeight();

        @NotNull
        <T> T getType();
    }


    interface Component extends VariableItem {

        int UNDEFINED = -1;

        @Nullable
        <T> List<T> getItems();

        <T> T getItem(int index);

        int getItemCount();

        int getRowCount();

    }


    interface Item extends VariableItem {

    }


}
