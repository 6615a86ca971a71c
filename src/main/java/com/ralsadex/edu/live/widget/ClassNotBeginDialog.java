/*
 * Shows the tcl_live_dialog_course_not_begin layout as a dialog in the ConsultDialog style;
 * onCreate sets that layout and then calls initView, whose body is empty, so all content comes
 * from the layout itself.
 */
package com.ralsadex.edu.live.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.ralsadex.edu.live.R;

public class ClassNotBeginDialog extends AlertDialog {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcl_live_dialog_course_not_begin);
        initView();
    }


    public ClassNotBeginDialog(Context context) {
        super(context, R.style.ConsultDialog);
        mContext = context;
    }


    private void initView() {

    }
}
