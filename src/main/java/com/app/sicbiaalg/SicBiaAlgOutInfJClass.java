/*
 * Empty public class; it declares no fields or methods.
 */
package com.app.sicbiaalg;

public class SicBiaAlgOutInfJClass {
}
