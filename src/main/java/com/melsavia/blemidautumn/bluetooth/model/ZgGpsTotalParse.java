/*
 * Reassembles a multi-packet device reply that lists stored GPS days and returns it as
 * ZgGpsTotalInfo JSON. A single shared instance buffers bytes across parse calls. Each call
 * appends one packet, then decodes the whole buffer: the day count at byte 8, the latest index at
 * byte 9, and 7-byte day records from byte 10 on.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ZgGpsTotalParse {
	private List<Byte> mData = new LinkedList<Byte>();
	
	private static ZgGpsTotalParse instance ;
	
	public static ZgGpsTotalParse getInstance() {
		if(instance == null) {
			synchronized(ZgGpsTotalParse.class) {
				if(instance == null) {
					instance = new ZgGpsTotalParse();
				}
			}
		}
		return instance;
	}

	/**
	 * A third byte of 1 starts a new reply: the buffer is cleared and the header is kept, so fixed
	 * offsets count from the first packet. Later packets drop their 4-byte header.
	 */
	public void addList(byte[] value) {
		if(value[2] == 1) {
			mData.clear();
		} else {  //去掉手环返回的前四个字节
			value = Arrays.copyOfRange(value,  4, value.length);
		}
		
		for(int i = 0; i < value.length; i++) {
			mData.add(Byte.valueOf(value[i]));
		}
	}
	
	public boolean isOver(byte header) {
		return header == (byte)0x84;
	}
	
	public String parse(byte[] value) {
		
		addList(value);
		
		// Returns null until 10 bytes have arrived; after that, each call re-decodes the whole
		// buffer and returns every day received so far.
		if(mData.size() < 10) {		//至少有10个，尽管不构成一个GpsTotal对象
			return null;
		}
		byte[] data = new byte[mData.size()];
		
		Iterator<Byte> iterator = mData.iterator();

		int x = 0;
		while(iterator.hasNext()) {
			data[x] = iterator.next();
			x++;
		}
		
		int storeTotalDays = ByteUtil.byteToInt(data[8]);
		int storeLatest = ByteUtil.byteToInt(data[9]);
		
		List<ZgGpsTotalInfo.GpsTotalList> gpsTotalLists = new LinkedList<ZgGpsTotalInfo.GpsTotalList>();
		
		int size = 10;		
		int pos = 0;
		// Only whole records are read: 31 bytes give records at 10, 17 and 24, and any shorter
		// tail is ignored.
		while(size < data.length && (data.length - size >= 7)) {
			int position = storeLatest - pos;
			if(position < 1) {
				position += 7;
			}
			pos++;

			ZgGpsTotalInfo.GpsTotalList gpsTotalList = new ZgGpsTotalInfo.GpsTotalList();
			// Year takes two bytes; month and day take one each; the three remaining bytes of the
			// record are the day's storage sector, block and page.
			gpsTotalList.setGpsYear(ByteUtil.bytesToInt(new byte[]{data[size], data[size + 1]}));
			gpsTotalList.setGpsMonth(ByteUtil.byteToInt(data[size + 2]));
			gpsTotalList.setGpsDay(ByteUtil.byteToInt(data[size + 3]));
			gpsTotalList.setGpsStoreSector(ByteUtil.byteToInt(data[size + 4]));
			gpsTotalList.setGpsStoreBlock(ByteUtil.byteToInt(data[size + 5]));
			gpsTotalList.setGpsStorePage(ByteUtil.byteToInt(data[size + 6]));
			gpsTotalList.setPosition(position);
			// Entries with a zero year, month or day are dropped, yet they still advance pos.
			if(gpsTotalList.getGpsYear() != 0 
					&& gpsTotalList.getGpsMonth() != 0 
					&& gpsTotalList.getGpsDay() != 0) {
				gpsTotalLists.add(gpsTotalList);
			}

			size += 7;
		}
		
		ZgGpsTotalInfo zgGpsTotalInfo = new ZgGpsTotalInfo();
		zgGpsTotalInfo.setStoreTotalDays(storeTotalDays);
		zgGpsTotalInfo.setGpsTotalLists(gpsTotalLists);
		return JsonTool.toJson(zgGpsTotalInfo);
	}

	/**
	 * With a null value or one under 5 bytes, statue stays 0, and the JSON is still built.
	 */
	public String parseGpsStatue(byte[] value) {
		ZgGpsStatue gpsStatue = new ZgGpsStatue();
		if(value != null && value.length >= 5) {
			gpsStatue.setStatue(ByteUtil.byteToInt(value[4]));
		}
		return JsonTool.toJson(gpsStatue);
	}
}
