package com.app.sicbiaalg;

/**
 * Input of the Bonso calculation, handed to the native linker. The tree sets no fields on it.
 */
public class BiaAlgInInfJClass {
}
