/*
 * Supplies the video secret key through a replaceable SecretKeyStore held in a static field. The
 * static initializer installs a default store that asks a native method for the key of the online
 * environment, and setSecretKeyStore can swap that store later.
 */
package com.netease.edu.internal.model;

/**
 * 视频密钥DTO
 */
public class SecretKeyDto {

    private static final String ENVIRONMENT_TEST = "test";
    private static final String ENVIRONMENT_ONLINE = "online";
    private static SecretKeyStore sSecretKeyStore;

    static {
        setSecretKeyStore(new DefaultSecretKeyStore());
    }

    /**
     * Passing null makes every later getVideoSecretKey call throw NullPointerException.
     */
    public static void setSecretKeyStore(SecretKeyStore secretKeyStore) {
        sSecretKeyStore = secretKeyStore;
    }

    public static String getVideoSecretKey() {
        return sSecretKeyStore.getVideoSecretKey();
    }

    /**
     * Implemented in native code, so the key text is produced outside Java for the given
     * environment name.
     */
    private native static String getVideoSecretKey(String environment);

    public interface SecretKeyStore {
        public String getVideoSecretKey();
    }

    private static class DefaultSecretKeyStore implements SecretKeyStore {

        @Override
        public String getVideoSecretKey() {
            return SecretKeyDto.getVideoSecretKey(ENVIRONMENT_ONLINE);
        }

    }

}
