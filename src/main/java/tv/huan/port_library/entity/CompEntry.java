/*
 * Adds a module name, three part codes, a class id and a brand to the base port fields. It uses
 * the same null-to-empty getters and the same URL-encoded, '&'-prefixed toString as the other
 * entities.
 */
package tv.huan.port_library.entity;

import java.net.URLEncoder;

public class CompEntry extends BasePortEntity {
    /**
     * Fields start empty, and a null passed to any setter is read back as an empty string.
     */
    private String module = "";
    private String part_code_one = "";
    private String part_code_two = "";
    private String part_code_three = "";
    private String class_id = "";
    private String brand = "";

    public String getModule() {
        return module == null ? "" : module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getPart_code_one() {
        return part_code_one == null ? "" : part_code_one;
    }

    public void setPart_code_one(String part_code_one) {
        this.part_code_one = part_code_one;
    }

    public String getPart_code_two() {
        return part_code_two == null ? "" : part_code_two;
    }

    public void setPart_code_two(String part_code_two) {
        this.part_code_two = part_code_two;
    }

    public String getPart_code_three() {
        return part_code_three == null ? "" : part_code_three;
    }

    public void setPart_code_three(String part_code_three) {
        this.part_code_three = part_code_three;
    }

    public String getClass_id() {
        return class_id == null ? "" : class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getBrand() {
        return brand == null ? "" : brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    @Override
    public String toString() {
        // Writes the six keys in declaration order, each prefixed by '&', so the result starts
        // with '&'. Inherited fields such as cid or act are left out. An untouched instance yields
        // "&module=&part_code_one=&part_code_two=&part_code_three=&class_id=&brand=".
        return "&module=" + URLEncoder.encode(getModule()) +
                "&part_code_one=" + URLEncoder.encode(getPart_code_one()) +
                "&part_code_two=" + URLEncoder.encode(getPart_code_two()) +
                "&part_code_three=" + URLEncoder.encode(getPart_code_three()) +
                "&class_id=" + URLEncoder.encode(getClass_id()) +
                "&brand=" + URLEncoder.encode(getBrand());
    }
}
