/*
 * Provides a position-based byte buffer for reading and writing integers, shorts and raw bytes.
 * createWithData wraps a copy of existing bytes as a fixed-size buffer for reading; createWithSize
 * allocates a growable buffer that starts empty. Reads stop at the recorded size, while writes
 * advance the position and raise the size to the furthest byte written, growing the array through
 * Resize when allowed. The endian flag, false by default, decides whether multi-byte values pass
 * through the ICCommon converters.
 */
package cn.galvilio.icdevicemanager.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ICStreamBuffer {

    private byte[] m_pCur;
    /**
     * Length of the backing array, as distinct from m_nSize, which counts only valid bytes.
     */
    private Integer m_nClapacity;
    private Integer m_nPos;
    /**
     * High-water mark of data: set to the input length for data buffers and raised by RecordSize
     * after each write.
     */
    private Integer m_nSize;
    private boolean m_bLittle;
    /**
     * True only for buffers from createWithSize; writes that need more room than the capacity
     * return 0 when this is false.
     */
    private boolean m_bCanFree;

    public enum ICStreamBufferSeek {
        IC_STREAM_BUFFER_SEEK_BEGIN,
        IC_STREAM_BUFFER_SEEK_CUR,
        IC_STREAM_BUFFER_SEEK_END;
    }

    public byte[] GetBuffer() {
        // Returns a new array holding the valid bytes, so changing it leaves the buffer untouched.
        return GetBuffer(0, m_nSize);
    }

    public byte[] GetBuffer(int pos, int size) {
        // Returns null when the range runs past the valid size; for example, pos 6 and size 4 on a
        // 8-byte buffer fail.
        if (pos + size > m_nSize) {
            return null;
        }

        byte[] buffer = new byte[size];
        System.arraycopy(m_pCur, pos, buffer, 0, size);
        return buffer;
    }

    public static ICStreamBuffer createWithData(byte[] data) {
        ICStreamBuffer instance = new ICStreamBuffer();
        instance.initWithData(data);
        return instance;
    }

    public static ICStreamBuffer createWithSize(Integer size) {
        ICStreamBuffer instance = new ICStreamBuffer();
        instance.initWithSize(size);
        return instance;
    }

    private void initWithData(byte[] p) {
        innerInit();
        m_bCanFree = false;
        // Capacity equals the data length, so any write into this buffer meets the capacity check
        // and returns 0.
        m_nClapacity = m_nSize = p.length;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(m_nSize);
        outputStream.write(p, 0, p.length);
        byte[] data = outputStream.toByteArray();
        m_pCur = data;
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initWithSize(Integer size) {
        innerInit();
        m_bCanFree = true;
        m_nClapacity = size;
        byte[] buffer = new byte[size];
        m_pCur = buffer;
    }

    private void innerInit() {
        m_nClapacity = 0;
        m_nPos = 0;
        m_bCanFree = false;
        m_nSize = 0;
        m_bLittle = false;
    }

    public void Clear() {
        // Resets position and size but keeps the array and capacity, so the buffer can be refilled
        // without reallocating.
        m_nPos = m_nSize = 0;
    }

    public void Close() {
        Clear();
        if (m_bCanFree) {
            m_pCur = null;
        }
        m_pCur = null;
        m_nClapacity = m_nSize = m_nPos = 0;
    }

    public int GetCapacity() {
        return m_nClapacity;
    }

    public int GetPosition() {
        return m_nPos;
    }

    public int GetSize() {
        return m_nSize;
    }

    public boolean IsLittleEndian() {
        return m_bLittle;
    }

    public int Read(byte[] p, Integer size) {
        // Copies at most the bytes left; with size 10, position 3 and a request for 10 it copies 7
        // and returns 7.
        int cp = m_nSize - m_nPos;
        if (cp > size){
            cp = size;
        }

        if (cp <= 0) return 0;

        for (int i = m_nPos; i < m_nPos + cp; ++i){
            p[i- m_nPos] = m_pCur[i];
        }

        m_nPos += cp;
        return cp;
    }

    public int ReadByte() {
        // At end of data this returns 0, the same value as a real zero byte; ICScanRecord depends
        // on this to stop.
        if(isEOF()) return 0;
        byte e = m_pCur[m_nPos];
        ++m_nPos;
        return e & 0xFF;
    }

    public int ReadInt() {
        // With fewer than four bytes left it returns 0 and leaves the position unchanged.
        if (m_nPos + 4 > m_nSize) return 0;
        int p = (m_pCur[m_nPos] & 0xff) << 24 |
                (m_pCur[m_nPos + 1] & 0xff) << 16 |
                (m_pCur[m_nPos + 2] & 0xff) << 8 |
                (m_pCur[m_nPos + 3] & 0xff);
        int d = p;
        // The bytes are assembled high byte first, then passed through ConvertIntEndian when the
        // flag is false.
        if (m_bLittle == false) {
            d = ICCommon.ConvertIntEndian(d);
        }
        m_nPos += 4;
        return d;
    }

    public int ReadShort() {
        if (m_nPos + 2 > m_nSize) return 0;
        int p = (m_pCur[m_nPos] & 0xff) << 8 |
                (m_pCur[m_nPos + 1] & 0xff);
        int d = p;
        if (m_bLittle == false) {
            d = ICCommon.ConvertShortEndian(d);
        }
        m_nPos += 2;
        return d & 0xFFFF;
    }

    public void RecordSize() {
        // Raises the size only, so a Seek back and rewrite never shrinks the valid data.
        if (m_nPos > m_nSize) {
            m_nSize = m_nPos;
        }
    }

    public boolean Resize(int size) {
        // The new capacity is (capacity + size) / 4 * 8; from 16 with 128 that is 144 / 4 = 36,
        // times 8 = 288, and only the first m_nSize bytes are copied.
        int s = (m_nClapacity + size) / 4;
        s *= 8;
        byte[] pc = new byte[s];
        System.arraycopy(m_pCur, 0, pc, 0, m_nSize);
        m_nClapacity = s;
        m_pCur = pc;
        return true;
    }

    public void Rewind() {
        m_nPos = 0;
    }

    public int Seek(ICStreamBufferSeek seek, int offset) {
        // Neither Seek nor Skip clamps the position; a position past the size makes isEOF true and
        // reads return 0.
        switch (seek){
            case IC_STREAM_BUFFER_SEEK_BEGIN:
                m_nPos = 0;
                m_nPos += offset;
                break;
            case IC_STREAM_BUFFER_SEEK_CUR:
                m_nPos += offset;
                break;
            case IC_STREAM_BUFFER_SEEK_END:
                m_nPos = m_nSize;
                m_nPos += offset;
                break;
            default:
                break;
        }

        return m_nPos;
    }

    public void SetLittleEndian(boolean little) {
        m_bLittle = little;
    }

    public void Skip(int size) {
        m_nPos += size;
    }

    public int WriteByte(byte value) {
        // Because the test is >=, a write that would exactly reach capacity also triggers a
        // resize, or fails on a fixed buffer; the single-value writes always grow by Resize(128).
        if (m_nPos + 1 >= m_nClapacity) {
            if (!m_bCanFree || !Resize(128)) return 0;
        }

        m_pCur[m_nPos] = value;
        ++ m_nPos;

        RecordSize();
        return 1;
    }

    public int WriteData(byte[] p) {
        // 检查容量
        int size = p.length;
        // An empty array fails on a fixed buffer; on a growable one it still resizes and then
        // returns 0.
        if (size <= 0 || m_nPos + size >= m_nClapacity) {
            if (!m_bCanFree) return 0;
            if (!Resize(size)) return 0;
        }

        for (int i = 0; i < size; ++i) {
            m_pCur[i + m_nPos] = p[i];
        }

        m_nPos += size;

        RecordSize();
        return size;
    }

    public int WriteInt(int value) {
        // 检查容量
        int s = 4;
        if (m_nPos + s >= m_nClapacity) {
            if (!m_bCanFree || !Resize(128)) return 0;
        }

        int p = value;
        if (m_bLittle == false) {
            p = ICCommon.ConvertIntEndian(p);
        }
        m_pCur[m_nPos] = (byte)((p & 0xFF000000) >> 24);
        m_pCur[m_nPos + 1] = (byte)((p & 0x00FF0000) >> 16);
        m_pCur[m_nPos + 2] = (byte)((p & 0x0000FF00) >> 8);
        m_pCur[m_nPos + 3] = (byte)(p & 0x000000FF);
        m_nPos += s;

        RecordSize();
        return s;
    }

    public int WriteShort(short value) {
        // 检查容量
        int s = 2;
        if (m_nPos + s >= m_nClapacity) {
            if (!m_bCanFree || !Resize(128)) return 0;
        }

        int p = value & 0xFFFF;
        // When the flag is false the value passes through ConvertShortEndian; either way the
        // result is stored high byte first.
        if (m_bLittle == false) {
            p = ICCommon.ConvertShortEndian(value);
        }
        m_pCur[m_nPos] = (byte)((p & 0x0000FF00) >> 8);
        m_pCur[m_nPos + 1] = (byte)(p & 0x000000FF);
        m_nPos += s;

        RecordSize();
        return s;
    }

    public boolean isEOF() {
        // Uses >= so a position moved past the end by Skip or Seek still counts as end of data.
        return m_nPos >= m_nSize;
    }
}
