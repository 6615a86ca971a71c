/*
 * Plain holder for the device fields of a request. The getters and setters only copy values, and
 * nothing is checked or derived. If it is serialized reflectively, as Gson does, the field names
 * are the JSON keys, so renaming a field changes what is sent.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository.request;

/**
 * Device block sent with every request.
 */
public class Device {
    private String mac;
    /**
     * ethMac has a setter but no getter, so it is only read when the object is serialized.
     */
    private String ethMac;
    private String dnum;
    private String terminal;
    private String clientType;
    private String model;
    private String brand;
    private String manufacturer;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setEthMac(String ethMac) {
        this.ethMac = ethMac;
    }

    public String getDnum() {
        return dnum;
    }

    public void setDnum(String dnum) {
        this.dnum = dnum;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
