package com.quanolin.vtble.body;

import com.quanolin.vtble.Scale.ScaleUserInfo;

/**
 * 从原始报文中直接读取身体成分数据
 *
 */
public  class PacketDecoder extends  BodyCompositionCalculator4{
    public static PacketDecoder instance;

    public byte[] packet;//原始数据
    public int decimalScale;//除数为10的该次幂

    public static PacketDecoder getInstance() {
        if (instance == null) {
            instance = new PacketDecoder();
        }
        return instance;
    }



    @Override
    public ScaleCalculator enableModeH(ScaleUserInfo param, byte[] packet) {
        this.packet = packet;

        // The mask keeps bits 1 and 2 and the shift moves them down, so the value is 0, 1, 2 or 3.
        int dataUnit = (packet[4] & 0x06) >> 1;//b1 b2
        switch (dataUnit){
            case 0:
                // With value 0, decimalScale is 1 and raw fields are divided by 10. With value 2,
                // it is 2 and they are divided by 100. Value 3 falls to the default and
                // divides by 10^3.
                decimalScale=1;
                break;
            case 1:
                decimalScale=0;
                break;
            case 2:
                decimalScale=2;
                break;
            default:
                decimalScale=dataUnit;
                break;

        }

        // The packet and decimalScale must be set before the superclass call, since the getters
        // below read them.
        super.enableModeH(param, packet);
        return this;
    }


    @Override
    public double getVisceralFat() {
      return (packet[17]&0xff)/Math.pow(10,decimalScale);
    }

    @Override
    public double getBoneMass() {
        // Bytes 11 and 12 form a big-endian unsigned 16-bit value; for example 0x01 and 0x2C give
        // 300, which is 30.0 at scale 1.
        return ((packet[11]&0xff)<<8 |packet[12]&0xff)/Math.pow(10,decimalScale);
    }

    @Override
    public int getBodyType() {
        // Division by 1 leaves the value unchanged.
        return (int)((packet[13]&0xff)<<8 |packet[14]&0xff)/1;
    }

    @Override
    public int getStatus() {
        //原始报文放大了10倍
      int status = (int)((packet[15]&0xff)<<8 |packet[16]&0xff)/10;
      // Integer division truncates, so a raw value of 9 gives 0, which is then raised to 1.
      return status<1?1:status;
    }

    @Override
    public double getFatMass() {//fat小于5时返回0
        double  fat =((packet[7]&0xff)<<8 |packet[8]&0xff)/Math.pow(10,decimalScale);
        // Values below 5 are reported as 0.
        return fat>=5?fat:0;
    }

    @Override
    public double getBoneScore() {
        return  ((packet[9]&0xff)<<8 |packet[10]&0xff)/Math.pow(10,decimalScale);

    }


}
