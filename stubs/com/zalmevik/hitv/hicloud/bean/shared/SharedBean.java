// Stand-in for the TV maker's cloud library (com.zalmevik.hitv.hicloud), which no registry serves.
package com.zalmevik.hitv.hicloud.bean.shared;

import java.io.Serializable;

/** Base of the cloud's reply beans. */
public class SharedBean implements Serializable {
}
