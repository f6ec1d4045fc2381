// Stand-in for the native linker of com.app.sicbiaalg (its JNI library is not in the tree). The output struct of the
// tree (SicBiaAlgOutInfJClass) carries no fields, so there is nothing to compute into; the call returns an empty result.
package com.app.sicbiaalg;

public class SicBiaAlgJCLinker {
    public static SicBiaAlgOutInfJClass SicBiaAlgJCLink(SicBiaAlgInInfJClass in) {
        return new SicBiaAlgOutInfJClass();
    }
}
