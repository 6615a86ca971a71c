package com.ralsadex.edu.live.event;

/**
 * 请求课程列表的事件
 */
public class LiveCourseGetEvent extends BaseEvent {
}
