// Stand-in for the Tencent location search SDK (com.tencent.lbssearch): reverse geocoding result.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
        public FormattedAddresses formatted_addresses;
        public AddressComponent address_component;
    }

    public static class FormattedAddresses {
        public String recommend;
        public String rough;
    }

    public static class AddressComponent {
        public String nation;
        public String province;
        public String city;
        public String district;
        public String street;
        public String street_number;
    }
}
