// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: the registered controllers.
package com.tencent.mtt.hippy.uimanager;

public class ControllerRegistry {
}
