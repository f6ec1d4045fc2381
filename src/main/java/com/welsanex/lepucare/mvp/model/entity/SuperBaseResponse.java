/*
 * Empty serializable generic type whose parameter must extend SimpleResultResponse.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;

public class SuperBaseResponse<RESULT extends SimpleResultResponse> implements Serializable {

}
