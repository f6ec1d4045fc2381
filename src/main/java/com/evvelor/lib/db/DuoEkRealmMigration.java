/*
 * Upgrades a Realm database schema step by step, from a stored version of 3 or above to the
 * current layout, when Realm opens a file whose schema version is lower than the configured one.
 * The single migrate method runs a chain of if blocks. Each block matches one old version, applies
 * that version's changes to the shared RealmSchema, then increments the local oldVersion so the
 * next block matches as well. Later blocks depend on earlier ones: classes and fields created in
 * one block are extended, renamed or filled with values further down, so the blocks must stay in
 * ascending order. The equals and hashCode overrides make every instance of this migration compare
 * equal.
 */
package com.evvelor.lib.db;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;
import java.util.Objects;

/**
 * Works only through the DynamicRealm API, where classes and fields are addressed by string names,
 * so each name here has to match the names in the model classes for the migrated schema to
 * validate.
 */
public class DuoEkRealmMigration implements RealmMigration {

    /**
     * oldVersion is the version stored in the file and is the only value that selects steps;
     * newVersion is only logged. Example: a file at version 20 skips every block before 20, then
     * runs 20, 21, 22 and onward, because each block raises oldVersion before the next if is
     * tested.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Logs the tag string followed by both versions, which shows where a given upgrade started
        // and where it was meant to end.
        LogUtils.i("DuoEkRealmMigration", oldVersion, newVersion);

        // Every block below edits this one schema object, so a class created in an earlier block
        // is already visible to schema.get in a later block during the same call.
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 3) {    // 从3升级到4
            // schema.get returns null when the class is not in the file, which is why this and
            // most later steps check for null before changing a class.
            RealmObjectSchema recordSchema = schema.get("Record");
            if (recordSchema != null) {
                // The presence of the data field marks the old Record layout: only then are data
                // and isSelected dropped and the two flags added, so a Record that already lacks
                // data passes through unchanged.
                if (recordSchema.hasField("data")) {
                    recordSchema.removeField("data");
                    recordSchema.removeField("isSelected");
                    // Primitive boolean fields cannot hold null, so every Record already stored
                    // gets false for both new flags.
                    recordSchema.addField("isUploading", boolean.class); // 上传文件
                    recordSchema.addField("fileDownloaded", boolean.class); // 检测记录文件下载状态
                }
            }
            // The increment sits outside the null checks, so the chain moves on to the version 4
            // step even when Record is absent.
            oldVersion++;
        }
        if (oldVersion == 4) {     // 从4升级到5
            RealmObjectSchema recordSchema = schema.get("Record");
            if (recordSchema != null) {
                // The hasField guard turns this step into a no-op when FamilyID already exists,
                // because Realm rejects adding a field that is already present.
                if (!recordSchema.hasField("FamilyID")) {
                    recordSchema.addField("FamilyID", String.class);
                }
            }
            oldVersion++;
        }
        if (oldVersion == 5) {    // 从5升级到6
            // The three classes in this step are created only when absent, so a file that already
            // holds them keeps them as they are.
            if (schema.get("Er2Record") == null) {
                // The deviceInfo and analysis links point to the DeviceInfo and Analysis classes
                // looked up from the same schema. id is added as a required integer first and only
                // then made the primary key, which works because the new class has no rows yet.
                schema.create("Er2Record")
                        .addField("OriginalFileName", String.class) // 原始文件名,原始文件名(record.realValue或er2.fileName),去掉时间
                        .addField("TestID", String.class) // 会诊检测编号，对应接口的testID字段
                        .addField("AiDiagnosis", String.class) // ecg诊断结果,保存后台与app约定的编号
                        .addField("AiDiagnosisCode", String.class) // ecg诊断编号
                        .addField("AiSuggestion", String.class) // ecg拟诊意见
                        .addField("IsShowAiResult", String.class) // 是否显示算法结果
                        .addField("SendTime", String.class) // 报告发布时间
                        .addField("Dagnosis_Content", String.class) // 诊断内容
                        .addField("UserID", String.class) // 用户ID
                        .addField("FamilyID", String.class)
                        .addField("id", Integer.class, FieldAttribute.REQUIRED)
                        .addField("fileName", String.class) // 原始文件名,由扩展域名和文件名组成(fileServerPath)，原始文件名(record.realValue、er2.fileName)，去掉手机文件保存路径
                        .addField("fileDownloaded", Boolean.class, FieldAttribute.REQUIRED) // 文件下载状态：1：成功，0：未完成/失败
                        .addRealmObjectField("deviceInfo", schema.get("DeviceInfo"))
                        .addRealmObjectField("analysis", schema.get("Analysis"))
                        .addField("fileVersion", String.class) // 文件版本：V1：24小时。V2：72小时
                        .addField("recordingTime", Integer.class, FieldAttribute.REQUIRED) // 存储记录文件的波形的时间长度，按文件头的时间计算，单位为秒
                        .addField("startTime", Long.class, FieldAttribute.REQUIRED) // 数据开始记录时间，毫秒数
                        .addField("status", Integer.class, FieldAttribute.REQUIRED) // 上传状态，0：未上传，1：上传成功，2：上传中 断，3：上传失败(非网络问题)
                        .addField("note", Integer.class, FieldAttribute.REQUIRED) // 1：已读，0：未读
                        .addField("IsUploadService", String.class) // 该数据是否上传服务器，本地UI逻辑使用
                        .addField("isUploading", Boolean.class, FieldAttribute.REQUIRED) // 上传任务状态：true：有上传任务，false：无上传任务
                        .addField("AiResult", String.class) // 算法结果
                        .addField("TagsName", String.class) // Tag标签名
                        .addField("HR", String.class) // 心率值
                        .addField("FileID", String.class)
                        .addField("FileUrl", String.class) // 原始文件路径
                        .addPrimaryKey("id");
            }
            // Er2File has no primary key, so the schema enforces no unique field on its rows; its
            // startTime uses primitive long, which cannot hold null, just like the boxed fields
            // marked REQUIRED.
            if (schema.get("Er2File") == null) {
                schema.create("Er2File")
                        .addField("OriginalFileName", String.class) // txt原始文件名,由扩展域名和文件名组成(fileServerPath)
                        .addField("fileName", String.class) // txt 原始文件名,由扩展域名和文件名组成(fileServerPath)
                        .addField("UserID", String.class) // 用户ID
                        .addRealmObjectField("deviceInfo", schema.get("DeviceInfo"))
                        .addField("fileVersion", String.class) // 文件版本：V1：24小时。V2：72小时
                        .addField("waveData", byte[].class) // 波形数据
                        .addField("recordingTime", Integer.class, FieldAttribute.REQUIRED) // 通过波形数据的长度计算，每秒128个点,按每4个点过滤，此时每秒32个点，单位为秒
                        .addField("dataCrc", Integer.class, FieldAttribute.REQUIRED) // 波形数据的数据部分校验码
                        .addField("magic", Integer.class, FieldAttribute.REQUIRED) // 起始数据标识符
                        .addField("result", Integer.class, FieldAttribute.REQUIRED) // 文件生成的结果
                        .addField("startTime", long.class) // 数据开始记录时间
                        .addField("filterWaveDataLength", Integer.class, FieldAttribute.REQUIRED); // 原始波形数据
            }
            // ZxRecord repeats most of the Er2Record fields, adds a RealmList of Double for
            // filterWaveDataList plus the report and download fields, and again makes id the
            // primary key.
            if (schema.get("ZxRecord") == null) {
                schema.create("ZxRecord")
                        .addField("OriginalFileName", String.class) // bfl原始文件名,原始文件名(fileServerPath)，原始文件名(record.realValue、er2.fileName)，去掉手机文件保存路径
                        .addField("TestID", String.class) // 会诊检测编号，对应接口的testID字段
                        .addField("AiDiagnosis", String.class) // ecg诊断结果,保存后台与app约定的编号
                        .addField("AiDiagnosisCode", String.class) // ecg诊断结果,保存后台与app约定的编号
                        .addField("AiSuggestion", String.class) // ecg拟诊意见
                        .addField("IsShowAiResult", String.class) // 是否显示算法结果
                        .addField("SendTime", String.class) // 报告发布时间
                        .addField("Dagnosis_Content", String.class) // 诊断内容
                        .addField("UserID", String.class) // 用户ID
                        .addField("FamilyID", String.class)
                        .addField("id", Integer.class, FieldAttribute.REQUIRED)
                        .addField("fileName", String.class) // 文件名字
                        .addField("fileDownloaded", Boolean.class, FieldAttribute.REQUIRED) // 文件下载状态：1：成功，0：未完成/失败
                        .addRealmObjectField("deviceInfo", schema.get("DeviceInfo"))
                        .addRealmObjectField("analysis", schema.get("Analysis"))
                        .addField("fileVersion", String.class) // 文件版本：V1：24小时。V2：72小时
                        .addField("recordingTime", Integer.class, FieldAttribute.REQUIRED) // 存储记录文件的波形的时间长度，单位为秒
                        .addField("startTime", Long.class, FieldAttribute.REQUIRED) // 数据开始记录时间 毫秒数
                        .addField("note", Integer.class, FieldAttribute.REQUIRED) // 1：已读，0：未读
                        .addField("IsUploadService", String.class) // 该数据是否上传服务器，本地UI逻辑使用
                        .addField("isUploading", Boolean.class, FieldAttribute.REQUIRED) // 上传任务状态：true：有上传任务，false：无上传任务
                        .addField("AiResult", String.class) // 算法结果
                        .addField("TagsName", String.class) // Tag标签名
                        .addField("HR", String.class) // 心率值
                        .addField("FileID", String.class) // 接口返回的id
                        .addField("FileUrl", String.class) // 原始文件路径
                        .addRealmListField("filterWaveDataList", Double.class) // 原始波形的，每50个点取一个点
                        .addField("BflFileUrl", String.class) // bfl文件路径
                        .addField("SerialNumber", String.class) // 设备序列号
                        .addField("RecordIsDeleted", Integer.class, FieldAttribute.REQUIRED) // 是否被删除
                        .addField("RawZxFilename", String.class) // 原始ZIP文件名,原始文件路径(fileServerPath)+文件路径
                        .addField("Callback_Time", String.class) //解读报告发布时间
                        .addField("State", String.class) //解读报告状态
                        .addField("Wear_Id", String.class) //wearId
                        .addField("yocalyReport", String.class) //悦厘报告prot
                        .addPrimaryKey("id");
            }
            // One increment covers all three creations, so they count as a single version step.
            oldVersion++;
        }
        // Version 6 gives Record a required RecordIsDeleted integer, so each Record already stored
        // starts with 0.
        if (oldVersion == 6) {
            RealmObjectSchema recordSchema = schema.get("Record");
            if (recordSchema != null) {
                recordSchema.addField("RecordIsDeleted", Integer.class, FieldAttribute.REQUIRED);
            }
            oldVersion++;
        }

        // Version 7 adds lpDeviceType to the two classes created at version 5. The hasField guards
        // keep a second add from failing when the field already exists.
        if (oldVersion == 7) {
            RealmObjectSchema fileSchema = schema.get("Er2File");
            if (fileSchema != null && !fileSchema.hasField("lpDeviceType")) {
                fileSchema.addField("lpDeviceType", String.class);
            }
            RealmObjectSchema recordSchema = schema.get("Er2Record");
            if (recordSchema != null && !recordSchema.hasField("lpDeviceType")) {
                recordSchema.addField("lpDeviceType", String.class);
            }
            // BpmRecord declares id as its primary key through the PRIMARY_KEY attribute in
            // addField rather than a separate addPrimaryKey call. regularHrFlag and deviceUserId
            // use the Byte type, and date is a nullable Date.
            if (schema.get("BpmRecord") == null) {
                schema.create("BpmRecord")
                        .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("UserID", String.class) // 用户id
                        .addField("FamilyID", String.class) // 用户familyId
                        .addField("lpDeviceType", String.class) // 血压检测beat1,beat3,beatPC
                        .addField("measureTime", String.class) // 测量时间  格式yyyy-MM-dd HH:mm:ss
                        .addField("serialNumber", String.class) // 设备序列号
                        .addField("SendTime", String.class)    //检测记录上传服务器，即新增时间
                        .addField("IsUploadService", String.class) // 该数据是否上传服务器，本地UI逻辑使用 1：未上传 0：上传成功
                        .addField("isUploading", Boolean.class, FieldAttribute.REQUIRED) // 该数据是否正在上传
                        .addField("status", Integer.class, FieldAttribute.REQUIRED) // 数据上传状态，0：未上传，1：上传成功，2：上传中断，3：上传失败(非网络问题)
                        .addField("note", Integer.class, FieldAttribute.REQUIRED) // 是否已读 1：已读，0：未读
                        .addField("remark", String.class) // 备注  预留
                        .addField("sys", Integer.class, FieldAttribute.REQUIRED) // 收缩压
                        .addField("dia", Integer.class, FieldAttribute.REQUIRED) // 舒张压
                        .addField("regularHrFlag", Byte.class, FieldAttribute.REQUIRED) // 心律不齐标志  0：不齐， 1：齐
                        .addField("pr", Integer.class, FieldAttribute.REQUIRED) // 脉率
                        .addField("deviceUserId", Byte.class, FieldAttribute.REQUIRED) // 设备上用户用户id
                        .addField("storeId", Integer.class, FieldAttribute.REQUIRED) // beat3 文件存储时候的id。用于固件删除数据。 ER2Plus、beatPc 此值为  255
                        .addField("fileId", Integer.class, FieldAttribute.REQUIRED) // 测量的时刻 如果是实时测量 为0
                        .addField("date", Date.class); // 要转换成java类型
            }
            oldVersion++;
        }

        // Version 8 extends the BpmRecord class from version 7 with a nullable macAddress string,
        // so readings already stored get null.
        if (oldVersion ==8){
            RealmObjectSchema recordSchema = schema.get("BpmRecord");
            if (recordSchema != null) {
                recordSchema.addField("macAddress", String.class);
            }
            oldVersion++;
        }

        // MarkBean has no primary key, so its id is an ordinary required integer that the schema
        // does not keep unique. The version 31 step adds fields to this class and relies on it
        // existing.
        if (oldVersion == 9) {
            schema.create("MarkBean")
                    .addField("markTime", String.class) //事件标记时间
                    .addField("userId", String.class) //用户id
                    .addField("mark", String.class) // 标记时间戳
                    .addField("markStr", String.class) // 事件标记心跳标记内容:
                    .addField("deviceName", String.class) // 设备名称
                    .addField("deviceType", String.class) // 设备类型
                    .addField("id", Integer.class, FieldAttribute.REQUIRED) // 事件标记时间戳
                    .addField("familyId", String.class);
            oldVersion++;
        }
        // BeFileRecord keeps file bytes in the nullable content blob and its progress in the
        // required downloaded flag. Like MarkBean, it has no primary key.
        if (oldVersion == 10) {
            schema.create("BeFileRecord")
                    .addField("deviceName", String.class) //设备名称
                    .addField("fileName", String.class) //文件名
                    .addField("version", Integer.class, FieldAttribute.REQUIRED) //版本
                    .addField("type", Integer.class, FieldAttribute.REQUIRED) //类型
                    .addField("fileSize", Integer.class, FieldAttribute.REQUIRED) //文件大小
                    .addField("downloaded", Boolean.class, FieldAttribute.REQUIRED) //是否读完文件
                    .addField("content", byte[].class) //内容
                    .addField("userId", String.class); // userId
            oldVersion++;
        }
        // Version 11 adds two required Boolean flags and a nullable URL to Er2Record, so rows
        // already stored get false, false and null.
        if (oldVersion == 11) {
            RealmObjectSchema schemaRecord = schema.get("Er2Record");
            if (schemaRecord != null) {
                // The three calls chain because each addField returns the same RealmObjectSchema.
                schemaRecord.addField("txtFileDownload", Boolean.class, FieldAttribute.REQUIRED) // 存储的上云信息
                    .addField("rawFileDownload", Boolean.class, FieldAttribute.REQUIRED) // 存储的上云信息
                    .addField("ER1FileUrl", String.class); // ER1下载url

            }
            oldVersion++;
        }
        // Version 12 extends Record. The autoAnalysisState field added here is the one the version
        // 17 step later fills in from IsShowAiResult.
        if (oldVersion == 12) {
            RealmObjectSchema recordSchema = schema.get("Record");
            if (recordSchema != null) {
                recordSchema.addField("pdfUrl", String.class)
                        .addField("ecgExecuteId", String.class)
                        .addField("autoAnalysisState", Integer.class, FieldAttribute.REQUIRED); //自动分析状态 0-未开始，1-正在分析 2-分析完成，3-分析失败
            }
            oldVersion++;
        }
        if (oldVersion == 13) {
            // Version 13 gives Record a required dataLengthType, so existing Records start at 0.
            RealmObjectSchema recordSchema = schema.get("Record");
            if (recordSchema != null) {
                // PON设备新加字段 ，是否做过5分钟的压缩
                recordSchema.addField("dataLengthType", Integer.class, FieldAttribute.REQUIRED);
            }
            oldVersion++;
        }
        // Version 14 gives Er2Record the pdfUrl, autoAnalysisState and dataLengthType fields that
        // Record received in versions 12 and 13, plus state and yocalyReport. The version 16 step
        // writes state, autoAnalysisState and dataLengthType, so all three must exist before it
        // runs.
        if (oldVersion == 14) {
            RealmObjectSchema recordSchema = schema.get("Er2Record");
            if (recordSchema != null) {
                // PON设备新加字段 ，是否做过5分钟的压缩
                recordSchema.addField("state", Integer.class, FieldAttribute.REQUIRED);
                recordSchema.addField("pdfUrl", String.class);
                recordSchema.addField("autoAnalysisState", Integer.class, FieldAttribute.REQUIRED);
                recordSchema.addField("dataLengthType", Integer.class, FieldAttribute.REQUIRED);
                recordSchema.addField("yocalyReport", String.class);
            }

            oldVersion++;
        }
        // Version 15 adds the two required integers to ZxRecord. The version 18 step then sets
        // autoAnalysisState on every ZxRecord.
        if (oldVersion == 15) {
            RealmObjectSchema recordSchema = schema.get("ZxRecord");
            if (recordSchema != null) {
                // PON设备新加字段 ，是否做过5分钟的压缩
                recordSchema.addField("autoAnalysisState", Integer.class, FieldAttribute.REQUIRED);
                recordSchema.addField("dataLengthType", Integer.class, FieldAttribute.REQUIRED);
            }
            oldVersion++;
        }

        // Version 16 backfills the Er2Record fields that version 14 added with their zero
        // defaults, so it has to run after that step.
        if (oldVersion == 16) {
            RealmObjectSchema schemaEr2 = schema.get("Er2Record");
            if (schemaEr2 != null) {
                // transform calls the lambda once for each stored Er2Record. A row whose
                // IsShowAiResult is "1" gets autoAnalysisState 0. Any other value, null included,
                // gets 2, because "1".equals(null) is false. Every row then gets state 2 and
                // dataLengthType 1, whatever its IsShowAiResult.
                schemaEr2.transform(el2RecordIdDynamicRealmObject -> {
                    if ("1".equals((String) el2RecordIdDynamicRealmObject.get("IsShowAiResult"))) {
                        el2RecordIdDynamicRealmObject.set("autoAnalysisState",0);
                    }else {
                        el2RecordIdDynamicRealmObject.set("autoAnalysisState",2);
                    }
                    el2RecordIdDynamicRealmObject.set("state",2);
                    el2RecordIdDynamicRealmObject.set("dataLengthType",1);
                });
            }
            oldVersion++;
        }

        // Version 17 applies the same IsShowAiResult rule to Record rows, but sets only
        // autoAnalysisState, the field from version 12, and leaves dataLengthType at its value.
        // Example: a Record with IsShowAiResult "0" ends with autoAnalysisState 2, and one with
        // "1" ends with 0.
        if (oldVersion == 17) {
            RealmObjectSchema schemaER12 = schema.get("Record");
            if (schemaER12 != null) {
                schemaER12.transform(el2RecordIdDynamicRealmObject -> {
                    if ("1".equals((String) el2RecordIdDynamicRealmObject.get("IsShowAiResult"))) {
                        el2RecordIdDynamicRealmObject.set("autoAnalysisState",0);
                    }else {
                        el2RecordIdDynamicRealmObject.set("autoAnalysisState",2);
                    }
                });
            }
            oldVersion++;
        }

        // Version 18 fills ZxRecord rows. Unlike the integer state fields elsewhere, State here is
        // a String, so the default written is the text "2".
        if (oldVersion == 18) {
            RealmObjectSchema schemaZxRecord = schema.get("ZxRecord");
            if (schemaZxRecord != null) {
                schemaZxRecord.transform(el2RecordIdDynamicRealmObject -> {
                    // TextUtils.isEmpty is true for both null and the empty string, so either case
                    // becomes "2", while a row that already has State text keeps it.
                    if (TextUtils.isEmpty((String) el2RecordIdDynamicRealmObject.get("State"))) {
                        el2RecordIdDynamicRealmObject.set("State","2");
                    }
                    // This assignment sits outside the if, so every ZxRecord ends with
                    // autoAnalysisState 2, whatever its State was.
                    el2RecordIdDynamicRealmObject.set("autoAnalysisState",2);
                });
            }
            oldVersion++;
        }
        // Version 19 creates TH12Record and FhrRecord when absent. TH12Record declares its primary
        // key through the PRIMARY_KEY attribute. It stores IsUploadService as a required Integer,
        // whereas the earlier record classes keep a field of that name as a String.
        if (oldVersion == 19) {
            if (schema.get("TH12Record") == null) {
                schema.create("TH12Record")
                        .addField("name", String.class)
                        .addField("headName", String.class)
                        .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("ecgTime", Integer.class, FieldAttribute.REQUIRED) // 心电图持续时长 秒为单位
                        .addField("fileCreateTime", String.class) // 用检测记录实际的文件生成时每上传比特流的时间,格式yyyy-MM-dd HH:mm:ss,作为文件名
                        .addField("dataLengthType", Integer.class, FieldAttribute.REQUIRED) // 是否做过24小时或者5分钟的压缩
                        .addField("state", Integer.class, FieldAttribute.REQUIRED) // 报告是否生成
                        .addField("autoAnalysisState", Integer.class, FieldAttribute.REQUIRED) //自动分析状态 0-未开始，1-正在分析 2-分析完成，3-分析失败
                        .addField("TagsName", String.class) // Tag标签名

                        .addField("IsUploadService", Integer.class, FieldAttribute.REQUIRED)  //该数据是否上传服务器，本地UI逻辑使用 1：未上传 0：上传成功
                        .addField("isUploading", boolean.class) //该数据是否正在上传
                        .addField("delete", Integer.class, FieldAttribute.REQUIRED) //删除标志
                        .addField("startTime", Long.class, FieldAttribute.REQUIRED)  // 数据开始记录时间

                        .addField("FamilyID", String.class)
                        .addField("fileDownloaded", boolean.class) // 文件下载状态：1：成功，0：未完成/失败

                        .addField("fileId", String.class)
                        .addField("fileUrl", String.class) // 原始文件路径(fileServerPath)，原始文件路径(record.realValue、er2.fileName)，去掉手机文件保存路径

                        .addField("originalFileName", String.class)  // 原始文件名(record.realValue或er2.fileName)，去掉时间
                        .addField("AiDiagnosis", String.class) // ecg诊断结果,保存后台与app约定的编号
                        .addField("Dagnosis_Content", String.class) // 诊断内容
                        .addField("pdfUrl", String.class)   //  解读报告PDF链接
                        .addField("AiSuggestion", String.class)  // ecg拟诊意见
                        .addField("HR", String.class) // 心率值
                        .addField("UserID", String.class) // 用户ID
                        .addField("yocalyReport", String.class)  //悦厘报告prot

                        .addField("symptoms", String.class) // 症状,多个用逗号分割
                        .addField("serialNumber", String.class)   // 监测记录序列号:设备sn+用户id+年月日时分秒
                        .addField("uploadProgress", Integer.class, FieldAttribute.REQUIRED) // 上传进度 0： 为开始记录，未上传 [0, 100] 中 ： 上传中 [100]：上传完成

                        .addField("identifier",String.class) // 识别码
                        .addField("IsShowAiResult", String.class) // 余额是否显示解读并发布
                        .addField("isZipEnd",boolean.class)  //是否完成了拉取数据
            ;
            }

            // FhrRecord makes id its primary key with addPrimaryKey. Its uploadState is a nullable
            // String, while its two download flags and isDeleted are required Booleans.
            if (schema.get("FhrRecord") == null) {
                schema.create("FhrRecord")
                        .addField("id", Integer.class, FieldAttribute.REQUIRED) //监测记录唯一标识id:设备sn+用户mac+年月日时分秒（yyyyMMddHHmmss）
                        .addField("userId", String.class) // 用户ID
                        .addField("familyID", String.class) // 家庭id
                        .addField("deviceType", Integer.class, FieldAttribute.REQUIRED)
                        .addField("fileName", String.class)   // 监测记录序列号:设备sn 用户ID 年月日时分秒（yyyyMMddHHmmss）
                        .addField("avgHr", Integer.class, FieldAttribute.REQUIRED)  //     心率 次/分
                        .addField("measureDuration", Integer.class, FieldAttribute.REQUIRED)   // 以秒为单位
                        .addField("measureStartTime", Long.class, FieldAttribute.REQUIRED) // 数据开始记录时间  毫秒数
                        .addField("hrFileUrl", String.class)
                        .addField("hrFileDownloaded", Boolean.class, FieldAttribute.REQUIRED)
                        .addField("voiceFileUrl", String.class)
                        .addField("voiceFileDownload", Boolean.class, FieldAttribute.REQUIRED)
                        .addField("uploadState", String.class)  // 上传状态   0：未上传，1：上传成功，2：上传中断，
                        .addField("fileId", String.class)  //  通过上传文件接口获取到的fileId
                        .addField("isDeleted", Boolean.class, FieldAttribute.REQUIRED)  //  是否删除
                        .addField("birthday", String.class)
                        .addPrimaryKey("id");
            }
            oldVersion++;
        }
        // Version 20 creates BpmManageRecord. Counts and percentages are required integers, and
        // each coded item pairs a required integer code with a nullable text. There is no primary
        // key, so the schema does not keep weeklyId unique.
        if(oldVersion == 20) {
            if (schema.get("BpmManageRecord") == null) {
                schema.create("BpmManageRecord")
                        .addField("weeklyId", Integer.class, FieldAttribute.REQUIRED)
                        .addField("userId", String.class)
                        .addField("memberId", String.class)
                        .addField("measureCount", Integer.class, FieldAttribute.REQUIRED)
                        .addField("unusualCount", Integer.class, FieldAttribute.REQUIRED)
                        .addField("normal", Integer.class, FieldAttribute.REQUIRED)
                        .addField("normalPercent", Integer.class, FieldAttribute.REQUIRED)
                        .addField("normalHigh", Integer.class, FieldAttribute.REQUIRED)
                        .addField("normalHighPercent", Integer.class, FieldAttribute.REQUIRED)
                        .addField("light", Integer.class, FieldAttribute.REQUIRED)
                        .addField("medium", Integer.class, FieldAttribute.REQUIRED)
                        .addField("high", Integer.class, FieldAttribute.REQUIRED)
                        .addField("lightPercent", Integer.class, FieldAttribute.REQUIRED)
                        .addField("mediumPercent", Integer.class, FieldAttribute.REQUIRED)
                        .addField("highPercent", Integer.class, FieldAttribute.REQUIRED)
                        .addField("bloodLow", Integer.class, FieldAttribute.REQUIRED)
                        .addField("bloodLowPercent", Integer.class, FieldAttribute.REQUIRED)
                        .addField("unusualPercent", Integer.class, FieldAttribute.REQUIRED)
                        .addField("bloodControlCode", Integer.class, FieldAttribute.REQUIRED)
                        .addField("bloodControl", String.class)
                        .addField("bloodWaveCode", Integer.class, FieldAttribute.REQUIRED)
                        .addField("bloodWave", String.class)
                        .addField("bloodTrendCode", Integer.class, FieldAttribute.REQUIRED)
                        .addField("bloodTrend", String.class)
                        .addField("rhythmCode", Integer.class, FieldAttribute.REQUIRED)
                        .addField("rhythm", String.class)
                        .addField("rhythmContentCode", Integer.class, FieldAttribute.REQUIRED)
                        .addField("rhythmContent", String.class)
                        .addField("suggestCode", Integer.class, FieldAttribute.REQUIRED)
                        .addField("suggest", String.class)
                        .addField("healthsuggest", String.class)
                        .addField("dietarySuggest", String.class)
                        .addField("exerciseSuggest", String.class)
                        .addField("isHaveData", Integer.class, FieldAttribute.REQUIRED)
                        .addField("startDate", String.class)
                        .addField("endDate", String.class)
                        .addField("createTime", Long.class, FieldAttribute.REQUIRED)
                        .addField("isReading", Boolean.class, FieldAttribute.REQUIRED);
            }
            oldVersion++;
        }
        // Version 21 adds a required mode integer to BpmRecord, so readings already stored get 0.
        if(oldVersion == 21) {

            RealmObjectSchema recordSchema = schema.get("BpmRecord");
            if (recordSchema != null) {
                // PON设备新加字段
                recordSchema.addField("mode", Integer.class, FieldAttribute.REQUIRED);
            }

            oldVersion++;
        }

        // TemperatureRecord keeps the measurement time twice, as a required long and as a nullable
        // string. temperature is a required Float, and id becomes the primary key once it has been
        // added.
        if(oldVersion == 22) {
            if (schema.get("TemperatureRecord") == null) {
                schema.create("TemperatureRecord")
                        .addField("id", Integer.class, FieldAttribute.REQUIRED) //监测记录唯一标识id:设备sn+用户mac+年月日时分秒（yyyyMMddHHmmss）
                        .addField("userId", String.class) // 用户ID
                        .addField("familyID", String.class) // 家庭id
                        .addField("deviceType", Integer.class, FieldAttribute.REQUIRED) // 设备id
                        .addField("measureTime", Long.class, FieldAttribute.REQUIRED)
                        .addField("measureTimeString", String.class)
                        .addField("temperature", Float.class, FieldAttribute.REQUIRED)
                        .addField("uploadState", String.class)  // 上传状态   0：未上传，1：上传成功，2：上传中断，
                        .addField("fileId", Integer.class, FieldAttribute.REQUIRED)  //  通过上传文件接口获取到的fileId
                        .addField("remark", String.class)
                        .addPrimaryKey("id");
            }
            oldVersion++;
        }
        // Version 23 extends the TemperatureRecord class created in version 22 with a required
        // downloadTime, which is 0 for rows already stored.
        if(oldVersion == 23) {
            RealmObjectSchema recordSchema = schema.get("TemperatureRecord");
            if (recordSchema != null) {
                recordSchema.addField("downloadTime", Long.class, FieldAttribute.REQUIRED); // 下载时间
            }

            oldVersion++;
        }

        // Version 24 creates four classes, each only when absent. Only BloodGluRecord gets a
        // primary key. The three watch classes share the user, member, device and time fields with
        // required isUpload and isDelete flags, but have no key.
        if(oldVersion == 24) {
            if (schema.get("BloodGluRecord") == null) {
                schema.create("BloodGluRecord")
                        .addField("id", Integer.class, FieldAttribute.REQUIRED) //监测记录唯一标识id:设备sn+用户mac+年月日时分秒（yyyyMMddHHmmss）
                        .addField("userId", String.class) // 用户ID
                        .addField("familyID", String.class) // 家庭id
                        .addField("deviceType", Integer.class, FieldAttribute.REQUIRED) // 设备id
                        .addField("measureTime", Long.class, FieldAttribute.REQUIRED)
                        .addField("measureTimeString", String.class)
                        .addField("value", Integer.class, FieldAttribute.REQUIRED)
                        .addField("type", Integer.class, FieldAttribute.REQUIRED)
                        .addField("uploadState", String.class)  // 上传状态   0：未上传，1：上传成功，2：上传中断，
                        .addField("fileId", Integer.class, FieldAttribute.REQUIRED)  //  通过上传文件接口获取到的fileId
                        .addField("remark", String.class)
                        .addField("deviceName", String.class)  //  设备名字
                        .addField("deviceSn", String.class)  //  设备sn
                        .addPrimaryKey("id");
            }
            // In WatchFatigueRecord, fatigue is a required Float, so a stored reading can never be
            // null.
            if (schema.get("WatchFatigueRecord") == null) {
                schema.create("WatchFatigueRecord")
                        .addField("UserID", String.class) // 用户ID
                        .addField("memberId", String.class) // 家庭id
                        .addField("testTime", String.class)
                        .addField("deviceName", String.class)
                        .addField("deviceSn", String.class)
                        .addField("time", Long.class, FieldAttribute.REQUIRED)
                        .addField("dataType", Integer.class, FieldAttribute.REQUIRED)
                        .addField("fatigue", Float.class, FieldAttribute.REQUIRED)
                        .addField("isUpload", Boolean.class, FieldAttribute.REQUIRED)
                        .addField("isDelete", Boolean.class, FieldAttribute.REQUIRED);   // 是否被删除
            }

            // WatchHrRecord keeps the average, minimum and maximum rate as required integers.
            // Version 27 adds hrType to this class, which depends on its being created here first.
            if (schema.get("WatchHrRecord") == null) {
                schema.create("WatchHrRecord")
                        .addField("UserID", String.class) // 用户ID
                        .addField("memberId", String.class) // 家庭id
                        .addField("testTime", String.class)
                        .addField("deviceName", String.class)
                        .addField("deviceSn", String.class)
                        .addField("time", Long.class, FieldAttribute.REQUIRED)
                        .addField("dataType", Integer.class, FieldAttribute.REQUIRED)
                        .addField("avgBpm", Integer.class, FieldAttribute.REQUIRED)
                        .addField("minBpm", Integer.class, FieldAttribute.REQUIRED)
                        .addField("maxBpm", Integer.class, FieldAttribute.REQUIRED)
                        .addField("isUpload", Boolean.class, FieldAttribute.REQUIRED)
                        .addField("isDelete", Boolean.class, FieldAttribute.REQUIRED);   // 是否被删除
            }

            // WatchSleepRecord holds the file names and keys as nullable strings and duration and
            // score as required integers. The sleep, remark and serverId fields are added to it in
            // versions 27 and 28.
            if (schema.get("WatchSleepRecord") == null) {
                schema.create("WatchSleepRecord")
                        .addField("UserID", String.class) // 用户ID
                        .addField("memberId", String.class) // 家庭id
                        .addField("testTime", String.class)
                        .addField("time", Long.class, FieldAttribute.REQUIRED)
                        .addField("dataType", Integer.class, FieldAttribute.REQUIRED)
                        .addField("deviceName", String.class)
                        .addField("deviceSn", String.class)
                        .addField("fileName", String.class)
                        .addField("filePath", String.class)
                        .addField("lastFileName", String.class)
                        .addField("lastFileKey", String.class)
                        .addField("duration", Integer.class, FieldAttribute.REQUIRED)
                        .addField("startTime", String.class)
                        .addField("endTime", String.class)
                        .addField("score", Integer.class, FieldAttribute.REQUIRED)
                        .addField("isUpload", Boolean.class, FieldAttribute.REQUIRED)
                        .addField("isDelete", Boolean.class, FieldAttribute.REQUIRED)   // 是否被删除
                        .addField("isDownload", Boolean.class, FieldAttribute.REQUIRED);
            }

            oldVersion++;
        }
        // Version 25 creates EcgRecord with field names starting in lower case, including
        // tagsName, which version 26 renames. addPrimaryKey is called in the middle of the chain;
        // it returns the schema, so serialNumber is still added to EcgRecord.
        if(oldVersion == 25) {
            schema.create("EcgRecord")
                    .addField("userID", String.class)
                    .addField("ecgTime", Integer.class, FieldAttribute.REQUIRED)
                    .addField("fileCreateTime", String.class)
                    .addField("dataLengthType", Integer.class, FieldAttribute.REQUIRED)
                    .addField("state", Integer.class, FieldAttribute.REQUIRED)
                    .addField("autoAnalysisState", Integer.class, FieldAttribute.REQUIRED)
                    .addField("tagsName", String.class)
                    .addField("isUploadService", Integer.class, FieldAttribute.REQUIRED)
                    .addField("isUploading", Boolean.class, FieldAttribute.REQUIRED)
                    .addField("delete", Integer.class, FieldAttribute.REQUIRED)
                    .addField("startTime", Long.class, FieldAttribute.REQUIRED)
                    .addField("familyID", String.class)
                    .addField("fileDownloaded", Boolean.class, FieldAttribute.REQUIRED)
                    .addField("fileId", String.class)
                    .addField("fileUrl", String.class)
                    .addField("originalFileName", String.class)
                    .addField("isShowAiResult", String.class)
                    .addField("aiDiagnosis", String.class)
                    .addField("dagnosis_Content", String.class)
                    .addField("pdfUrl", String.class)
                    .addField("identifier", String.class)
                    .addField("hr", String.class)
                    .addField("aiSuggestion", String.class)
                    .addField("yocalyReport", String.class)
                    .addField("localFileName", String.class)
                    .addField("id", Integer.class, FieldAttribute.REQUIRED)
                    .addPrimaryKey("id")
                    .addField("serialNumber", String.class);
            oldVersion++;
        }
        // Version 26 requires EcgRecord to exist. requireNonNull throws NullPointerException when
        // it is missing, which aborts the migration instead of calling renameField on null.
        if(oldVersion == 26) {
            RealmObjectSchema recordSchema = schema.get("EcgRecord");
            Objects.requireNonNull(recordSchema);
            // Renames tagsName to TagsName in place, so existing tag values are kept.
            recordSchema.renameField("tagsName", "TagsName");
            oldVersion++;
        }

        // Version 27 creates two watch classes when absent, then extends classes from earlier
        // steps: EcgRecord from 25 gets deviceType, WatchSleepRecord from 24 gets sleep, and
        // WatchHrRecord from 24 gets hrType. Each extension is skipped when its class is absent.
        if(oldVersion == 27) {
            if (schema.get("WatchSportRecord") == null) {
                // In WatchSportRecord, the Double fields and isDeleted carry no REQUIRED attribute
                // and may hold null. Counts, durations, heart rates and time are required.
                schema.create("WatchSportRecord")
                        .addField("userID", String.class)
                        .addField("memberId", String.class)
                        .addField("measureTime", String.class)
                        .addField("deviceSn", String.class)
                        .addField("deviceType", Integer.class, FieldAttribute.REQUIRED)
                        .addField("sportType", Integer.class, FieldAttribute.REQUIRED)
                        .addField("startTime", String.class)
                        .addField("endTime", String.class)
                        .addField("time", Long.class, FieldAttribute.REQUIRED)
                        .addField("distance", Double.class)
                        .addField("averHeartRate", Integer.class, FieldAttribute.REQUIRED)
                        .addField("maxHeartRate", Integer.class, FieldAttribute.REQUIRED)
                        .addField("steps", Integer.class, FieldAttribute.REQUIRED)
                        .addField("calories", Integer.class, FieldAttribute.REQUIRED)
                        .addField("stepFreq", Double.class)
                        .addField("stepStride", Double.class)
                        .addField("averSpeed", Double.class)
                        .addField("maxSpeed", Double.class)
                        .addField("sportDuration", Integer.class, FieldAttribute.REQUIRED)
                        .addField("exerciseDuration", Integer.class, FieldAttribute.REQUIRED)
                        .addField("hrInterval", Integer.class, FieldAttribute.REQUIRED)
                        .addField("hrValues", String.class)
                        .addField("sportsHrLow", Integer.class, FieldAttribute.REQUIRED)
                        .addField("sportsHrHigh", Integer.class, FieldAttribute.REQUIRED)
                        .addField("isDeleted", Boolean.class);
            }

            // Watch20StepRecord keeps its interval items as one nullable string next to a required
            // interval length, with no primary key.
            if (schema.get("Watch20StepRecord") == null) {
                schema.create("Watch20StepRecord")
                        .addField("userId", String.class) // 用户ID
                        .addField("memberId", String.class)
                        .addField("deviceSn", String.class)
                        .addField("measureTime", String.class)
                        .addField("time", Long.class, FieldAttribute.REQUIRED)
                        .addField("intervalItems", String.class)
                        .addField("deviceType", Integer.class, FieldAttribute.REQUIRED)
                        .addField("interval", Long.class, FieldAttribute.REQUIRED)
                        .addField("isDeleted", Boolean.class, FieldAttribute.REQUIRED);
            }

            RealmObjectSchema schemaEcg = schema.get("EcgRecord");
            if (schemaEcg != null) {
                // deviceType is required, so EcgRecords stored before this step read 0.
                schemaEcg.addField("deviceType", Integer.class, FieldAttribute.REQUIRED);
            }

            RealmObjectSchema schemaSleep = schema.get("WatchSleepRecord");
            if (schemaSleep != null) {
                schemaSleep.addField("sleep", String.class);
            }

            RealmObjectSchema schemaHr = schema.get("WatchHrRecord");
            if (schemaHr != null) {
                // hrType is required, so heart-rate rows stored before this step read 0.
                schemaHr.addField("hrType", Integer.class, FieldAttribute.REQUIRED);
            }

            oldVersion++;
        }

        // Version 28 adds remark and a required serverId to WatchSleepRecord, so existing sleep
        // rows get a null remark and serverId 0.
        if (oldVersion ==28){
            RealmObjectSchema schemaSleep = schema.get("WatchSleepRecord");
            if (schemaSleep != null) {
                schemaSleep.addField("remark", String.class);
                schemaSleep.addField("serverId", Integer.class, FieldAttribute.REQUIRED);
            }
            oldVersion++;
        }

        // ReportRecord makes id its primary key right after adding it. reportId is a separate
        // required long that is not part of that key.
        if (oldVersion ==29){
            schema.create("ReportRecord")
                    .addField("id", Integer.class, FieldAttribute.REQUIRED) //监测记录唯一标识id:设备sn+用户mac+年月日时分秒（yyyyMMddHHmmss）
                    .addPrimaryKey("id")
                    .addField("userId", String.class)
                    .addField("familyID", String.class)
                    .addField("deviceType", Integer.class, FieldAttribute.REQUIRED)
                    .addField("dataType", Integer.class, FieldAttribute.REQUIRED)
                    .addField("deviceSn", String.class)
                    .addField("startTime", String.class)
                    .addField("endTime", String.class)
                    .addField("reportId", Long.class, FieldAttribute.REQUIRED)
                    .addField("dataBody", String.class)
                    .addField("isDeleted", Boolean.class, FieldAttribute.REQUIRED);
            oldVersion++;
        }

        // PpgRecord shares much of the TH12Record layout from version 19: id is the primary key
        // via PRIMARY_KEY, IsUploadService is a required Integer, and isUploading and
        // fileDownloaded are primitive booleans. It adds lpDeviceType, fileServerPath and testId.
        if (oldVersion ==30){
            if (schema.get("PpgRecord") == null) {
                schema.create("PpgRecord")
                        .addField("name", String.class)
                        .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("ecgTime", Integer.class, FieldAttribute.REQUIRED) // 心电图持续时长 秒为单位
                        .addField("fileCreateTime", String.class) // 用检测记录实际的文件生成时每上传比特流的时间,格式yyyy-MM-dd HH:mm:ss,作为文件名
                        .addField("TagsName", String.class) // Tag标签名
                        .addField("IsUploadService", Integer.class, FieldAttribute.REQUIRED)  //该数据是否上传服务器，本地UI逻辑使用 1：未上传 0：上传成功
                        .addField("isUploading", boolean.class) //该数据是否正在上传
                        .addField("delete", Integer.class, FieldAttribute.REQUIRED) //删除标志
                        .addField("autoAnalysisState", Integer.class, FieldAttribute.REQUIRED) //自动分析状态 0-未开始，1-正在分析 2-分析完成，3-分析失败
                        .addField("startTime", Long.class, FieldAttribute.REQUIRED)  // 数据开始记录时间
                        .addField("FamilyID", String.class)
                        .addField("fileDownloaded", boolean.class) // 文件下载状态：1：成功，0：未完成/失败
                        .addField("fileId", String.class)
                        .addField("fileUrl", String.class) // 原始文件路径(fileServerPath)，原始文件路径(record.realValue、er2.fileName)，去掉手机文件保存路径

                        .addField("originalFileName", String.class)  // 原始文件名(record.realValue或er2.fileName)，去掉时间
                        .addField("AiDiagnosis", String.class) // ecg诊断结果,保存后台与app约定的编号
                        .addField("Dagnosis_Content", String.class) // 诊断内容
                        .addField("UserID", String.class) // 用户ID
                        .addField("serialNumber", String.class) // 监测记录序列号:设备sn+用户id+年月日时分秒
                        .addField("lpDeviceType", String.class) //设备类型

                        .addField("fileServerPath", String.class)
                        .addField("testId", String.class)
                        .addField("IsShowAiResult", String.class); // 余额是否显示解读并发布
            }

            oldVersion++;
        }

        // Version 31 adds a nullable eventMarker to Record and three fields to the MarkBean class
        // from version 9.
        if (oldVersion ==31){
            RealmObjectSchema recordSchema = schema.get("Record");
            if ( recordSchema != null) {
                recordSchema.addField("eventMarker", String.class);
            }

            RealmObjectSchema markSchema = schema.get("MarkBean");
            if ( markSchema != null) {
                // tagIndex is required and isUploadService on the next lines is a primitive
                // boolean, so marks already stored get 0 and false.
                markSchema.addField("tagIndex", Integer.class, FieldAttribute.REQUIRED);
                markSchema.addField("fileName", String.class);
                markSchema.addField("isUploadService", boolean.class);
            }
        }
    }

    /**
     * A constant hash is consistent with equals below, which treats every instance as equal.
     * RealmConfiguration equality includes the migration, so configurations built with separate
     * instances of this class still compare equal.
     */
    @Override
    public int hashCode() {
        return 37;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false, as the Object.equals
        // contract requires.
        return object instanceof DuoEkRealmMigration;
    }
}
