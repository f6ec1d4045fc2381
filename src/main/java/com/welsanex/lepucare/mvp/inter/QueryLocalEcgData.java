/*
 * Declares an empty class with no fields or methods.
 */
package com.welsanex.lepucare.mvp.inter;

public class QueryLocalEcgData {

}
