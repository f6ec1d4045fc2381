/*
 * Maps sex to integer codes, 1 for male and 2 for female, and back again.
 */
package com.galvilio.icbodyfatalgorithms;

public enum ICBodyFatAlgorithmsSex {

    /**
     * 男
     */
    Male(1),

    /**
     * 女
     */
    Female(2);

    private final int value;
    private ICBodyFatAlgorithmsSex(int value) {
        this.value = value;
    }


    public int getValue() { return value; }

    public static ICBodyFatAlgorithmsSex valueOf(int value){
        switch (value) {
            case 2:
                return Female ;
            case 1:
            // Unknown codes fall through to Male, so valueOf(0) returns Male and never null.
            default:
                return Male ;
        }
    }
}
