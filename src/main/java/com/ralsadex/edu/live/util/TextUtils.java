/*
 * Applies colour and size spans to TextView text and then sets that text. The class shares its
 * simple name with android.text.TextUtils. ServiceimUtil imports the platform class by name, and a
 * single-type import takes precedence over a same-package class, so its isEmpty calls reach the
 * platform version.
 */
package com.ralsadex.edu.live.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ralsadex.edu.live.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {

    /**
     * Styles only the first occurrence of special, in white at the dialog text size. special must
     * occur in title, because indexOf gives -1 otherwise and setSpan rejects a negative start. A
     * null title leaves the view unchanged.
     */
    public static void setConsultColorText(Context context, TextView textView, String title, String special) {
        if (title != null) {
            int index = title.indexOf(special);
            SpannableString sp = new SpannableString(title);
            sp.setSpan(new ForegroundColorSpan(Color.WHITE), index, index + special.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dialog_content_text_size)), index, index + special.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(sp);
        }
    }

    public static void setQrCodeColorText(Context context, TextView textView, String title) {
        if (title != null) {
            SpannableString sp = new SpannableString(title);
            // Each run of digits gets its own golden-yellow span, e.g. "code 1234 or 56" colours
            // "1234" and "56"; text without digits is set unstyled.
            String patternStr = "\\d+";
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(title);
            while (matcher.find()) {
                String str = matcher.group();
                int index = matcher.start();
                sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tcl_live_golden_yellow)),
                        index, index + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(sp);
        }
    }

    public static void setAccount(TextView textView, String accountId) {
        textView.setText(accountId);
    }
}
