// Stand-in for the vendor's HTTP library (com.ju.lib), which no registry serves.
package com.ju.lib.datacommunication.network.http.core.signature;

/** The reply format a request expects, sent as its Accept header. */
public abstract class Signature {
    public abstract String accept();
}
