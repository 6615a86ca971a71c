// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: a lazy module factory.
package com.tencent.mtt.hippy.common;

public interface Provider<T> {
    T get();
}
