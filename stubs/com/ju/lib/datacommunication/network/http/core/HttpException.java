// Stand-in for the vendor's HTTP library (com.ju.lib), which no registry serves.
package com.ju.lib.datacommunication.network.http.core;

/** A request that got no reply. */
public class HttpException extends Exception {
    public HttpException(Throwable cause) {
        super(cause);
    }
}
