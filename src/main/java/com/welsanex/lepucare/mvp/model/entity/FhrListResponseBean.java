/*
 * Holds one fetal heart rate record entry: owner and member ids, measure time, recording length,
 * average rate, due date, and the file's id, name and URL. There are two file-name fields,
 * FHRFileName and fileName, and getFileNameNoSuffix works only from fileName.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class FhrListResponseBean {
  private int userId;
  private int memberId;
  private String measureTime;
  private String FHRFileName;
  private String FHRFilePath;
  private int recordingTime;
  private int avgFHR;
  private String dueDate;
  private String fileId;
  private String fileName;
  private String fileUrl;

  public int getAvgFHR() {
    return avgFHR;
  }

  public String getDueDate() {
    return dueDate;
  }

  public String getFHRFileName() {
    return FHRFileName;
  }

  public String getFHRFilePath() {
    return FHRFilePath;
  }

  public String getFileId() {
    return fileId;
  }

  public String getFileName() {
    return fileName;
  }

  /**
   * Cuts at the first dot, not the last: "a.b.dat" gives "a" and "rec.dat" gives "rec". A name
   * with no dot is returned whole, and a leading dot gives an empty string. fileName must be set,
   * since a null name throws.
   */
  public String getFileNameNoSuffix() {
    int dotIndex = fileName.indexOf(".");
    if (dotIndex < 0) {
      return fileName;
    }
    return fileName.substring(0, dotIndex);
  }

  public String getFileUrl() {
    return fileUrl;
  }

  public String getMeasureTime() {
    return measureTime;
  }

  public int getMemberId() {
    return memberId;
  }

  public int getRecordingTime() {
    return recordingTime;
  }

  public int getUserId() {
    return userId;
  }

  public void setAvgFHR(int avgFHR) {
    this.avgFHR = avgFHR;
  }

  public void setDueDate(String dueDate) {
    this.dueDate = dueDate;
  }

  public void setFHRFileName(String FHRFileName) {
    this.FHRFileName = FHRFileName;
  }

  public void setFHRFilePath(String FHRFilePath) {
    this.FHRFilePath = FHRFilePath;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setFileUrl(String fileUrl) {
    this.fileUrl = fileUrl;
  }

  public void setMeasureTime(String measureTime) {
    this.measureTime = measureTime;
  }

  public void setMemberId(int memberId) {
    this.memberId = memberId;
  }

  public void setRecordingTime(int recordingTime) {
    this.recordingTime = recordingTime;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }
}
