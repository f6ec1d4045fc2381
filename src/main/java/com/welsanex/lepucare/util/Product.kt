/*
 * Lists the bindable products as enum constants. Each carries a device type number, a display
 * name, an image resource and a ProductType group; there is no logic here. Entries are grouped by
 * ProductType, and declaration order is also their order in values() and entries. Every deviceType
 * number appears once, so a lookup by type finds at most one product.
 */
package com.welsanex.lepucare.util

import androidx.annotation.DrawableRes
import com.welsanex.lepucare.R

/**
 * Products offered on the bind screen: the device type they bind as, the name shown, the
 * picture and the product group that buildProductList filters by. BindNewDeviceActivity.toConnect
 * opens each type's bind page (the band screen, ScanActivity, the ZX screen or the type's
 * Device entry), so a product is listed here only for a type that one of those opens.
 */
enum class Product(val deviceType: Int, val productName: String, @DrawableRes val img: Int, val type: ProductType) {
    /**
     * deviceType is the number toConnect dispatches on, not a position. The values run from 1 to
     * 51 with gaps and out of order, so a new entry needs the number its bind page expects.
     */
    ER1(3, "ER1", R.drawable.drawable_device_er1, ProductType.ECG),
    DUOEK(6, "DuoEK", R.drawable.drawable_device_er2, ProductType.ECG),
    ZHIXIN(7, "ZX", R.mipmap.iv_zhixin, ProductType.ECG),
    PC80B(14, "PC-80B", R.drawable.iv_pc80b, ProductType.ECG),
    ER3(35, "ER3", R.drawable.icon_er3pro_device, ProductType.ECG),
    TH12(18, "TH12", R.drawable.device_rec_po, ProductType.ECG),
    CHECKME_PRO(47, "Checkme Pro", R.mipmap.my_checkme_pro, ProductType.ECG),
    CHECKME_LITE(33, "Checkme Lite", R.drawable.my_checkme_lite, ProductType.ECG),
    O2RING(9, "O2Ring", R.drawable.img_oxy_device_o2ring, ProductType.O2),
    O2RING_MINI(45, "O2Ring Mini", R.mipmap.icon_paramslist_o2ringmini_adapter, ProductType.O2),
    CHECKME_O2(34, "Checkme O2", R.drawable.ic_machine_checkme_o2, ProductType.O2),
    CHECKME_O2_MAX(50, "Checkme O2 Max", R.mipmap.my_o2_ring, ProductType.O2),
    WEAR_O2(37, "WearO2", R.mipmap.my_device_my_o2ring_picture, ProductType.O2),
    OXYFIT(22, "OxyFit", R.drawable.ic_oxyfit_to_item, ProductType.O2),
    PC60FW(15, "PC-60FW", R.mipmap.pc60_fw_tip, ProductType.FINGER_OXY),
    PF10AW(38, "PF-10AW", R.drawable.ic_pf10aw_to_item, ProductType.FINGER_OXY),
    POD1W(23, "POD-1W", R.mipmap.ic_pod1w_black_mid, ProductType.FINGER_OXY),
    BABY_O2(20, "BabyO2", R.drawable.ic_baby_o2_35100, ProductType.BABY_O2),
    BABY_O2_S2(24, "BabyO2 S2", R.drawable.pic_babybo2_s2_card, ProductType.BABY_O2),
    BAND_W(1, "le W", R.drawable.ic_ad_device_smartband, ProductType.WATCH),
    BAND_B(2, "le B", R.drawable.setting_device_wristband_connected, ProductType.WATCH),
    WATCH_W20(36, "W20", R.drawable.icon_w20_device, ProductType.WATCH),
    F2_PRO(44, "F2 Pro", R.mipmap.f2_pro_mid_black, ProductType.FAT),
    BP2(12, "BP2", R.drawable.bp2w_ico, ProductType.BP),
    BP2A(13, "BP2A", R.mipmap.thumbnail_bpm_hand, ProductType.BP),
    BP2_PRO(21, "BP2 Pro", R.drawable.bp2p_ico, ProductType.BP),
    BP3(51, "BP3", R.mipmap.ic_bp3_mid, ProductType.BP),
    BP3_BP(48, "BP3 BP", R.mipmap.ic_bind_bp3_two, ProductType.BP),
    PC102(16, "PC-102", R.drawable.device_rec_pc102, ProductType.BP),
    FHR(17, "FHR", R.drawable.ic_prancare_fhr_23b, ProductType.FETAL_DESIRE),
    GLUCOSE(32, "Bioland BGM", R.mipmap.ic_device_bgm_list, ProductType.BLOOD_SUGAR),
    AOJ20A(25, "AOJ-20A", R.drawable.pic_aoj20a_card, ProductType.THERMOMETER),
    /**
     * This is the only COMBINATION entry: one product name covering two devices, bound as type 8.
     */
    BPM_ER2(8, "BPM-188 + ER2", R.mipmap.thumbnail_bpm_2x, ProductType.COMBINATION)
}
