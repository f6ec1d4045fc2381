/*
 * Offers one static entry point, calculate, which forwards its input to
 * SicBiaAlgJCLinker.SicBiaAlgJCLink.
 */
package com.app.sicbiaalg;

public class SicBiaSdk {

    ////接口函数
    public static SicBiaOut calculate(SicBiaAlgInInfJClass MySicBiaAlgInInfA){
        SicBiaAlgJCLinker.SicBiaAlgJCLink(MySicBiaAlgInInfA);
        new  SicBiaOut();
        throw null;
    }

}
