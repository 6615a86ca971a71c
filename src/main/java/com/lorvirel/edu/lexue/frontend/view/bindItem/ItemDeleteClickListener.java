/*
 * Callback receiving the id and list position of an item chosen for deletion.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

/**
 * 点击删除回调
 */
public interface ItemDeleteClickListener {
    void onClickDelete(String pid, int position);
}
