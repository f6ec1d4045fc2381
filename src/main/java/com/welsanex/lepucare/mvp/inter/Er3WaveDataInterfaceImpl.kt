/*
 * Pulls the samples of one named ECG lead out of a waveform file, by one of three routes.
 * leadToData reads a compressed binary file: it parses a 10-byte header, picks a decompressor from
 * the header's lead mode, decodes 1024-byte chunks and passes each decoded block to
 * getEachLeadDataShorts. leadToTranscribeData walks an XML document, keeps the digit text of each
 * recognised lead code and turns the requested one into shorts with getStringByShortArray.
 * leadToXmlTranscribeData hands the whole file's bytes to LepodBleResponse.parseLeadData.
 * leadTypeInt is state shared by the first two routes, so getLeadType is only meaningful after one
 * of them has run.
 */
package com.welsanex.lepucare.mvp.inter

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.ble.data.Er3WaveFile
import com.welsanex.blepro.utils.Er3Decompress
import org.dom4j.Document
import org.dom4j.Element
import org.dom4j.io.SAXReader
import org.xml.sax.InputSource
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.StringReader

open class Er3WaveDataInterfaceImpl {

    var leadTypeInt = 0
    fun getLeadType(): Int {
        return leadTypeInt
    }

    /**
     * Open hook that by default uses the binary route, so a subclass can swap in another source
     * while callers keep calling this.
     */
    @Throws(FileNotFoundException::class)
    open fun fileCustomBytes(file: File, lead: String): ShortArray {
        return leadToData(file, lead)
    }

    /**
     * er3取得对应波形数据
     */
    fun getEachLeadDataShorts(
        leadName: String,
        waveInts: Array<Int>,
    ): MutableList<Short> {
        val data: MutableList<Short> = ArrayList()
        when (leadName) {
            "V6" -> {
                run {
                    var i = 0
                    while (i < waveInts.size) {
                        data.add(waveInts[i].toShort())
                        i += 8
                    }
                }
            }
            "V5" -> {
                var i = 0
                while (i < waveInts.size) {
                    data.add(waveInts[i + 7].toShort())
                    i += 8
                }
            }
            "V4" -> {
                var i = 0
                while (i < waveInts.size) {
                    data.add(waveInts[i + 6].toShort())
                    i += 8
                }
            }
            "V3" -> {
                var i = 0
                while (i < waveInts.size) {
                    data.add(waveInts[i + 5].toShort())
                    i += 8
                }
            }
            "V2" -> {
                var i = 0
                while (i < waveInts.size) {
                    data.add(waveInts[i + 4].toShort())
                    i += 8
                }
            }
            "V1" -> {
                var i = 0
                while (i < waveInts.size) {
                    data.add(waveInts[i + 3].toShort())
                    i += 8
                }
            }
            "aVR" -> {
                var i = 0
                while (i < waveInts.size) {
                    // Integer division truncates toward zero, for example with I=100 and II=301,
                    // -(401/2) = -200.
                    data.add((-((waveInts[i + 1] + waveInts[i + 2]) / 2)).toShort())
                    i += 8
                }
            }
            "aVF" -> {
                var i = 0
                while (i < waveInts.size) {
                    data.add((waveInts[i + 2] - waveInts[i + 1] / 2).toShort())
                    i += 8
                }
            }
            "aVL" -> {
                var i = 0
                while (i < waveInts.size) {
                    // Mirror of aVF with II halved: with I=100 and II=300, 100 - 150 = -50.
                    data.add((waveInts[i + 1] - waveInts[i + 2] / 2).toShort())
                    i += 8
                }
            }
            "II" -> {
                var i = 0
                while (i < waveInts.size) {
                    data.add(waveInts[i + 2].toShort())
                    i += 8
                }
            }
            "III" -> {
                var i = 0
                while (i < waveInts.size) {
                    // With I=100 and II=300 this gives 200.
                    data.add((waveInts[i + 2] - waveInts[i + 1]).toShort())
                    i += 8
                }
            }
            "I" -> {
                var i = 0
                while (i < waveInts.size) {
                    data.add(waveInts[i + 1].toShort())
                    i += 8
                }
            }
        }
        return data
    }

    /**
     * 根据字符串长度转换成对应个数的短整型数组
     *
     * @param shortStr 字符串
     * @return 短整型数组
     */
    open fun getStringByShortArray(shortStr: String): ShortArray {
        // Splits on a single space only, so doubled, leading or trailing spaces give empty tokens,
        // and toShort then throws NumberFormatException, as it does for values outside the short
        // range. Each value is divided by 0.002441 and then by 1000 and truncated toward zero, for
        // example 5 → 2048.3 → 2.048 → 2 and 1000 → 409668 → 409.
        val split = shortStr.split(" ")
        val shortArray = ShortArray(split.size)
        for (i in split.indices) {
            shortArray[i] = (split[i].toShort() / 0.002441f / 1000).toInt().toShort()
        }
        return shortArray
    }

    /**
     * 提取数据
     * @param file
     * @param lead 导联
     * @return 返回对应导联数据
     */
    @Throws(FileNotFoundException::class)
    fun leadToData(file: File, lead: String): ShortArray {
        LogUtils.i("leadToData  start")
        val `is`: InputStream = FileInputStream(file)
        val fileParent = file.parentFile //父目录
        val xmlName = file.name
        // The name is cut at the first dot, so "rec.v2.dat" gives "rec.txt" in the same directory.
        // createNewFile does nothing if the file already exists, but the FileWriter opened below
        // truncates it.
        val fileTxtName = xmlName.split(".")[0] + ".txt" //文本名
        val fileTxt = File(fileParent, fileTxtName)
        LogUtils.i("fileTxt====" + fileTxt.absolutePath + "====" + file.name + "=====" + file.absolutePath)
        fileTxt.createNewFile() //创建文件
        val er3WaveFile = Er3WaveFile()
        //波形文件头
        val header = ByteArray(10)
        // parseHeader must run on these bytes before leadMode is asked for, since the mode comes
        // from the header.
        `is`.read(header)
        val fw = FileWriter(fileTxt)
        val bw = BufferedWriter(fw)
        er3WaveFile.parseHeader(header)
        val mode: Int = er3WaveFile.leadMode()
        leadTypeInt=er3WaveFile.leadMode()
        val decompress: Er3Decompress =
            if (mode == 0) Er3Decompress(8) else Er3Decompress(4)
        // buf is reused for every read, so each chunk is decoded before the next read overwrites
        // it.
        var buf = ByteArray(1024)
        val shorts = ArrayList<Short>()
        // Each decode gets only the bytes returned by the read.
        var len = 0
        while (`is`.read(buf).also { len = it } != -1) {
            val er3WaveDataBean = er3WaveFile.decodeWave(if (len == buf.size) buf else buf.copyOf(len), mode, decompress)
            val eachLeadDataShorts =
                getEachLeadDataShorts(lead, er3WaveDataBean.toTypedArray())
            // Samples are appended in file order, so the result is the lead's samples across all
            // chunks.
            shorts.addAll(eachLeadDataShorts.toList())
        }
        bw.close()
        `is`.close()
        LogUtils.i("leadToData  start2")
        return shorts.toShortArray()
    }

    /**
     * 从xml中提取出全部的导联数据
     *
     * @param file 波形文件
     * @param lead 导联
     */
    fun leadToTranscribeData(file: File, lead: String): ShortArray {
        var leadI = ""
        var leadII = ""
        var leadIII = ""
        var leadAVR = ""
        var leadAVL = ""
        var leadAVF = ""
        var leadV1 = ""
        var leadV2 = ""
        var leadV3 = ""
        var leadV4 = ""
        var leadV5 = ""
        var leadV6 = ""
        var lead_result = ""
        val `in`: InputStream = FileInputStream(file)
        //获取sax解析器
        val reader = SAXReader()
        // 不加载外部实体
        reader.setEntityResolver { _, _ -> InputSource(StringReader("")) }
        // 通过saxReader对象的方法read加载xml文档到Document
        val document: Document = reader.read(`in`)
        // 通过document对象获取xml文档的根节点
        val rootElement: Element = document.rootElement
        //节点遍历，指定路径
        val component: Element = rootElement.element("component").element("series")
            .element("component").element("sequenceSet")
        val elements = component.elements("component")
        //遍历所有子节点获取心电数据
        for (o1 in elements) {
            val o = o1 as Element
            val element: Element = o.element("sequence")
            // Components whose code is not one of the twelve lead codes are skipped. If a lead
            // code appears twice, the later text replaces the earlier one.
            val code = element.element("code").attribute("code").getValue()
            if (code == "MDC_ECG_LEAD_I" || code == "MDC_ECG_LEAD_II" || code == "MDC_ECG_LEAD_III" || code == "MDC_ECG_LEAD_AVR" || code == "MDC_ECG_LEAD_AVL" || code == "MDC_ECG_LEAD_AVF" || code == "MDC_ECG_LEAD_V1" || code == "MDC_ECG_LEAD_V2" || code == "MDC_ECG_LEAD_V3" || code == "MDC_ECG_LEAD_V4" || code == "MDC_ECG_LEAD_V5" || code == "MDC_ECG_LEAD_V6") {
                val valueString: Element = element.element("value").element("digits")
                if (code == "MDC_ECG_LEAD_I") {
                    leadTypeInt=1
                    leadI = valueString.getText()
                } else if (code == "MDC_ECG_LEAD_II") {
                    leadII = valueString.getText()
                } else if (code == "MDC_ECG_LEAD_III") {
                    leadIII = valueString.getText()
                } else if (code == "MDC_ECG_LEAD_AVR") {
                    leadAVR = valueString.getText()
                } else if (code == "MDC_ECG_LEAD_AVL") {
                    leadAVL = valueString.getText()
                } else if (code == "MDC_ECG_LEAD_AVF") {
                    leadAVF = valueString.getText()
                } else if (code == "MDC_ECG_LEAD_V1") {
                    leadV1 = valueString.getText()
                } else if (code == "MDC_ECG_LEAD_V2") {
                    leadV2 = valueString.getText()
                } else if (code == "MDC_ECG_LEAD_V3") {
                    leadV3 = valueString.getText()
                } else if (code == "MDC_ECG_LEAD_V4") {
                    leadTypeInt=0
                    leadV4 = valueString.getText()
                } else if (code == "MDC_ECG_LEAD_V5") {
                    leadV5 = valueString.getText()
                } else if (code == "MDC_ECG_LEAD_V6") {
                    leadV6 = valueString.getText()
                }

            }
        }
        // Matching is case-sensitive and uses the same names as getEachLeadDataShorts. Any other
        // name, or a lead missing from the document, gives "".
        lead_result = when (lead) {
            "V6" -> {
                leadV6
            }
            "V5" -> {
                leadV5
            }
            "V4" -> {
                leadV4
            }
            "V3" -> {
                leadV3
            }
            "V2" -> {
                leadV2
            }
            "V1" -> {
                leadV1
            }
            "aVR" -> {
                leadAVR
            }
            "aVF" -> {
                leadAVF
            }
            "aVL" -> {
                leadAVL
            }
            "II" -> {
                leadII
            }
            "III" -> {
                leadIII
            }
            "I" -> {
                leadI
            }
            else -> ""
        }
        // An empty string yields a zero-length array, because its length is 0.
        return if (lead_result.isEmpty()) ShortArray(lead_result.length) else getStringByShortArray(
            lead_result
        )
    }

    /**
     * 从xml中提取出全部的导联数据
     *
     * @param file 波形文件
     * @param lead 导联
     */
    @Throws(IOException::class)
    fun leadToXmlTranscribeData(file: File, lead: String): ShortArray {
        val ins = FileInputStream(file)
        val shortByShortArray: ShortArray
        // The whole file is read in one call into an array sized from file.length() converted to
        // Int. The log line reads bytes[10], so the file must hold at least 11 bytes.
        val fileLen = file.length().toInt()
        val bytes = ByteArray(fileLen)
        ins.read(bytes)
        LogUtils.i("short======$fileLen====" + bytes[10].toInt())
        shortByShortArray = LepodBleResponse.parseLeadData(bytes, 0, lead)
        LogUtils.i("short======" + shortByShortArray.size)
        return shortByShortArray
    }

}
