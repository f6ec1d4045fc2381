/*
 * Offers one static entry point, calculate, which passes its input object to
 * BiaAlgJCLinker.BiaAlgJCLink.
 */
package com.app.sicbiaalg;

public class BonsoSdk {

    ////接口函数
    public static BonsoOut calculate(BiaAlgInInfJClass MyBiaAlgInInfA){
        BiaAlgJCLinker.BiaAlgJCLink(MyBiaAlgInInfA);
        new  BonsoOut();
        throw null;
    }

}
