/*
 * Holds an account balance as a string in a public field; toString labels it "AccountBalance".
 */
package com.welsanex.lepucare.mvp.model.entity;

public class MyBalance {
  public String AccountBalance;

  @Override
  public String toString() {
    return "AccountBalance{" +
            "AccountBalance='" + AccountBalance + '\'' +
            '}';
  }
}
