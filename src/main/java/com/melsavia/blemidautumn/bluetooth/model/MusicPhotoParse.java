/*
 * Turns one incoming Bluetooth frame into a JSON command for music or camera control. It branches
 * on byte 1, and for connection frames also on byte 4. Any frame it does not recognize yields
 * ControlMusicPhoto(0).
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

public class MusicPhotoParse {
    public String parseBle(byte[] data){
        // A frame that is null or has fewer than 5 bytes would make the data[4] read fail, so it
        // is answered with code 0 first.
        if(data==null||data.length<5){
            return JsonTool.toJson(new ControlMusicPhoto(0));
        }
        int type=data[1];
        if(type==90){//连接信息
            int command= ByteUtil.byteToInt(data[4]);
               // Device commands are remapped rather than passed through: 1 becomes 3, 3 becomes
               // 1, 4 becomes 2, and 6 becomes 10.
               if(command==1){//上一首
                   return JsonTool.toJson(new ControlMusicPhoto(3));
               }else if(command==3){//下一首
                   return JsonTool.toJson(new ControlMusicPhoto(1));
               }else if(command==4){//停止
                   return JsonTool.toJson(new ControlMusicPhoto(2));
               }else if(command==6){//播放
                   return JsonTool.toJson(new ControlMusicPhoto(10));
               }else {
                   return JsonTool.toJson(new ControlMusicPhoto(0));
               }
        }else if(type==2){//拍照
            return JsonTool.toJson(new ControlMusicPhoto(11));
        }else if(type==3){//拍照
            return JsonTool.toJson(new ControlMusicPhoto(12));
        }else {
            return JsonTool.toJson(new ControlMusicPhoto(0));
        }
    }
}
