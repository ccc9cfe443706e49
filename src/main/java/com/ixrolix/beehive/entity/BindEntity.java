/*
 * Extends BaseEntity with a single private unionid string field.
 */
package com.ixrolix.beehive.entity;

/**
 * 验证是否绑定手机号
 *
 */
public class BindEntity extends BaseEntity{
	private String unionid;
}
