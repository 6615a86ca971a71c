// Stand-in for com.ihsanbal.logging (LoggingInterceptor), which no registry here serves: the levels the callers name.
package com.ihsanbal.logging;

public enum Level {
    NONE,
    BASIC
}
