// Stand-in for the native linker of com.app.sicbiaalg (its JNI library is not in the tree). The output struct of the
// tree (BiaAlgOutInfJClass) carries no fields, so there is nothing to compute into; the call returns an empty result.
package com.app.sicbiaalg;

public class BiaAlgJCLinker {
    public static BiaAlgOutInfJClass BiaAlgJCLink(BiaAlgInInfJClass in) {
        return new BiaAlgOutInfJClass();
    }
}
