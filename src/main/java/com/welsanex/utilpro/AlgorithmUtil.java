/*
 * Exposes routines from six native libraries as static methods, loading the libraries once when
 * the class is first initialised. Every method but two goes straight to native code. resetFilter
 * calls filter with the reset flag set. The byte-array calculateOdi repacks raw device records
 * into five chars each, choosing the source record width from the device type, before calling the
 * native calculateOdi.
 */
package com.welsanex.utilpro;

import com.welsanex.utilpro.data.output.OdiData;
import com.welsanex.utilpro.data.output.PpgData;
import com.welsanex.utilpro.data.output.SleepResult;

public class AlgorithmUtil {

    static {
        // If any library cannot be loaded, System.loadLibrary throws UnsatisfiedLinkError and the
        // class fails to initialise, so no method here can be used, including the plain Java ones.
        System.loadLibrary("online-lib");
        System.loadLibrary("offline-lib");
        System.loadLibrary("sleep-alg");
        System.loadLibrary("multithreaded_sleep-alg");
        System.loadLibrary("odi-lib");
        System.loadLibrary("normalization-ppg");
    }



    public static native void sleepAlgInit(int spo2);
    public static native void sleepAlgMain(int[] spo2,int[] pr,int[] motor,int[] rr,int num);
    public static native SleepResult sleepAlgGetResult();



    public static native SleepResult multithreadedSleepAlgMain(int[] spo2,int[] pr,int[] motor,int[] rr,int num,int batery);

    public static native void downSamplingInit(int srcHz, int dstHz);

    public static native short[] shortFilter(short[] ecg);

    public static native double[] filter(double value, boolean reset);

    public static void resetFilter() {
        // Passes 0.0 as the value with reset set to true and discards the returned array.
        filter(0.0, true);
    }

    public static native void normalizationInit(int size);

    public static native int normalizationPpg(int size, int value);

    public static native PpgData downSamplingPpg(int size, int value, int seq);

    public static native OdiData calculateOdi(int size,char[] value,int ppgSize);

    // Repacks the device records into five chars per record before running the native ODI calculation
    public static  OdiData calculateOdi(int devType,int odiSize,byte[] value){
        // Three-byte records (0x7C, 0x90) copy two bytes, put 0 in slot 2, and split the third
        // byte: its low six bits are doubled into slot 3, and its top two bits are kept in place
        // in slot 4, so 0x45 gives 10 and 64. Two-byte records zero slots 2 to 4; other types copy
        // five bytes as they are.
        char[] charValue=null;
        int packSize;
        switch (devType){
            case 0x7C:
            case 0x90:
                // Integer division drops a partial trailing record: 7 bytes of a three-byte type
                // give packSize 2 and 10 chars, and the last byte is ignored.
                packSize=value.length/3;
                charValue=new char[packSize*5];
                for (int i=0;i<packSize;i++){
                    charValue[i*5]=(char)value[i*3];
                    charValue[i*5+1]=(char)value[i*3+1];
                    charValue[i*5+2]=0;
                    charValue[i*5+3]=(char) (((value[i*3+2]&0x3f))*2);
                    charValue[i*5+4]=(char)(value[i*3+2]&0xc0);
                }
            break;
            case 0x7B:
            case 0x7E:
            case 0x85:
            case 0x86:
                packSize=value.length/2;
                charValue=new char[packSize*5];
                for (int i=0;i<packSize;i++){
                    charValue[i*5]=(char)value[i*2];
                    charValue[i*5+1]=(char)value[i*2+1];
                    charValue[i*5+2]=0;
                    charValue[i*5+3]=0;
                    charValue[i*5+4]=0;
                }
                break;
            default:
                packSize=value.length/5;
                charValue=new char[packSize*5];
                for (int i=0;i<packSize;i++){
                    charValue[i*5]=(char)value[i*5];
                    charValue[i*5+1]=(char)value[i*5+1];
                    charValue[i*5+2]=(char)value[i*5+2];
                    charValue[i*5+3]=(char)value[i*5+3];
                    charValue[i*5+4]=(char)value[i*5+4];
                }
                break;
        }
        // packSize, the number of five-char records, is passed as the native ppgSize argument.
        return calculateOdi(odiSize,charValue,packSize);
    }
}
