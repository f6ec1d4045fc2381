/*
 * Holds a short sample array together with one float value.
 */
package com.evvelor.lib.duoek.model

/**
 * Generated equals and hashCode compare shortDataArray by reference, not by contents.
 */
data class TxtAnalysisBean(val shortDataArray:ShortArray,val mvData:Float) {
}
