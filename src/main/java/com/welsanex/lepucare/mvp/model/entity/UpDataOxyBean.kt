package com.welsanex.lepucare.mvp.model.entity

import java.io.Serializable

/**
 * Body of the SpO2 record upload response; callers only check the response's success, so no
 * field of it is read.
 */
class UpDataOxyBean : Serializable
