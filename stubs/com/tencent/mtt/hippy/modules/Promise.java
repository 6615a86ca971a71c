// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: the answer to a page's call.
package com.tencent.mtt.hippy.modules;

public interface Promise {
    void resolve(Object value);

    void reject(Object error);
}
