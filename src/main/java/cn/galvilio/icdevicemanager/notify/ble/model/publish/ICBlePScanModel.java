/*
 * Describes a scan request. type picks a device scan or a service scan, services lists the service
 * strings, and characteristics maps a service to the characteristics wanted from it.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.publish;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Scan request: devices (filtered by services) or the characteristics of given services. */
public class ICBlePScanModel extends ICBlePBaseModel {

    public enum ICBlePScanType {
        ICBlePScanTypeScanDevice,
        ICBlePScanTypeScanService
    }

    public ICBlePScanType type;
    public List<String> services = new ArrayList<>();
    public Map<String, List<String>> characteristics = new LinkedHashMap<>();

    /**
     * Null is ignored, and duplicates are kept, unlike in setService.
     */
    public void addServices(List<String> list) {
        if (list != null) services.addAll(list);
    }

    /**
     * Adds the service only once but replaces its list on each call; two calls for one service
     * leave one entry holding the second list.
     */
    public void setService(String service, List<String> characteristicList) {
        if (!services.contains(service)) services.add(service);
        characteristics.put(service, characteristicList);
    }
}
