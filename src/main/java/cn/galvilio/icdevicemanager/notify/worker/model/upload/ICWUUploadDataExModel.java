/*
 * Pairs a measurement step with that step's data as an untyped object.
 */
package cn.galvilio.icdevicemanager.notify.worker.model.upload;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/** A measurement step and its data, as a worker uploads it. */
public class ICWUUploadDataExModel {
    public ICConstant.ICMeasureStep step;
    public Object model;
}
