// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): its native renderer can't load on a desktop JVM; makes marker icon references.
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
