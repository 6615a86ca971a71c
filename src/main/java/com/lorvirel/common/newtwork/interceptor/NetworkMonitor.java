/*
 * Connectivity check used by the network layer; ApiNetworkMonitor answers it from the system
 * service.
 */
package com.lorvirel.common.newtwork.interceptor;

public interface NetworkMonitor {
    boolean isConnected();
}
