/*
 * Plain int constants, numbered 0 through 6, naming the kinds of entry a personal page can show.
 */
package com.lorvirel.edu.lexue.frontend.models.Personal;

public class PersonalViewType {
    public static final int LOGIN = 0;
    public static final int COLLECTION = 1;
    public static final int H5_ACTIVITY = 2;
    public static final int HISTORY = 3;
    public static final int COMMON = 4;
    public static final int ACTIVITIES = 5;
    public static final int HISTORY_ITEM= 6;

}
