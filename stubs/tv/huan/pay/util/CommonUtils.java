// Stand-in for the Huan pay SDK's helper (tv.huan.pay.util), which no registry serves: reads one element of an XML answer.
package tv.huan.pay.util;

public class CommonUtils {

    /**
     * Text between the first &lt;tag&gt; and the following &lt;/tag&gt;, or null when the answer has no such
     * element.
     */
    public static String getXmlValue(String xml, String tag) {
        int start = xml.indexOf("<" + tag + ">");
        int end = start < 0 ? -1 : xml.indexOf("</" + tag + ">", start);
        return end < 0 ? null : xml.substring(start + tag.length() + 2, end);
    }
}
