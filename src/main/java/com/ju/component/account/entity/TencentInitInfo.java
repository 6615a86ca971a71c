/*
 * Serializable pair of strings, tencentQua and tencentGuid, with no behaviour.
 */
package com.ju.component.account.entity;

import java.io.Serializable;

public class TencentInitInfo implements Serializable {
  public String tencentQua;
  public String tencentGuid;
}
