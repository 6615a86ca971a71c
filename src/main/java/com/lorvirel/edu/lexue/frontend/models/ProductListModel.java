/*
 * Holds one page of products: the Product entries and the total, which is kept as text. Product
 * carries a product's id, name, the two poster strings, its corner badge fields and whether it is
 * shown vertically.
 */
package com.lorvirel.edu.lexue.frontend.models;

import java.util.List;

public class ProductListModel {
    /**
     * Its getter returns the stored list itself, so changes made through it change this model.
     */
    private java.util.ArrayList<Product> proList;
    private String total;

    public java.util.ArrayList<Product> getProList() {
        return proList;
    }

    @SuppressWarnings("unchecked")
    public void setProList(java.util.ArrayList proList) {
        this.proList = proList;
    }

    public String getTotal() {
        return total;
    }

    public static class Product {
        public String cornerImage;
        private String horizontal;
        private String id;
        /**
         * A Boolean wrapper, so an absent value stays null rather than false.
         */
        private Boolean isVertical;
        private String name;
        public String showCorner;
        public String cornerStyle;
        public String classKeyId;
        private String vertical;

        public String getHorizontal() {
            return horizontal;
        }

        public String getId() {
            return id;
        }

        public boolean isVertical() {
            // Null counts as false, so a Product with no flag is treated as horizontal.
            return isVertical != null && isVertical;
        }

        public void setIsVertical(Boolean isVertical) {
            this.isVertical = isVertical;
        }

        public String getName() {
            return name;
        }

        public String getVertical() {
            return vertical;
        }
    }
}
