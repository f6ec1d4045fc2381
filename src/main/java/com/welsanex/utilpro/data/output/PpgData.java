/*
 * Pairs an integer flag with one integer PPG sample value; toString prints both as PpgData{flag=…,
 * data=…}.
 */
package com.welsanex.utilpro.data.output;

/**
 * PPG数据
 */
public class PpgData {

    public int flag;

    public int data;

    public PpgData(int flag, int data) {
        this.flag = flag;
        this.data = data;
    }

    @Override
    public String toString() {
        return "PpgData{" +
                "flag=" + flag +
                ", data=" + data +
                '}';
    }
}
