package com.lorvirel.edu.lexue.frontend.dynamic

// 动态组件 2
class Dynamic2Activity : DynamicActivity() {

}
