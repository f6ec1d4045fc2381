package com.app.sicbiaalg;

/**
 * Result of the Bonso calculation. The tree reads no fields from it.
 */
public class BonsoOut {
}
