/*
 * Shows a dialog with three lines of contact and course details passed in at construction. The
 * constructor only stores the strings. onCreate sets the layout, and initView then looks up the
 * views, fills each line through TextUtils.setConsultColorText with the full text plus its value
 * part, and wires the button to close the dialog. The values must therefore be given before the
 * dialog is first shown.
 */
package com.ralsadex.edu.live.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.util.TextUtils;

public class ConsultDialog extends AlertDialog {

    private Context mContext;

    private String strPhoneNumber;
    private String strCourseCode;
    private String strAccount;

    private TextView mPhoneNumber;
    private TextView mCourseCode;
    private TextView mAccount;
    private Button mOk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcl_live_dialog_consult);
        initView();
    }

    public ConsultDialog(Context context, String phoneNumber, String couseCode, String account) {
        super(context, R.style.ConsultDialog);
        mContext = context;
        strPhoneNumber = phoneNumber;
        strCourseCode = couseCode;
        strAccount = account;
    }


    private void initView() {
        mPhoneNumber = (TextView) findViewById(R.id.dialog_consult_phone);
        mCourseCode = (TextView) findViewById(R.id.dialog_consult_course_code);
        mAccount = (TextView) findViewById(R.id.dialog_consult_course_tid);
        mOk = (Button) findViewById(R.id.dialog_consult_course_button);

        TextUtils.setConsultColorText(mContext, mPhoneNumber, mContext.getString(R.string.call_consult_phone) + "  " + strPhoneNumber, strPhoneNumber);
        TextUtils.setConsultColorText(mContext, mCourseCode, mContext.getString(R.string.ask_course_code) + "  " + strCourseCode, strCourseCode);

        // Every '*' in the member-account string resource is replaced with the account, so the
        // account must be non-null here. The two lines above instead join the label and the value
        // with two spaces.
        TextUtils.setConsultColorText(mContext, mAccount, mContext.getString(R.string.member_account).replace("*", strAccount), strAccount);

        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

    }




}
