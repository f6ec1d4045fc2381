/*
 * Maps people types to integer codes, 0 for normal and 1 for sportsman, and back again.
 */
package com.galvilio.icbodyfatalgorithms;

public enum ICBodyFatAlgorithmsPeopleType {

    /**
     * 正常用户
     */
    ICBodyFatAlgorithmsPeopleTypeNormal(0) ,

    /**
     * 运动员
     */
    ICBodyFatAlgorithmsPeopleTypeSportsMan(1) ;


    private final int value;
    private ICBodyFatAlgorithmsPeopleType(int value) {
        this.value = value;
    }


    public int getValue() { return value; }

    public static ICBodyFatAlgorithmsPeopleType valueOf(int value){

        switch (value) {

            case 0:
                return ICBodyFatAlgorithmsPeopleTypeNormal ;

            case 1:
                return ICBodyFatAlgorithmsPeopleTypeSportsMan ;

        }

        // Any other code, such as 5, gives null, so callers must check the result.
        return null ;
    }

}
