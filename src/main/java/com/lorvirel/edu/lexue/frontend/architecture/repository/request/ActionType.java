package com.lorvirel.edu.lexue.frontend.architecture.repository.request;

/**
 * JSON body of every backend request: the action name, its parameters and the
 * developer, device and user blocks.
 */
public class ActionType {
    private String action;
    private Developer developer;
    private Device device;
    private User user;
    private RequestParam param;
    private String data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDeveloper(Developer developer) {
        this.developer = developer;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setParam(RequestParam param) {
        this.param = param;
    }

    public void setData(String data) {
        this.data = data;
    }
}
