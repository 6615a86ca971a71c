package com.lorvirel.edu.lexue.frontend.dynamic

// 动态组件 4
class Dynamic4Activity : DynamicActivity() {

}
