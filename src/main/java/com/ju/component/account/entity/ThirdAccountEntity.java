/*
 * Serializable holder for a third-party platform id, an access token and a uuid string.
 */
package com.ju.component.account.entity;

import java.io.Serializable;

public class ThirdAccountEntity implements Serializable {
  public String thirdPlatFormId;
  public String thirdAccessToken;
  public String uuid;
}
