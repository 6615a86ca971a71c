/*
 * Assembles a request envelope (ActionType) that carries developer, device and user data plus an
 * action name, a parameter and optional JSON data, and serializes it with Gson. The constructor
 * builds fresh Developer, Device and User objects and fills them field by field from its
 * arguments. Later calls then set the action, param or data and serialize. All of this state is
 * static, so every instance reads and writes the same envelope and each construction replaces it.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ActionTypeBuilder<T> {

    /**
     * Shared by all instances; the last constructor call decides what every builder serializes.
     */
    protected static ActionType action;
    protected static Developer developer;
    protected static Device device;
    protected static User user;

    private final String MOSS_APPID = "YOUR_MOSS_APP_ID";    //Moss平台的应用apiKey
    private final String MOSS_APP_SECRETKEY = "YOUR_MOSS_APP_SECRET";  //Moss平台应用key

    public ActionTypeBuilder(User user, Device device, Developer developer) {

        action = new ActionType();
        ActionTypeBuilder.developer = new Developer();
        if (null != developer) {
            // The key pair always comes from the constants below, not from the passed developer;
            // with a null developer the copy stays empty and its getters fall back to their
            // defaults.
            ActionTypeBuilder.developer.setApikey(MOSS_APPID);
            ActionTypeBuilder.developer.setSecretkey(MOSS_APP_SECRETKEY);
            ActionTypeBuilder.developer.setPackagename(developer.getPackagename());
            ActionTypeBuilder.developer.setVercode(developer.getVercode());
            ActionTypeBuilder.developer.setVername(developer.getVername());
        }
        action.setDeveloper(ActionTypeBuilder.developer);

        ActionTypeBuilder.device = new Device();
        // A null device or user leaves an empty object in the envelope rather than null.
        if (null != device) {
            ActionTypeBuilder.device.setClientType(device.getClientType());
            ActionTypeBuilder.device.setDnum(device.getDnum());
            ActionTypeBuilder.device.setMac(device.getMac());
            ActionTypeBuilder.device.setTerminal(device.getTerminal());
            ActionTypeBuilder.device.setModel(device.getModel());
            ActionTypeBuilder.device.setBrand(device.getBrand());
            ActionTypeBuilder.device.setManufacturer(device.getManufacturer());
        }
        action.setDevice(ActionTypeBuilder.device);


        ActionTypeBuilder.user = new User();
        if (null != user) {
            ActionTypeBuilder.user.setAppId(user.getAppId());
            ActionTypeBuilder.user.setUserId(user.getUserId());
            ActionTypeBuilder.user.setUserToken(user.getUserToken());
            ActionTypeBuilder.user.setUmengId(user.getUmengId());
            ActionTypeBuilder.user.setBaiduId(user.getBaiduId());
            ActionTypeBuilder.user.setProvince(user.getProvince());
            ActionTypeBuilder.user.setCity(user.getCity());
            ActionTypeBuilder.user.setLongitude(user.getLongitude());
            ActionTypeBuilder.user.setLatitude(user.getLatitude());
        }

        action.setUser(ActionTypeBuilder.user);

    }

    /**
     * 构建ActionType并转为json
     */
    public String toJson(String action, RequestParam param) {
        // The parameter named action shadows the static field, hence the class-qualified name.
        ActionTypeBuilder.action.setAction(action);
        ActionTypeBuilder.action.setParam(param);
        Type type = new TypeToken<ActionType>() {
        }.getType();
        return new Gson().toJson(ActionTypeBuilder.action, type);
    }

    /**
     * 构建ActionType
     */
    public ActionType buildActionType(String action, RequestParam param) {
        ActionTypeBuilder.action.setAction(action);
        ActionTypeBuilder.action.setParam(param);
        // Returns the shared instance, so a later call on any builder changes this object too.
        return ActionTypeBuilder.action;
    }

    public void listToJson(T t) {
        Type type = new TypeToken<T>() {
        }.getType();
        String json = new Gson().toJson(t, type);
        // Stores t as a JSON string in the envelope's data field; call this before toJson() to
        // include it, since that method only serializes what is already set.
        ActionTypeBuilder.action.setData(json);
    }

    public String toJson() {
        Type type = new TypeToken<ActionType>() {
        }.getType();
        return new Gson().toJson(ActionTypeBuilder.action, type);
    }
}
