/*
 * Declares an empty class with no fields or methods.
 */
package com.ralsadex.edu.live.course;

public class LiveCoursePresence
{
}
