/*
 * Builds an ECG XML document from the bundled template asset "demo_test_ecg_data.xml" using dom4j.
 * buildEcgXml stamps the time and patient id, fills each lead's digits, removes the leads the
 * channel mode does not use, writes the file and asks the media scanner to index it. writeXml
 * turns per-lead little-endian bytes into shorts, places them in the index order buildEcgXml
 * reads, and then calls it. The result is the XML text of the edited in-memory document.
 */
package com.welsanex.lepucare.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class XmlUtil {
    /**
     * Tag used by every Log.e call in this class.
     */
    public static String logTag = "pc700";

    /**
     * sampleLists needs at least 12 entries in this fixed order: 0 V6, 1 I, 2 II, 3 to 7 V1 to V5,
     * 8 III, 9 aVR, 10 aVL, 11 aVF. xmlName is the output file path, and macAddr is the text split
     * on "E" to find the time.
     */
    public static String buildEcgXml(Context context, String xmlName, String macAddr, String patientId, ArrayList<short[]> sampleLists, int channelModel) {

        String leadI = shortsToText(sampleLists.get(1));
        String leadII = shortsToText(sampleLists.get(2));
        String leadIII = shortsToText(sampleLists.get(8));
        String aVR = shortsToText(sampleLists.get(9));
        String aVL = shortsToText(sampleLists.get(10));
        String aVF = shortsToText(sampleLists.get(11));
        String leadV1 = shortsToText(sampleLists.get(3));
        String leadV2 = shortsToText(sampleLists.get(4));
        String leadV3 = shortsToText(sampleLists.get(5));
        String leadV4 = shortsToText(sampleLists.get(6));
        String leadV5 = shortsToText(sampleLists.get(7));
        String leadV6 = shortsToText(sampleLists.get(0));

        String timeString;
        // The time is the text after the first "E", plus ".000", e.g. "42E" followed by a 14-digit
        // yyyyMMddHHmmss stamp. Text with no "E", or ending in "E" (split drops the trailing empty
        // part), falls back to the current time with milliseconds.
        String[] string = macAddr.split("E");
        Document document = null;
        if (string.length > 1) {
            timeString = string[1] + ".000";
        } else {
            timeString = formatDate(new Date(), "yyyyMMddHHmmss.SSS");
        }

        OutputStream out = null;
        XMLWriter writer = null;
        InputStream inputStream = null;

        try {

            SAXReader saxReader = new SAXReader();//xml
            // openAsset returns null, not an exception, when the asset cannot be opened.
            inputStream = openAsset(context, "demo_test_ecg_data.xml");

            document = saxReader.read(inputStream);
            Element root = document.getRootElement();
            // The template must contain every element named in this chain; dom4j's element returns
            // null for a missing child, so the next chained call throws NullPointerException, and
            // the catch turns that into a null result.
            Element ro1 = root.element("effectiveTime");
            // The time is written both as the value attribute, which addAttribute overwrites if
            // present, and as the element's text.
            ro1.element("low").addAttribute("value", timeString);
            ro1.element("high").addAttribute("value", timeString);
            ro1.element("low").setText(timeString);
            ro1.element("high").setText(timeString);

            Element ro2 = root.element("componentOf").element("timepointEvent");
            Element tableOfContent2 = ro2.element("effectiveTime");
            tableOfContent2.element("low").addAttribute("value", timeString);
            tableOfContent2.element("high").addAttribute("value", timeString);
            tableOfContent2.element("low").setText(timeString);
            tableOfContent2.element("high").setText(timeString);

            Element ro3 = ro2.element("componentOf");
            Element tableOfContent3 = ro3.element("subjectAssignment").element("subject").element("trialSubject");
            Element tableOfContent33 = tableOfContent3.element("id");
            // The id element must already carry an extension attribute, otherwise attribute
            // returns null and this call throws.
            tableOfContent33.attribute("extension").setText(patientId);

            Element ro4 = root.element("component");
            Element tableOfContent4 = ro4.element("series");

            Element tableOfContent41 = tableOfContent4.element("effectiveTime");
            tableOfContent41.element("low").addAttribute("value", timeString);
            tableOfContent41.element("high").addAttribute("value", timeString);
            tableOfContent41.element("low").setText(timeString);
            tableOfContent41.element("high").setText(timeString);

            Element tableOfContent42 = tableOfContent4.element("author");
            tableOfContent42.element("manufacturedProduct").element("manufacturerOrganization");


            // Each component in the sequence set is one series, either the time axis or one lead,
            // identified by its code attribute.
            List<Element> subeles = tableOfContent4.element("component").element("sequenceSet").elements("component");
            for (Element element : subeles) {
                Element sequence = element.element("sequence");
                String codeString = sequence.element("code").attribute("code").getValue();
                if ("TIME_ABSOLUTE".equals(codeString)) {
                    Element tableOfContent431 = sequence.element("value");
                    Element sequence2 = tableOfContent431.element("increment");
                    // The time axis increment is set to "0.004".
                    sequence2.attribute("value").setText("0.004");
                } else if ("MDC_ECG_LEAD_I".equals(codeString)
                        || "MDC_ECG_LEAD_II".equals(codeString)
                        || "MDC_ECG_LEAD_III".equals(codeString)
                        || "MDC_ECG_LEAD_AVR".equals(codeString)
                        || "MDC_ECG_LEAD_AVL".equals(codeString)
                        || "MDC_ECG_LEAD_AVF".equals(codeString)

                        || "MDC_ECG_LEAD_V1".equals(codeString)
                        || "MDC_ECG_LEAD_V2".equals(codeString)
                        || "MDC_ECG_LEAD_V3".equals(codeString)
                        || "MDC_ECG_LEAD_V4".equals(codeString)
                        || "MDC_ECG_LEAD_V5".equals(codeString)
                        || "MDC_ECG_LEAD_V6".equals(codeString)) {
                    Element tableOfContent432 = sequence.element("value");
                    // The scale is set to "1" because shortsToText has already scaled the digits.
                    tableOfContent432.element("scale").attribute("value").setText("1");

                    Element tableOfContent433 = tableOfContent432.element("digits");
                    if ("MDC_ECG_LEAD_I".equals(codeString)) {
                        tableOfContent433.setText(leadI);
                    } else if ("MDC_ECG_LEAD_II".equals(codeString)) {
                        tableOfContent433.setText(leadII);
                    } else if ("MDC_ECG_LEAD_III".equals(codeString)) {
                        tableOfContent433.setText(leadIII);
                    } else if ("MDC_ECG_LEAD_AVR".equals(codeString)) {
                        tableOfContent433.setText(aVR);
                    } else if ("MDC_ECG_LEAD_AVL".equals(codeString)) {
                        tableOfContent433.setText(aVL);
                    } else if ("MDC_ECG_LEAD_AVF".equals(codeString)) {
                        tableOfContent433.setText(aVF);
                    } else if ("MDC_ECG_LEAD_V1".equals(codeString)) {
                        tableOfContent433.setText(leadV1);
                    } else if ("MDC_ECG_LEAD_V2".equals(codeString)) {
                        tableOfContent433.setText(leadV2);
                    } else if ("MDC_ECG_LEAD_V3".equals(codeString)) {
                        tableOfContent433.setText(leadV3);
                    } else if ("MDC_ECG_LEAD_V4".equals(codeString)) {
                        tableOfContent433.setText(leadV4);
                    } else if ("MDC_ECG_LEAD_V5".equals(codeString)) {
                        tableOfContent433.setText(leadV5);
                    } else if ("MDC_ECG_LEAD_V6".equals(codeString)) {
                        tableOfContent433.setText(leadV6);
                    }
                }
            }

            //按通道模式移除不用的导联
            for (Element element : subeles) {
                Element sequence = element.element("sequence");
                String codeString = sequence.element("code").attribute("code").getValue();
                if ("MDC_ECG_LEAD_I".equals(codeString)
                        || "MDC_ECG_LEAD_II".equals(codeString)
                        || "MDC_ECG_LEAD_III".equals(codeString)
                        || "MDC_ECG_LEAD_AVR".equals(codeString)
                        || "MDC_ECG_LEAD_AVL".equals(codeString)
                        || "MDC_ECG_LEAD_AVF".equals(codeString)
                        || "MDC_ECG_LEAD_V1".equals(codeString)
                        || "MDC_ECG_LEAD_V2".equals(codeString)
                        || "MDC_ECG_LEAD_V3".equals(codeString)
                        || "MDC_ECG_LEAD_V4".equals(codeString)
                        || "MDC_ECG_LEAD_V5".equals(codeString)
                        || "MDC_ECG_LEAD_V6".equals(codeString)) {
                    if (channelModel == 1) {
                        if ("MDC_ECG_LEAD_V2".equals(codeString)
                                || "MDC_ECG_LEAD_V3".equals(codeString)
                                || "MDC_ECG_LEAD_V4".equals(codeString)
                                || "MDC_ECG_LEAD_V6".equals(codeString)) {
                            // detach removes the whole component from the tree, so the written
                            // file and the returned text both lack this lead.
                            element.detach();
                        }
                    }
                    else if (channelModel == 3) {
                        if ("MDC_ECG_LEAD_V1".equals(codeString)
                                || "MDC_ECG_LEAD_V2".equals(codeString)
                                || "MDC_ECG_LEAD_V3".equals(codeString)
                                || "MDC_ECG_LEAD_V4".equals(codeString)
                                || "MDC_ECG_LEAD_V6".equals(codeString)) {
                            element.detach();
                        }
                    }
                    else if (channelModel == 4) {
                        if ("MDC_ECG_LEAD_V2".equals(codeString)
                                || "MDC_ECG_LEAD_V3".equals(codeString)
                                || "MDC_ECG_LEAD_V4".equals(codeString)
                                || "MDC_ECG_LEAD_V5".equals(codeString)
                                || "MDC_ECG_LEAD_V6".equals(codeString)
                                ) {
                            element.detach();
                        }

                    }


                }
            }


            // 自定义格式化，制定编码
            OutputFormat format = new OutputFormat();
            // The encoding set here is the one XMLWriter uses for the output bytes and the XML
            // declaration.
            format.setEncoding("UTF-8");
            format.setIndent(true);
            format.setNewlines(true);
            format.setTrimText(true);

            // Any existing file at xmlName is overwritten; a missing parent directory makes
            // FileOutputStream throw, and the method returns null.
            out = new FileOutputStream(new File(xmlName));
            writer = new XMLWriter(out, format);

            writer.write(document);
            // The scan is requested only after write has returned without an exception.
            scanFile(context, new File(xmlName));

        } catch (Exception e) {
            // 出错时记录错误并返回 null
            Log.e(logTag, Log.getStackTraceString(e));
            // The finally block still runs after this return, so the streams are closed on failure
            // as well.
            return null;
        } finally {
            closeQuietly(writer, out, inputStream);
        }
        // The text comes from the in-memory document, detached leads and all, not from reading the
        // file back.
        return document.asXML();
    }

    /**
     * Writes the .xml of a recording whose leads come as sample bytes (signed 16-bit little
     * endian) in LepodBleResponse.LEADS order (I, II, III, aVR, aVL, aVF, V1..V6), handed to
     * buildEcgXml in the order it reads them; fileName is "<userId>E<yyyyMMddHHmmss>".
     */
    public static String writeXml(Context context, String xmlPath, String fileName, String userId, ArrayList<byte[]> leads, int leadNum) {
        ArrayList<short[]> samples = new ArrayList<>();
        // Output position k takes lead index k from this array, e.g. position 0 takes lead 11
        // (V6), position 1 takes lead 0 (I), positions 3 to 7 take leads 6 to 10 (V1 to V5), and
        // positions 8 to 11 take leads 2 to 5 (III, aVR, aVL, aVF). leads must therefore hold at
        // least 12 arrays.
        for (int index : new int[]{11, 0, 1, 6, 7, 8, 9, 10, 2, 3, 4, 5}) {
            byte[] b = leads.get(index);
            short[] s = new short[b.length / 2];
            for (int i = 0; i < s.length; i++) {
                // The low byte is masked and the high byte keeps its sign through the shift, e.g.
                // 0x10 and 0xFF give -240; an odd trailing byte is ignored.
                s[i] = (short) ((b[2 * i] & 0xFF) | (b[2 * i + 1] << 8));
            }
            samples.add(s);
        }
        // The arguments land as buildEcgXml's xmlName, macAddr, patientId and channelModel, in
        // that order.
        return buildEcgXml(context, xmlPath, fileName, userId, samples, leadNum);
    }

    /**
     * 通知媒体扫描器扫描写好的文件
     *
     * @param context
     * @param file
     */
    public static void scanFile(Context context, File file) {
        // Passing null for the MIME types lets the scanner work out the type from the file itself.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                (path, uri) -> onScanCompleted(path, uri));
    }

    public static void onScanCompleted(String path, Uri uri) {
    }


    /**
     * Each close has its own try, so a failure in one still lets the others run; null arguments
     * are skipped. The writer goes first because it wraps out.
     */
    public static void closeQuietly(XMLWriter writer, OutputStream out, InputStream inputStream) {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ioe) {
                Log.e(logTag, Log.getStackTraceString(ioe));
            }
        }
        if (out != null) {
            try {
                out.close();
            } catch (IOException ioe) {
                Log.e(logTag, Log.getStackTraceString(ioe));
            }
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ioe) {
                Log.e(logTag, Log.getStackTraceString(ioe));
            }
        }
    }


    /**
     * Each sample is multiplied by about 2.441 and truncated toward zero, e.g. 100 gives 244 and
     * -3 gives -7. Products beyond the short range wrap around, e.g. 20000 gives 48820, which
     * becomes -16716. Every value, the last one included, is followed by a space, and null or
     * empty input gives "".
     */
    public static String shortsToText(short[] shorts) {
        if (null != shorts && shorts.length != 0) {
            StringBuffer xmlTextBuffer = new StringBuffer();
            int iLenth = shorts.length;
            for (int i = 0; i < iLenth; i++) {
                xmlTextBuffer.append((short) (shorts[i] * 0.002441F * 1000.0F));
                xmlTextBuffer.append(" ");
            }
            return xmlTextBuffer.toString();
        }
        return "";
    }

    /**
     * A new SimpleDateFormat is made on each call, so no instance is shared between threads; it
     * uses the default locale.
     */
    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * Returns null after printing the stack trace when opening fails; the caller must close the
     * stream it gets back.
     */
    public static InputStream openAsset(Context context, String fileName) {
        AssetManager assetMgr = context.getResources().getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetMgr.open(fileName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return inputStream;
    }


}
