/*
 * Maps the numeric types of bound devices to the kinds of health data they produce, and maps those
 * kinds to icons. The labels array is the shared key. The two device methods turn each device type
 * into a set of labels, asking the Device singleton for types not in their table, then sort that
 * set by position in labels. mapLabelsToIcons turns labels into drawable ids by the same position.
 * getBoundDataTypes reads the static BindDeviceUtils.deviceList, while getDataTypesForDevices
 * takes its list as an argument; both use the same type-to-label table.
 */
package com.welsanex.lepucare.util;

import com.welsanex.db.R;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceDataType {
    /**
     * Data-kind labels in the order both sorting methods and mapLabelsToIcons rely on; index i
     * here pairs with index i of iconResIds, so inserting or reordering entries changes both the
     * sort order and the icon chosen.
     */
    public static final String[] labels = {"心电", "血压", "血氧", "心率", "睡眠", "疲劳", "体重/体脂", "胎心","体温","血糖","运动","步数","报告","AI脉搏" };
    /**
     * Drawable ids looked up by label position; indexes 9 to 12 all hold the same activity icon.
     */
    public static int[] iconResIds = {
            R.mipmap.device_type_ecg,
            R.mipmap.device_type_bp,
            R.mipmap.device_type_ox,
            R.mipmap.device_type_hr,
            R.mipmap.device_type_sleep,
            R.mipmap.device_type_tired,
            R.mipmap.device_type_fatscale,
            R.mipmap.device_type_spf,
            R.mipmap.device_type_temp,
            R.mipmap.device_type_act,
            R.mipmap.device_type_act,
            R.mipmap.device_type_act,
            R.mipmap.device_type_act,
    };

    /**
     * Returns one icon id per input label, in input order. Each label is compared with labels[0]
     * to labels[12]; a match at index i yields iconResIds[i], except that labels[12], labels[13]
     * and any unmatched label all get iconResIds[11]. Example: ["血压", "x"] gives [iconResIds[1],
     * iconResIds[11]]. An empty list gives an empty list; a null element throws
     * NullPointerException at equals.
     */
    public static List<Integer> mapLabelsToIcons(List<String> labels) {
        List<Integer> resultIcons = new ArrayList<>();

        for (int i=0;i<labels.size();i++){
            final String dataType = labels.get(i);
            if(dataType.equals(DeviceDataType.labels[0])){
                resultIcons.add(iconResIds[0]);
            }
            else if(labels.get(i).equals(DeviceDataType.labels[1])){
                resultIcons.add(iconResIds[1]);
            }
            else if(labels.get(i).equals(DeviceDataType.labels[2])){
                resultIcons.add(iconResIds[2]);
            }
             else if(labels.get(i).equals(DeviceDataType.labels[3])){
                resultIcons.add(iconResIds[3]);
            }
              else if(labels.get(i).equals(DeviceDataType.labels[4])){
                resultIcons.add(iconResIds[4]);
            }
               else if(labels.get(i).equals(DeviceDataType.labels[5])){
                resultIcons.add(iconResIds[5]);
            }
                else if(labels.get(i).equals(DeviceDataType.labels[6])){
                resultIcons.add(iconResIds[6]);
            }
                 else if(labels.get(i).equals(DeviceDataType.labels[7])){
                resultIcons.add(iconResIds[7]);
            }
                 else if(labels.get(i).equals(DeviceDataType.labels[8])){
                resultIcons.add(iconResIds[8]);
            }
                 else if(labels.get(i).equals(DeviceDataType.labels[9])){
                resultIcons.add(iconResIds[9]);
            }
                 else if(labels.get(i).equals(DeviceDataType.labels[10])){
                resultIcons.add(iconResIds[10]);
            }
                 else if(labels.get(i).equals(DeviceDataType.labels[11])){
                resultIcons.add(iconResIds[11]);
            }
                  else if(labels.get(i).equals(DeviceDataType.labels[12])){
                resultIcons.add(iconResIds[11]);
            }
            else {
                resultIcons.add(iconResIds[11]);
            }
        }

        return resultIcons;
    }
    /**
     * Collects the labels of every device in BindDeviceUtils.deviceList. A HashSet drops repeats,
     * and the set is then sorted by position in labels because HashSet order is arbitrary.
     * Example: bound types "1" and "9" give labels 0,3,4,5 and 2,4,12, and labels[4] is kept once;
     * the result is labels[0], [2], [3], [4], [5], [12].
     */
    public static List<String> getBoundDataTypes() {
        List<MyDevice> boundDevices = BindDeviceUtils.deviceList;
        Set<String> boundDataTypes = new HashSet<>();
        for (MyDevice device : boundDevices) {
            // getDeviceType must hold a decimal integer; anything else makes Integer.parseInt
            // throw NumberFormatException, which ends the whole call.
            int deviceType = Integer.parseInt(device.getDeviceType());
            String[] strs;
            switch (deviceType) {
                case 1:
                case 2:
                    boundDataTypes.add(labels[0]);
                    boundDataTypes.add(labels[3]);
                    boundDataTypes.add(labels[4]);
                    boundDataTypes.add(labels[5]);
                    break;
                case 3:
                case 6:
                case 7:
                    boundDataTypes.add(labels[0]);
                    break;
                case 4:
                    boundDataTypes.add(labels[0]);
                    boundDataTypes.add(labels[6]);
                    break;
                case 8:
                case 12:
                    boundDataTypes.add(labels[0]);
                    boundDataTypes.add(labels[1]);
                    break;
                case 9:
                    boundDataTypes.add(labels[2]);
                    boundDataTypes.add(labels[4]);
                    boundDataTypes.add(labels[12]);
                    break;
                case 15:
                    boundDataTypes.add(labels[2]);
                    break;
                case 10:
                    boundDataTypes.add(labels[6]);
                    break;
                case 13:
                    boundDataTypes.add(labels[1]);
                    break;
                case 14:
                    boundDataTypes.add(labels[0]);
                    break;
                default:
                    // Types not listed above fall back to the Device singleton; a null or empty
                    // answer adds nothing, so that device contributes no labels.
                    strs = Device.getInstance().getSupportDataTypeNames(deviceType);
                    if (strs != null && strs.length > 0) {
                        List<String> list = Arrays.asList(strs);
                        boundDataTypes.addAll(list);
                    }
                    break;
            }
        }

// 将结果转换为列表并排序
        List<String> boundDataTypesList = new ArrayList<>(boundDataTypes);
        List<String> labelsList = Arrays.asList(labels);

        // Names from the Device fallback may not be in labels; such names go through
        // compareByListIndex's not-found branch.
        boundDataTypesList.sort((o1, o2) -> compareByListIndex(labelsList, o1, o2));
        return boundDataTypesList;
    }

    /**
     * Uses the same mapping and sorting as getBoundDataTypes, but over the given list instead of
     * the shared bound-device list, and sorts through compareByListOrder. An empty list gives an
     * empty result; a null list throws at the loop.
     */
    public static List<String> getDataTypesForDevices(List<MyDevice> deviceList) {
        Set<String> boundDataTypes = new HashSet<>();
        for (MyDevice device : deviceList) {
            int deviceType = Integer.parseInt(device.getDeviceType());
            String[] strs;
            switch (deviceType) {
                case 1:
                case 2:
                    boundDataTypes.add(labels[0]);
                    boundDataTypes.add(labels[3]);
                    boundDataTypes.add(labels[4]);
                    boundDataTypes.add(labels[5]);
                    break;
                case 3:
                case 6:
                case 7:
                    boundDataTypes.add(labels[0]);
                    break;
                case 4:
                    boundDataTypes.add(labels[0]);
                    boundDataTypes.add(labels[6]);
                    break;
                case 8:
                case 12:
                    boundDataTypes.add(labels[0]);
                    boundDataTypes.add(labels[1]);
                    break;
                case 9:
                    boundDataTypes.add(labels[2]);
                    boundDataTypes.add(labels[4]);
                    boundDataTypes.add(labels[12]);
                    break;
                case 15:
                    boundDataTypes.add(labels[2]);
                    break;
                case 10:
                    boundDataTypes.add(labels[6]);
                    break;
                case 13:
                    boundDataTypes.add(labels[1]);
                    break;
                case 14:
                    boundDataTypes.add(labels[0]);
                    break;
                default:
                    strs = Device.getInstance().getSupportDataTypeNames(deviceType);
                    if (strs != null && strs.length > 0) {
                        List<String> list = Arrays.asList(strs);
                        boundDataTypes.addAll(list);
                    }
                    break;
            }

        }

// 将结果转换为列表并排序
        List<String> boundDataTypesList = new ArrayList<>(boundDataTypes);
        List<String> labelsList = Arrays.asList(labels);

        boundDataTypesList.sort((o1, o2) -> compareByListOrder(labelsList, o1, o2));
        return boundDataTypesList;

    }

    /**
     * When both strings are in the list, returns index1 - index2; for example, positions 3 and 1
     * give 2, so o1 sorts after o2. Otherwise returns index2 - index1, with -1 for a missing
     * string; for example, o1 missing and o2 at 4 gives 5, placing o1 after o2. Two missing
     * strings give 0.
     */
    public static int compareByListIndex(List<String> list, String o1, String o2) {
        int index1 = list.indexOf(o1);
        int index2 = list.indexOf(o2);
        if (index1 != -1 && index2 != -1) {
            return index1 - index2;
        } else {
            return index2 - index1;
        }
    }


    /**
     * Gives the same result as compareByListIndex for every input.
     */
    public static int compareByListOrder(List<String> list, String str1, String str2) {
        int index1 = list.indexOf(str1);
        int index2 = list.indexOf(str2);
        // 如果两个字符串都在列表中找到了位置，则按列表中的位置排序
        if (index1 != -1 && index2 != -1) {
            return index1 - index2;
        }
        // 如果其中一个字符串在列表中未找到，则将其排在后面
        return index2 - index1;
    }
}
