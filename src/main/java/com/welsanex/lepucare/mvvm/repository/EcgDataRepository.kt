/*
 * Puts one repository in front of a remote ECG data source and a local one, for paging, finding
 * records still to upload, uploading ECG files to COS, saving upload results and downloading
 * files. Most methods just pass through to one source. Each upload first turns a record into a
 * FileNameData holding two names and two Files, then gives that to the remote source with a
 * completion listener. Record and Er2Record uploads save isUploading as true before the upload
 * starts and save it as false in onCompleted. Er2 downloads take the file extension from the URL
 * and the target folder from the device type.
 */
package com.welsanex.lepucare.mvvm.repository

import com.androidnetworking.interfaces.DownloadListener
import com.welsanex.lepucare.ble.bean.sql.EcgItem
import com.welsanex.lepucare.mvp.model.EcgUploadResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.data.FileNameData
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.model.TH12Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import java.io.File
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.core.Constants

/**
 * The remote source comes first and the local source second; the base class keeps them as
 * remoteDataSource and localDataSource, which every method below uses.
 */
class EcgDataRepository @Inject constructor(ecgRemoteData : @JvmSuppressWildcards EcgDataSource,
                                            localEcgDataSource : @JvmSuppressWildcards LocalEcgDataSource) :
    BaseRepositoryBoth<EcgDataSource, LocalEcgDataSource>(ecgRemoteData, localEcgDataSource){

    /**
     * Both paging calls ask for a page size of 10.
     */
    suspend fun fetchEcgPage(date: String, currPage: Int) = remoteDataSource.syncEcgData(date, currPage,10)
    suspend fun fetchEcgMarkPage(date: String, currPage: Int) = remoteDataSource.syncEcgMarkData(date, currPage,10)

    suspend fun loadCustomEcgs() = localDataSource.queryTh12NeedUploadEcg()
    suspend fun loadCustomEcgBeans() = localDataSource.queryEr3NeedUploadEcg()
    suspend fun loadMarkBeans() = localDataSource.queryNeedUploadMarkEcg()
    /**
     * The result is whatever zipTh12File returns, so this does more than a plain lookup.
     */
    suspend fun hasLocalCustomEcg(ecgCustomBean: EcgCustomBean) = localDataSource.zipTh12File(ecgCustomBean)
    suspend fun loadEr1Records() = localDataSource.queryRecordNeedUploadEcg()
    suspend fun loadEr2Records(ecgDataType: Int) = localDataSource.queryEr2RecordNeedUploadEcg(ecgDataType)
    suspend fun loadEcgItems() = localDataSource.queryEcgItemNeedUploadEcg()
    suspend fun fetchEcgIndexPage(currentFamilyId: String) = localDataSource.getEcgIndexData(currentFamilyId)
    /**
     * This and queryDownloadList run the same local query.
     */
    fun listLocalEcgData() = localDataSource.queryNotDownloadedFiles()
    fun queryDownloadList() = localDataSource.queryNotDownloadedFiles()

    /**
     * This method only passes the file name to uploadMarkSaveState; it does nothing else.
     */
    suspend fun deleteLocalEcg(fileName: String) {
        localDataSource.uploadMarkSaveState(fileName)
    }

    /**
     * Only passes the two storage keys and the record's details on to the remote source.
     */
    suspend fun updateEcgUploadPath(ecgDataType: Int, memberId: String, measureTime: String,
                                    serialNumber: String, ecgTime: String,
                                    txtKey: String, datKey: String) =
        remoteDataSource.updateUploadPath(ecgDataType, memberId, measureTime, serialNumber, ecgTime, txtKey, datKey)

    fun saveUploadResult(ecgUploadResponse: EcgUploadResponse) {
        localDataSource.updateEcgItemAfterUpload(ecgUploadResponse)
    }

    fun saveEr2RecordEcgData(ecgResultDataBean: EcgUploadResponse) {
        localDataSource.updateEr2RecordAfterUpload(ecgResultDataBean)
    }

    fun saveEr1EcgBean(ecgResultDataBean: EcgUploadResponse) {
        localDataSource.updateRecordAfterUpload(ecgResultDataBean)
    }

    suspend fun downloadTh12File(th12Record: TH12Record) = localDataSource.downloadTh12Record(th12Record)

    /**
     * The completion listener here is empty, so an EcgItem upload changes no local state when it
     * ends, unlike the Er1 and Er2 uploads.
     */
    suspend fun uploadEcgItemCosRecord(record: EcgItem, cosXmlResultListener: CosXmlResultListener) {
        val data = getEcgItemFileNames(record)
        remoteDataSource.uploadRecordEcg(data, cosXmlResultListener, object : CosFilListener{
            override fun onCompleted() {
            }
        })
    }

    /**
     * Both Files come from the same path, so each FileNameData field holds the same ECG_FILE_DIR
     * file and the same name twice.
     */
    fun getEcgItemFileNames(ecgItem: EcgItem) : FileNameData{
        val path = Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(ecgItem)
        val file = File(path)
        val file1 = File(path)
        return FileNameData(file.name, file1.name, file, file1)
    }

    /**
     * The flag is saved before the upload so it persists while the upload runs; only onCompleted
     * clears it, so an upload that never completes leaves it true.
     */
    suspend fun uploadEr1CosRecord(record: Record, cosXmlResultListener: CosXmlResultListener) {
        record.isUploading = true
        Record.saveOrUpdate(record)
        val data = getRecordFileNames(record)
        remoteDataSource.uploadRecordEcg(data, cosXmlResultListener, object : CosFilListener{
            override fun onCompleted() {
                record.isUploading = false
                Record.saveOrUpdate(record)
            }
        })
    }

    suspend fun uploadTh12CosRecord(ecgCustomBean: EcgCustomBean, cosXmlResultListener: CosXmlResultListener) {
        remoteDataSource.uploadTh12CosRecordEcg(ecgCustomBean, cosXmlResultListener)
    }

    /**
     * The dat side is always the raw ER1 file under ER1_RAW_DIR. If fileName contains an "E"
     * anywhere, the ecg side is the A-folder txt file; otherwise both sides are that same raw
     * file. Note the order passed out: ecg name first, then dat name, then the ecg file, then the
     * raw file.
     */
    fun getRecordFileNames(record: Record) : FileNameData{
        val path = Constants.PATH.ER1_RAW_DIR
        val file1 = File(path + record.rawER1Filename)
        val file2 : File
        val datName = file1.name
        val ecgName : String
        if(record.fileName.contains("E")){
            file2 = RecordUtil.getAFolderTxtFile(record)
            ecgName = file2.name
        }else{
            file2 = File(path + record.rawER1Filename)
            ecgName = file2.name
        }
        return FileNameData(ecgName, datName, file2, file1)
    }

    /**
     * Works like the Er1 upload, but ecgDataType decides which files go up.
     */
    suspend fun uploadEr2CosRecord(
        ecgDataType: Int, record: Er2Record, cosXmlResultListener: CosXmlResultListener) {
        record.isUploading = true
        Er2Record.saveOrUpdate(record)
        val data = getEr2FileNames(ecgDataType, record)
        remoteDataSource.uploadRecordEcg(data, cosXmlResultListener, object : CosFilListener{
            override fun onCompleted() {
                record.isUploading = false
                Er2Record.saveOrUpdate(record)
            }
        })
    }

    // 上传心电自测 文件
    suspend fun uploadEr3CosRecord(ecgCustomBean: EcgCustomBean,
                                   cosXmlResultListener: CosXmlResultListener) =
        remoteDataSource.uploadEr3CosRecordEcg(ecgCustomBean, cosXmlResultListener)

    /**
     * Picks a txt/dat pair by device type. Most types send one file in both places; only 14, and
     * 33/47 when found, send two different files.
     */
    fun getEr2FileNames(ecgDataType: Int, record: Er2Record) : FileNameData {
        var file1 : File
        var file2 : File
        when(ecgDataType){
            21, 51, 48 -> {
                file1 = RecordUtil.getGFolderTxtFileNoContext(record)
                file2 = RecordUtil.getGFolderTxtFileNoContext(record)
            }
            // Fallback for 33/47: if the txt copy is missing, use the alt file, and if the dat is
            // missing too, use the alt there as well; after that, a dat that still isn't a file
            // becomes the txt copy. For example, with copy present and dat missing, both sides end
            // up as the copy.
            33, 47 -> {
                file1 = RecordUtil.getEFolderTxtFileCopy(record)
                file2 = RecordUtil.getEFolderDatFile(record)
                if(!file1.isFile){
                    file1 = RecordUtil.getEFolderTxtFileAlt(record)
                    if(!file2.isFile){
                        file2 = RecordUtil.getEFolderTxtFileAlt(record)
                    }
                }
                if(!file2.isFile){
                    file2 = RecordUtil.getEFolderTxtFileCopy(record)
                }
            }
            12 -> {
                file1 = RecordUtil.getEFolderTxtFile(record)
                file2 = RecordUtil.getEFolderTxtFile(record)
            }
            13 -> {
                file1 = RecordUtil.getFileFTxtFile(record)
                file2 = RecordUtil.getFileFTxtFile(record)
            }
            14->{
                file1 = RecordUtil.getRFolderTxtFile(record)
                file2 = RecordUtil.getRFolderDatFile(record)
            }
            else -> {
                file1 = RecordUtil.getCFolderTxtFile(record)
                file2 = RecordUtil.getCFolderTxtFile(record)
            }
        }
        // The names come from the chosen Files, so a fallback file changes the name that gets
        // uploaded too.
        return FileNameData(file1.name, file2.name, file1, file2)
    }

    /**
     * Passes every mark field through to the remote source unchanged.
     */
    suspend fun uploadMarkPath2(accountId: Int, memberId: String, markName: String,
                                mark: String, markStr: String,
                                deviceName: String, deviceType: String,
                                markTime: String, markOffset: Int) = remoteDataSource.uploadMarkPath(accountId, memberId, markName, mark, markStr, deviceName, deviceType, markTime, markOffset)


    fun downloadFile(fileUrl: String, rawFileName: String, dirPath: String, downloadListener: DownloadListener) {
        localDataSource.downloadFile(fileUrl, rawFileName, dirPath, downloadListener)
    }

    /**
     * The saved name is the device id, then fileName, then ".dat" if the URL contains ".dat"
     * anywhere, else ".txt"; for example, fileName "abc" with a .dat URL gives deviceId +
     * "abc.dat".
     */
    fun downloadEr2File(
        validRecord: Er2Record,
        downloadListener: DownloadListener
    ) {
        val productId = validRecord.lpDeviceType.toInt()
        val validFileName: String

        if (validRecord.fileUrl.contains(".dat")) {
            validFileName = Constant.getDeviceId() + validRecord.fileName + ".dat"
        } else {
            validFileName = Constant.getDeviceId() + validRecord.fileName + ".txt"
        }

        // Types 21, 51 and 48 share the BP2P folder, 33 and 47 share the Checkme folder, and any
        // type not listed goes to the ER2 folder.
        val dirPath:String = when(productId){
            12-> Constants.PATH.DIR_BP2_ECG
            13-> Constants.PATH.DIR_BP2A_ECG
            21-> Constants.PATH.DIR_BP2P_ECG
            33-> Constants.PATH.DIR_CHECKME_ECG
            51-> Constants.PATH.DIR_BP2P_ECG
            47-> Constants.PATH.DIR_CHECKME_ECG
            48-> Constants.PATH.DIR_BP2P_ECG
            else-> Constants.PATH.DIR_ER2_ECG
        }
        localDataSource.downloadFile(validRecord.fileUrl, validFileName, dirPath, downloadListener)

    }

    companion object
}
