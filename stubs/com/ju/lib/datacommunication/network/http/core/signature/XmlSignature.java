// Stand-in for the vendor's HTTP library (com.ju.lib), which no registry serves.
package com.ju.lib.datacommunication.network.http.core.signature;

public class XmlSignature extends Signature {
    @Override
    public String accept() {
        return "application/xml";
    }
}
