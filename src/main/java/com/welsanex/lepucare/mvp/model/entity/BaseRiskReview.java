/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class BaseRiskReview {
}
