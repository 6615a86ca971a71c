package com.lorvirel.edu.lexue.frontend.dynamic

// 动态组件 3
class Dynamic3Activity : DynamicActivity() {

}
