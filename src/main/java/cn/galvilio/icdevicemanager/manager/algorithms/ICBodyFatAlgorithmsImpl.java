package cn.galvilio.icdevicemanager.manager.algorithms;

import cn.galvilio.icdevicemanager.common.ICAlgorithmManager;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;

/** Recomputes body composition of a measurement for another user profile. */
public class ICBodyFatAlgorithmsImpl {

    private static final ICBodyFatAlgorithmsImpl instance = new ICBodyFatAlgorithmsImpl();

    public static ICBodyFatAlgorithmsImpl shared() {
        return instance;
    }

    /** A copy of the measurement with the body figures computed for the given user. */
    public ICWeightData reCalcBodyFatWithWeightData(ICWeightData weightData, ICUserInfo userInfo) {
        ICWeightData result = weightData.clone();
        ICAlgorithmManager.calc(userInfo, result);
        return result;
    }
}
