/*
 * Describes one navigation menu entry and its child entries, as mapped from JSON by Gson and shown
 * as a tab through the DataTabItem interface. The getters for code, action, image, type and the
 * three menu images return an empty string instead of null. The name and the children list are
 * returned as stored and can be null. The tab title and the name share one field.
 */
package com.lorvirel.edu.lexue.frontend.models.menuContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import solradex.blueprint.app.DataTabItem;

public class MenuModel implements Serializable, DataTabItem {
    /**
     * Gson fills this field from the JSON key "id", not "menuId".
     */
    @SerializedName("id")
    private int menuId;
    private int parentId;
    private String code;
    private String name;
    private String action;
    private String image;
    private String menuType;
    private String menuImage;
    private String menuFocusImage;
    private String menuCurrentImage;
    private List<ChildrenBean> children;
    private String k12Period; //k12的类别
    private int tagBg; //角标背景

    public int getTagBg() {
        return tagBg;
    }

    public void setTagBg(int tagBg) {
        this.tagBg = tagBg;
    }

    public int getShowCorner() {
        return showCorner;
    }

    public void setShowCorner(int showCorner) {
        this.showCorner = showCorner;
    }

    private int showCorner; //是否显示角标

    public String getCornerImage() {
        return cornerImage;
    }

    public void setCornerImage(String cornerImage) {
        this.cornerImage = cornerImage;
    }

    private String cornerImage; //角标图片

    public String getK12Period() {
        return k12Period;
    }

    public void setK12Period(String k12Period) {
        this.k12Period = k12Period;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAction() {
        return action == null ? "" : action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMenuType() {
        return menuType == null ? "" : menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getMenuImage() {
        return menuImage == null ? "" : menuImage;
    }

    public void setMenuImage(String menuImage) {
        this.menuImage = menuImage;
    }

    public String getMenuFocusImage() {
        return menuFocusImage == null ? "" : menuFocusImage;
    }

    public void setMenuFocusImage(String menuFocusImage) {
        this.menuFocusImage = menuFocusImage;
    }

    public String getMenuCurrentImage() {
        return menuCurrentImage == null ? "" : menuCurrentImage;
    }

    public void setMenuCurrentImage(String menuCurrentImage) {
        this.menuCurrentImage = menuCurrentImage;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    @Nullable
    @Override
    public Object getObj() {
        return objData;
    }

    @Override
    public void setObj(@Nullable Object obj) {
        this.objData = obj;
    }

    /**
     * Title and name are the same field, so setTitle overwrites the value getName returns.
     */
    @NotNull
    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public void setTitle(@NotNull String s) {
        this.name = s;
    }

    /**
     * Casts the argument to String and stores it as menuType, so a non-String argument throws
     * ClassCastException; read the value back through getMenuType.
     */
    @Override
    public void setType(@NotNull Object o) {
        this.menuType = (String) o;
    }

    /**
     * Equality and hashCode both use menuId only. For example, two entries with id 12 but
     * different names are equal and replace each other as keys in a HashMap.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MenuModel) {
            return ((MenuModel) obj).menuId == this.menuId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return menuId;
    }

    /**
     * Arbitrary payload for DataTabItem's getObj and setObj; this class only stores and returns it
     * and never reads it itself.
     */
    private Object objData;


    /**
     * Returns the literal "unDefine" whatever setType stored.
     */
    @NotNull
    @Override
    public Object getType() {
        return "unDefine";
    }

    /**
     * One child entry under a menu, with its own id, parent id, name and image. Only getImage
     * substitutes an empty string for null.
     */
    public static class ChildrenBean implements Serializable {

        private int id;
        private int parentId;
        private String name;
        private String image;
        /**
         * The element type is left unspecified, so callers must check or cast what they read.
         */
        private List<?> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<?> getChildren() {
            return children;
        }

        public void setChildren(List<?> children) {
            this.children = children;
        }
    }
}
