/*
 * Turns an XML permission-check response into a PermissionCheckResult with a pull parser.
 * parseResponse walks the events. Tags inside a response element fill the result code and message
 * through parseField. errorCode and errordesc tags build an ErrorInfo, which is attached when the
 * response element closes. The result and ErrorInfo live in static fields that are created lazily
 * by getResult and the setters, and parseResponse does not reset them. It returns whatever the
 * result field holds.
 */
package com.ju.component.rights.gamesdk.util;

import android.text.TextUtils;
import android.util.Xml;

import com.zalmevik.hitv.hicloud.bean.error.ErrorInfo;
import com.ju.component.rights.gamesdk.entity.PermissionCheckResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PermissionCheckParser {

    private static PermissionCheckResult result;

    private static ErrorInfo errorInfo;

    public static PermissionCheckResult parseResponse(String xmlData) {
        // Null or empty input returns null before any parsing.
        if (TextUtils.isEmpty(xmlData))
            return null;
        InputStream is = null;
        try {
            is = new ByteArrayInputStream(xmlData.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            XmlPullParser xmlPullParser;
            xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(is, "UTF-8");
            int xmlEventType = xmlPullParser.getEventType();
            boolean finished = false;
            boolean inResponse = false;
            // Parsing stops at the closing response tag, even if more XML follows, or at the end
            // of the document.
            while (xmlEventType != XmlPullParser.END_DOCUMENT && !finished) {
                switch (xmlEventType) {
                    case XmlPullParser.START_DOCUMENT: {
                        break;
                    }
                    case XmlPullParser.START_TAG: {
                        String tag = xmlPullParser.getName();
                        if (tag.equalsIgnoreCase("response")) {
                            inResponse = true;
                        } else if (tag.equalsIgnoreCase("errorCode")) {
                            // nextText reads the element's text and leaves the parser on its
                            // END_TAG, so the next() below moves past the element.
                            setErrorCode(xmlPullParser.nextText());
                        } else if (tag.equalsIgnoreCase("errordesc")) {
                            setErrorDesc(xmlPullParser.nextText());
                        } else {
                            // Other tags that appear before any response element are ignored.
                            if (inResponse)
                                parseField(tag, xmlPullParser);
                        }
                        break;
                    }

                    case XmlPullParser.END_TAG: {
                        String tag = xmlPullParser.getName();
                        if (tag.equalsIgnoreCase("response")) {
                            finished = true;
                            // ErrorInfo is copied into the result only here, so a document without
                            // a closing response tag never gets its error attached.
                            applyErrorInfo();
                        }
                        break;
                    }
                }
                xmlEventType = xmlPullParser.next();
            }

        } catch (Exception e) {
            // Any parse error is only printed, and the method goes on to return what the static
            // result holds.
            e.printStackTrace();
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        // Null when no result field and no ErrorInfo was ever applied.
        return result;
    }

    private static void parseField(String tag, XmlPullParser xmlPullParser) {
        String nodeName = tag;
        try {
            // Tag names match case-insensitively, and values are trimmed. A blank value leaves its
            // field unset and does not create the result.
            if (nodeName.equalsIgnoreCase("resultMsg")) {
                String resultMsg = xmlPullParser.nextText().trim();
                if (!TextUtils.isEmpty(resultMsg))
                    getResult().setResultMsg(resultMsg);
            } else if (nodeName.equalsIgnoreCase("resultCode")) {
                String resultCode = xmlPullParser.nextText().trim();
                if (!TextUtils.isEmpty(resultCode))
                    getResult().setResultCode(resultCode);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    private static void applyErrorInfo() {
        if (errorInfo != null) {
            getResult().setErrorInfo(errorInfo);
        }
    }

    private static void setErrorCode(String code) {
        if (errorInfo == null) {
            errorInfo = new ErrorInfo();
        }
        // Empty or null text is stored as "", so the ErrorInfo still exists with an empty code.
        if (!TextUtils.isEmpty(code)) {
            errorInfo.setErrorCode(code);
        } else {
            errorInfo.setErrorCode("");
        }
    }

    private static void setErrorDesc(String desc) {
        if (errorInfo == null) {
            errorInfo = new ErrorInfo();
        }
        if (!TextUtils.isEmpty(desc)) {
            errorInfo.setErrorDesc(desc);
        } else {
            errorInfo.setErrorDesc("");
        }
    }

    /**
     * Lazily creates the result object that every parse shares.
     */
    private static PermissionCheckResult getResult() {
        if (result == null) {
            result = new PermissionCheckResult();
        }
        return result;
    }
}
